/*
 * Loads stored miniature records, matches them against images found through MediaStore under one
 * fixed folder, and shows the resulting list in a list or gallery RecyclerView that can also be
 * exported as a PDF and sent to the print framework. onCreate must call readSettings before
 * getAllImagesByFolder, because the matching reads and removes entries from the map that
 * readSettings fills. An export starts in buildPDF, which writes part 1. The partialPDFCreated
 * observer then requests each further part through buildNextPdfFile and, after the last one,
 * merges all parts with PDFBox and prints the merged file. The parts share the allPictures list,
 * the two part counters, includeImagesInPDF and progressDialog.
 */
package br.com.weltavo.ui.search

import android.app.DialogFragment
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.provider.MediaStore
import android.transition.Fade
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import br.com.weltavo.R
import br.com.weltavo.adapter.PdfDocumentAdapter
import br.com.weltavo.databinding.ActivityImageDisplayBinding
import br.com.weltavo.dialog.ConfirmExportPDFDialogFragment
import br.com.weltavo.dialog.HelpDialogFragment
import br.com.weltavo.domain.Miniature
import br.com.weltavo.fragments.PictureBrowserFragment
import br.com.weltavo.ui.changedelete.ChangeDeleteActivity
import br.com.weltavo.ui.home.MainActivity
import br.com.weltavo.util.CustomComparatorCodeAZ
import br.com.weltavo.util.CustomComparatorIdLatestToOldest
import br.com.weltavo.util.CustomComparatorNameAZ
import br.com.weltavo.util.CustomComparatorSerie
import br.com.weltavo.util.ItemVerticalClickListener
import br.com.weltavo.util.MarginDecoration
import br.com.weltavo.util.PicFullDataHolder
import br.com.weltavo.util.PictureFullDataFacer
import br.com.weltavo.util.PictureGalleryAdapter
import br.com.weltavo.util.PictureListDetailAdapter
import br.com.weltavo.util.service.pdf.BuildHtmlToPdfService
import br.com.weltavo.viewmodel.ResultOf

import com.google.android.material.bottomsheet.BottomSheetDialog

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.math.RoundingMode
import java.util.Collections

import org.apache.pdfbox.io.MemoryUsageSetting
import org.apache.pdfbox.multipdf.PDFMergerUtility

/**
 * Shows the search result as a list or gallery and exports it to PDF.
 */
class ImageDisplay : AppCompatActivity(), ItemVerticalClickListener,
    ConfirmExportPDFDialogFragment.NoticeConfirmExportPDFDialogListener {

    /**
     * Inflated in onCreate before any view is touched; every other method reads views through it.
     */
    private lateinit var binding: ActivityImageDisplayBinding
    /**
     * Assigned only in buildPDF, while the observer and the merge error path dismiss it, so those
     * paths assume an export was started through buildPDF first.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Number of the part most recently requested; buildPDF sets it to 1, and each Success result
     * increments it before it is compared with numberOfPDFFiles.
     */
    private var numberOfCreatedPDFFiles = 0
    /**
     * Total number of parts for the current export, computed in buildPDF from the size of
     * allPictures.
     */
    private var numberOfPDFFiles = 0
    /**
     * This and the next three fields hold the search filters taken from the intent extras;
     * buildPDF turns nulls into empty strings and prints them in the header of the first part.
     */
    private var nameField: String? = null
    private var seriesField: String? = null
    private var codeField: String? = null
    private var fieldNote: String? = null
    var folderPath: String? = null
    var folderName: TextView? = null
    /**
     * Decides whether images go into the PDF; set from the bottom-sheet checkbox or the dialog
     * callback just before buildPDF runs.
     */
    private var includeImagesInPDF: Boolean = true
    /**
     * The displayed result list; both adapters and both PDF builders read it, and it is replaced
     * as a whole in onCreate rather than edited in place.
     */
    var allPictures: ArrayList<PictureFullDataFacer>? = null
    /**
     * Map from code to record loaded by readSettings; getAllImagesByFolder receives this same map
     * and removes each entry it matches to an image, so after one call it no longer holds matched
     * records.
     */
    private var miniatures: MutableMap<String, Miniature>? = null
    /**
     * Created through the factory; it supplies createPartialPDF and the partialPDFCreated LiveData
     * that drives the export chain.
     */
    private val imageDisplayViewModel: ImageDisplayViewModel by viewModels {
        ImageDisplayViewModelFactory()
    }

    /**
     * Reads a Java-serialized map from the file miniaturestemp. The directory name is the cache
     * path joined to "temp" without a separator, so it is a sibling of the cache directory whose
     * name ends in temp, not a child of it. If that directory is missing, or reading fails for any
     * reason, the trace is printed and miniatures keeps its previous value (null on first use).
     */
    fun readSettings() {
        val baseDir = applicationContext.cacheDir.absolutePath
        val tmpDir = File("${baseDir}temp")
        if (!tmpDir.exists()) return

        val f = File(tmpDir, "miniaturestemp")

        var fileInputStream: FileInputStream? = null
        var objectInputStream: ObjectInputStream? = null
        try {
            fileInputStream = FileInputStream(f)
            objectInputStream = ObjectInputStream(fileInputStream)
            // Generic types are erased, so the cast checks only that the object is a Map; keys or
            // values of other types would fail later, where they are used.
            miniatures = (objectInputStream.readObject() as MutableMap<String, Miniature>)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fileInputStream?.close()
                objectInputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds part fileIndex (2 up to numberOfPDFFiles) and is called only from the observer after
     * the previous part succeeded.
     */
    private fun buildNextPdfFile(fileIndex: Int) {

        // Values for the first few files: fileIndex 2 gives 7, 3 gives 277 (270 + 7), 4 gives 547,
        // so from file 3 on it grows by MAX_ITEMS_BY_FILE per file.
        val startIndex = if (fileIndex == 2) 7 else ((fileIndex - 2) * MAX_ITEMS_BY_FILE) + 7
        // The start index and MAX_ITEMS_BY_FILE are handed to the service, which selects the slice
        // of allPictures for this part.
        val html = BuildHtmlToPdfService()
            .buildNextPDFFile(allPictures!!, startIndex, MAX_ITEMS_BY_FILE, includeImagesInPDF,)
        // The merge loop opens MiniWheelsCollection_<i>#.pdf in cacheDir, and the cleanup deletes
        // by the "#.pdf" ending, so part names must keep this pattern.
        val pdfName = "MiniWheelsCollection_$fileIndex#"
        // A new WebView is made for each part; it is created with the activity context on the
        // thread running this code.
        val webView = WebView(this)
        imageDisplayViewModel.createPartialPDF(pdfName, html, webView, cacheDir.absolutePath)
    }

    /**
     * Starts an export: shows a spinner that cannot be cancelled, removes leftovers, works out the
     * part count, resets the counter and writes part 1. The observer carries out the remaining
     * steps.
     */
    private fun buildPDF(pdfName: String) {
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(applicationContext.getString(R.string.labelExportingPDF))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()
        // Clears files from earlier exports that match these filters so that stale parts are not
        // merged with new ones.
        deleteFiles(cacheDir.absolutePath, "pdf")
        deleteFiles(cacheDir.absolutePath, "tmp")

        // File count example: 600 items gives (600 - 7)/270 rounded up = 3, plus 1 for the first
        // file, so 4 files; 278 items gives 2 + 1 = 3.
        if (allPictures!!.size > MAX_ITEMS_BY_FILE) {
            numberOfPDFFiles =
                ((allPictures!!.size - 7).toBigDecimal().divide(
                    MAX_ITEMS_BY_FILE.toBigDecimal(),
                    RoundingMode.UP
                ) + 1.toBigDecimal()).toInt()
        } else {
            // Small lists: up to 7 items fit in one part and 8 to 270 items need two, e.g. 7 gives
            // 1 and 8 gives 2.
            numberOfPDFFiles = if (allPictures!!.size <= 7) {
                1
            } else {
                2
            }
        }
        // Part 1 is being requested now; the first Success raises this to 2, and that value is the
        // next part number.
        numberOfCreatedPDFFiles = 1
        // Null filters become empty strings through orEmpty in the call below.
        val filterFields: Map<String, String?> = mapOf(
            "codeField" to codeField,
            "nameField" to nameField,
            "seriesField" to seriesField,
            "noteField" to fieldNote,
        )

        val labels: Map<String, String> = mapOf(
            "labelCode" to getString(R.string.labelCode),
            "labelName" to getString(R.string.labelName),
            "labelSeries" to getString(R.string.labelSeries),
            "labelNote" to getString(R.string.labelNote),
            "labelListResultSize" to getString(R.string.labelListResultSize),
        )
        // The first part gets the filter header and labels as well as its share of allPictures;
        // the later parts get only their item slices.
        val html = BuildHtmlToPdfService()
            .buildFirstPDFFileFromConsult(
                filterFields.mapValues { it.value.orEmpty() },
                labels,
                allPictures!!,
                includeImagesInPDF
            )

        val webView = WebView(this)
        // The merge loop starts at index 1, so callers pass MiniWheelsCollection_1# as pdfName.
        imageDisplayViewModel.createPartialPDF(pdfName, html, webView, cacheDir.absolutePath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.searchResultToolbar)
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(R.string.labelConsult)
        }
        // Must run before getAllImagesByFolder, which depends on miniatures being loaded.
        this.readSettings()
        // When isTodos is absent it counts as true, so the all-records mode is used unless the
        // caller says otherwise.
        val isTodos = intent.getBooleanExtra("isTodos", true)
        val isImageWithoutData = intent.getBooleanExtra("imageWithoutData", false)
        val isOrderByName = intent.getBooleanExtra("isOrderByName", false)
        val isOrderByIdDesc = intent.getBooleanExtra("isOrderByIdDesc", false)
        val isOrderByCode = intent.getBooleanExtra("isOrderByCode", false)
        val isOrderBySerie = intent.getBooleanExtra("isOrderBySerie", false)
        codeField = intent.getStringExtra("campoCodigo")
        nameField = intent.getStringExtra("campoNome")
        seriesField = intent.getStringExtra("campoSerie")
        fieldNote = intent.getStringExtra("campoObs")
        // The same folder string is hard-coded inside getAllImagesByFolder for the file-exists
        // check.
        folderPath = "${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/"
        binding.layoutListDetail.visibility = View.VISIBLE
        allPictures = ArrayList()
        binding.layoutGallery.addItemDecoration(MarginDecoration(this))
        binding.layoutGallery.hasFixedSize()

        // Both branches below do the same steps; isTodos changes behaviour only inside
        // getAllImagesByFolder.
        if (allPictures!!.isEmpty()) {
            if (isTodos) {
                binding.loader.visibility = View.VISIBLE
                binding.layoutGallery.visibility = View.GONE
                allPictures = getAllImagesByFolder(
                    folderPath!!,
                    miniatures,
                    isTodos,
                    isImageWithoutData,
                    isOrderByName,
                    isOrderByIdDesc,
                    isOrderByCode,
                    isOrderBySerie
                )
                binding.layoutListDetail.adapter =
                    PictureListDetailAdapter(allPictures!!, this, this)
                binding.layoutListDetail.visibility = View.VISIBLE
                binding.loader.visibility = View.GONE
            } else {
                binding.loader.visibility = View.VISIBLE
                binding.layoutGallery.visibility = View.GONE
                allPictures = getAllImagesByFolder(
                    folderPath!!,
                    miniatures,
                    isTodos,
                    isImageWithoutData,
                    isOrderByName,
                    isOrderByIdDesc,
                    isOrderByCode,
                    isOrderBySerie
                )
                binding.layoutListDetail.adapter =
                    PictureListDetailAdapter(allPictures!!, this, this)
                binding.layoutListDetail.visibility = View.VISIBLE
                binding.loader.visibility = View.GONE
            }
        }
        // Registers the export observer with this activity's lifecycle; it must be in place before
        // any export starts.
        setObservable()
    }

    /**
     * Drives the export one part at a time. Example with 3 parts: buildPDF requests part 1
     * (counter 1); Success gives 2, so part 2 is built; Success gives 3, so part 3 is built;
     * Success gives 4, which is above 3, so parts 1 to 3 are merged and printed.
     */
    private fun setObservable() {
        imageDisplayViewModel.partialPDFCreated.observe(this) {
            when (it) {
                is ResultOf.Success -> {
                    Log.i("PDF", "Success")
                    numberOfCreatedPDFFiles++
                    if (numberOfCreatedPDFFiles <= numberOfPDFFiles) {
                        buildNextPdfFile(numberOfCreatedPDFFiles)
                    } else {
                        // Sources are added in order 1 to N, so pages keep the list order across
                        // the parts.
                        val pdfMergerUtility = PDFMergerUtility()
                        // The merged name does not end in "#.pdf", so the cleanup in the finally
                        // block deletes the parts but keeps this file for printing.
                        val mergedFile = "${cacheDir.absolutePath}/MiniWheelsCollectionMerged.pdf"
                        try {
                            for (i in 1..numberOfPDFFiles) {
                                val file = "${cacheDir.absolutePath}/MiniWheelsCollection_$i#.pdf"
                                pdfMergerUtility.addSource(file)
                            }

                            // Setting the destination file
                            val fileOutputStream = FileOutputStream(mergedFile)
                            try {
                                // Merging the partial documents into a single file
                                pdfMergerUtility.destinationStream = fileOutputStream
                                // With setupTempFileOnly, PDFBox buffers the merge in temporary
                                // files rather than in main memory, which keeps memory use low for
                                // large merges.
                                pdfMergerUtility
                                    .mergeDocuments(MemoryUsageSetting.setupTempFileOnly())
                            } catch (e: IOException) {
                                // Nothing is printed from a failed merge; the parts are still cleaned up below.
                                progressDialog.dismiss()
                                Toast.makeText(this, "Erro ao criar PDF", Toast.LENGTH_SHORT).show()
                                // The finally block still runs before this return, so the stream
                                // is closed and the parts are deleted, and only this observer call
                                // ends.
                                return@observe
                            } finally {
                                fileOutputStream.close()
                                deleteFiles(cacheDir.absolutePath, "#.pdf")
                                deleteFiles(cacheDir.absolutePath, "tmp")
                            }
                        } catch (ex: IOException) {
                            // Failures while opening a source or the output stream land here.
                            // After the trace is printed, execution goes on to the print step
                            // below.
                            ex.printStackTrace();
                        }
                        Log.i("PDF", "done")

                        // A4 paper, 600 by 600 dpi and no margins.
                        val printAttrs = PrintAttributes.Builder()
                            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                            .build()
                        val printManager = this.getSystemService(PRINT_SERVICE) as PrintManager

                        // The adapter is given the merged file path; the print framework reads the
                        // document through it.
                        val printAdapter: PrintDocumentAdapter = PdfDocumentAdapter(this, mergedFile)
                        try {
                            // The spinner is dismissed before the system print UI takes over.
                            progressDialog.dismiss()
                            printManager.print(
                                "MiniWheelsCollection",
                                printAdapter,
                                printAttrs
                            )
                        } catch (e: java.lang.Exception) {
                            Log.e("Print PDF Error", e.toString())
                        }

                    }
                }
                is ResultOf.Error -> {
                    // The counters are left as they are; the next buildPDF resets them.
                    progressDialog.dismiss()
                    Toast.makeText(this, "Erro ao criar PDF", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Used below Android P. The activity implements NoticeConfirmExportPDFDialogListener, so
     * confirming in this dialog calls exportPDF below.
     */
    private fun showConfirmationDialog() {
        val newConfirmFragment = ConfirmExportPDFDialogFragment()
        newConfirmFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
        newConfirmFragment
            .show(fragmentManager, "Confirm change dialog")
    }

    /**
     * Opens the full-size browser over the list, starting at the tapped position; addToBackStack
     * lets Back return to the list.
     */
    override fun onPicClicked(picHolder: PicFullDataHolder, position: Int, pics: ArrayList<PictureFullDataFacer>) {
        val pictureBrowserFragment: PictureBrowserFragment =
            PictureBrowserFragment(pics, position, this)

        //Transitions
        pictureBrowserFragment.enterTransition = Fade()
        pictureBrowserFragment.exitTransition = Fade()

        // The shared-element name is the position followed by "picture", e.g. 3picture; the view
        // in PictureBrowserFragment has to use the same name for the transition to link the two
        // views.
        supportFragmentManager.beginTransaction()
            .addSharedElement(picHolder.picture!!, "$position" + "picture")
            .replace(R.id.displayContainer, pictureBrowserFragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Passes the code under the key "code", even when it is null, and clears all intent flags
     * before starting the edit screen.
     */
    override fun onGoEditButtonClicked(miniatureCode: String?) {
        val intent = Intent(this, ChangeDeleteActivity::class.java).apply {
            val b = Bundle()
            b.putString("code", miniatureCode)
            putExtras(b)
        }
        intent.flags = 0
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_consult_result, menu)
        return true
    }

    /**
     * Returns true for every item id, including ids that no branch handles.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.galleryView -> {
                binding.layoutListDetail.visibility = View.GONE
                // A new adapter is built on each switch and reads the current allPictures.
                binding.layoutGallery.adapter = PictureGalleryAdapter(allPictures, this, this)
                binding.layoutGallery.visibility = View.VISIBLE
            }
            R.id.listView -> {
                binding.layoutGallery.visibility = View.GONE
                binding.layoutListDetail.adapter =
                    PictureListDetailAdapter(allPictures, this, this)
                binding.layoutListDetail.visibility = View.VISIBLE
            }
            R.id.help -> {
                val helpFragment: DialogFragment = HelpDialogFragment()
                helpFragment.show(fragmentManager, "Help dialog")
            }
            R.id.share -> {
                // Android P and newer use the bottom sheet, older versions use the dialog; both
                // routes end in buildPDF with part 1's name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    showExportPDFBottomSheet()
                } else {
                    showConfirmationDialog()
                }
            }
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    /**
     * The checkbox is read only when confirm is pressed, so its final state is what reaches
     * includeImagesInPDF.
     */
    private fun showExportPDFBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_export_pdf)
        val confirmButton = bottomSheetDialog.findViewById<View>(R.id.confirmExportPDF)
        val imagesCheckbox = bottomSheetDialog.findViewById<CheckBox>(R.id.imagesCheckbox)

        confirmButton!!.setOnClickListener {
            includeImagesInPDF = imagesCheckbox!!.isChecked
            bottomSheetDialog.dismiss()
            buildPDF("MiniWheelsCollection_1#")
        }

        val cancel = bottomSheetDialog.findViewById<View>(R.id.cancel)
        cancel!!.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.show()
    }

    /**
     * Queries MediaStore for images whose path contains path and matches each one to a record by
     * the file name before its first dot, e.g. HW001.jpg gives key HW001. The mode is chosen in
     * order: isImageWithoutData lists images with no record, isTodos lists matched records plus
     * records with no image, and otherwise only records without an image file are listed. The list
     * is then sorted by the first order flag that is set.
     */
    fun getAllImagesByFolder(
        path: String,
        miniaturesHashMap: MutableMap<String, Miniature>?,
        isTodos: Boolean,
        isImageWithoutData : Boolean,
        isOrderByName: Boolean,
        isOrderByIdDesc: Boolean,
        isOrderByCode: Boolean,
        isOrderBySerie: Boolean
    ): ArrayList<PictureFullDataFacer> {
        var pictures = ArrayList<PictureFullDataFacer>()
        val allImagesUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection =
            arrayOf(
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.ImageColumns.TITLE
            )
        // Lists only images with no record; their name is the file name, and their id, code and
        // other fields are null.
        if (isImageWithoutData) {
            val cursor = this.contentResolver.query(
                allImagesUri,
                projection,
                MediaStore.Images.Media.DATA + " like ? ",
                arrayOf("%$path%"),
                null
            )
            try {
                if (cursor != null) {
                    cursor.moveToFirst()
                    if (cursor.count > 0) {
                        do {
                            val imageUrl = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                            // Removes every occurrence of path from the full file path, leaving
                            // the file name when path is the prefix.
                            val codeFilename = imageUrl.replace(path,"")
                            var miniature: Miniature? =null
                            if (miniaturesHashMap != null) {
                                // remove both finds the record and takes it out of the shared map,
                                // so a record can match at most one image.
                                miniature = miniaturesHashMap.remove(codeFilename.split(Regex("\\."))[0])
                            }
                            if (miniature == null) {
                                pictures.add(
                                    PictureFullDataFacer(
                                        pictureId = null,
                                        pictureCode = null,
                                        pictureName = codeFilename,
                                        pictureSeries = null,
                                        picturePath = cursor.getString(
                                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                                        ),
                                        pictureBrand = null,
                                        pictureYear = null,
                                        pictureNumber = null
                                    )
                                )
                            }
                        } while (cursor.moveToNext())
                    }
                    cursor.close()

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val allImages = ArrayList<PictureFullDataFacer>()
            // Reverses the cursor order, e.g. [a, b, c] becomes [c, b, a].
            for (i in (pictures.size - 1) downTo 0) {
                allImages.add(pictures[i])
            }
            pictures = allImages

        } else {
            // Matched images come first, in cursor order, followed by the records that had no
            // image; this mode does not reverse the list.
            if (isTodos) {
                val cursor = this.contentResolver.query(
                    allImagesUri,
                    projection,
                    MediaStore.Images.Media.DATA + " like ? ",
                    arrayOf("%$path%"),
                    null
                )
                try {
                    if (cursor != null) {
                        cursor.moveToFirst()
                        if (cursor.count > 0) {
                            do {
                                val imageUrl = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                                val codeFilename = imageUrl.replace(path,"")
                                var miniature: Miniature? = null
                                if (miniaturesHashMap != null) {
                                    miniature =
                                        miniaturesHashMap.remove(codeFilename.split(Regex("\\."))[0])
                                }
                                if (miniature != null) {
                                    pictures.add(
                                        PictureFullDataFacer(
                                            pictureId = miniature.id,
                                            pictureCode = miniature.code,
                                            pictureName = miniature.name,
                                            pictureSeries = miniature.serie,
                                            picturePath = cursor.getString(
                                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                                            ),
                                            pictureBrand = miniature.brand,
                                            pictureYear = miniature.year,
                                            pictureNumber = miniature.number
                                        )
                                    )
                                }
                            } while (cursor.moveToNext())
                        }
                        cursor.close()

                        // Entries still here had no matching image; their picturePath is built as
                        // path + code + ".jpg", and no file is required to exist.
                        for ((key, value) in miniaturesHashMap!!) {
                            pictures.add(PictureFullDataFacer(
                                pictureId = value.id,
                                pictureCode = value.code,
                                pictureName = value.name,
                                pictureSeries = value.serie,
                                picturePath =  "$path${value.code}.jpg",
                                pictureBrand = value.brand,
                                pictureYear = value.year,
                                pictureNumber = value.number
                            ))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val cursor = this.contentResolver.query(
                    allImagesUri,
                    projection,
                    MediaStore.Images.Media.DATA + " like ? ",
                    arrayOf("%$path%"),
                    null
                )
                try {
                    if (cursor != null) {
                        cursor.moveToFirst()
                        if (cursor.count > 0) {
                            do {
                                val imageUrl = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                                val codeFilename = imageUrl.replace(path,"")
                                // This pass only removes matched records; no pictures are added
                                // from the cursor.
                                miniaturesHashMap?.remove(codeFilename.split(Regex("\\."))[0])
                            } while (cursor.moveToNext())
                        }
                        cursor.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A null map gives nothing to add. The file check also drops records whose image
                // exists but did not come back from the query.
                for ((key, value) in miniaturesHashMap.orEmpty()) {
                    val f =
                        File("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/${value.code}.jpg")
                    if (!f.exists()) {
                        pictures.add(
                            PictureFullDataFacer(
                                pictureId = value.id,
                                pictureCode = value.code,
                                pictureName = value.name,
                                pictureSeries = value.serie,
                                picturePath = "$path${value.code}.jpg",
                                pictureBrand = value.brand,
                                pictureYear = value.year,
                                pictureNumber = value.number
                            )
                        )
                    }
                }
                // Reversed in the same way as in the first mode.
                val allImages = ArrayList<PictureFullDataFacer>()
                for (i in (pictures.size - 1) downTo 0) {
                    allImages.add(pictures[i])
                }
                pictures = allImages
            }
        }

        // The total shown is the list size, which sorting does not change.
        val text = findViewById<TextView>(R.id.totalRegister)
        text.text = "${getString(R.string.labelListResultSize)}${pictures.size}"

        // Only the first flag that is true applies: name, then newest id, then code, then series.
        // With none set, the order built above is kept.
        if (isOrderByName) {
            Collections.sort(pictures, CustomComparatorNameAZ())
        } else if (isOrderByIdDesc) {
            Collections.sort(pictures, CustomComparatorIdLatestToOldest())
        } else if (isOrderByCode) {
            Collections.sort(pictures, CustomComparatorCodeAZ())
        } else if (isOrderBySerie) {
            Collections.sort(pictures, CustomComparatorSerie())
        }
        return pictures
    }

    /**
     * Deletes the non-directory files in path accepted by GenericExtFilter for the given text,
     * logging each result; a missing directory is skipped.
     */
    private fun deleteFiles(path: String, extension: String) {
        val directory = File(path)
        if (!directory.exists()) {
            return
        }

        val files = directory.listFiles(GenericExtFilter(extension))

        for (file in files) {
            if (!file.isDirectory) {
                val deleted = file.delete()
                Log.d("PDF Deleted", "Deleted:$deleted")
            }
        }
    }

    /**
     * Callback from the confirmation dialog. buildPDF starts only part 1, and the
     * partialPDFCreated observer handles the rest of the parts and the merge.
     */
    override fun exportPDF(imagesInPDF :Boolean) {
        includeImagesInPDF = imagesInPDF
        buildPDF("MiniWheelsCollection_1#")
        Log.i("PDF", "done")
    }

    fun onCheckboxClicked(view: View) {

    }

    companion object {
        /**
         * Number of items in each part after the first; part 2 starts at item 7, and each later
         * part starts 270 items after the previous one.
         */
        private const val MAX_ITEMS_BY_FILE = 270
    }
}
