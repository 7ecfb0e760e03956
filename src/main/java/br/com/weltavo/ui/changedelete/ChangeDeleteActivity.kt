/*
 * Loads one stored miniature by the code in the launching intent, shows its fields and images for
 * editing, and then saves the edits or deletes the record through ChangeDeleteViewModel. onCreate
 * reads the code, registers observers on the view model's four LiveData results and calls
 * findByCode. The found result fills the form and three index-aligned slot lists: bitmaps, target
 * file paths and displayed paths, with imageCurrentPosition pointing into them. Change and delete
 * buttons confirm first. The observers then delete the loaded image files, write the current
 * bitmaps and restart MainActivity through finishAffinity. Camera and gallery buttons request
 * missing permissions by API level before launching a cropper.
 */
package br.com.weltavo.ui.changedelete

import android.Manifest
import android.app.AlertDialog
import android.app.DialogFragment
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.transition.Fade
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import br.com.weltavo.R
import br.com.weltavo.adapter.LinePagerIndicatorDecoration
import br.com.weltavo.adapter.RecyclerViewImageRegisterChangeDeleteAdapter
import br.com.weltavo.adapter.RegisterChangeDeleteIndicatorHolder
import br.com.weltavo.application.WeltaVoApplication
import br.com.weltavo.databinding.ChangeDelelteActivityBinding
import br.com.weltavo.dialog.ConfirmChangeDialogFragment
import br.com.weltavo.dialog.ConfirmDeleteDialogFragment
import br.com.weltavo.domain.Miniature
import br.com.weltavo.exception.MiniatureAlreadyExistsException
import br.com.weltavo.exception.MiniatureNotFoundException
import br.com.weltavo.fragments.PictureRegisterChangeDeleteBrowserFragment
import br.com.weltavo.ui.home.MainActivity
import br.com.weltavo.util.ImageUtil
import br.com.weltavo.util.ItemRegisterChangeDeleteClickListener
import br.com.weltavo.util.PictureRegisterChangeDeleteFacer
import br.com.weltavo.util.cropper.CropCameraImage
import br.com.weltavo.util.cropper.CropGalleryImage
import br.com.weltavo.util.service.RetrieveContentFromFile
import br.com.weltavo.util.service.RetrieveImagesPath
import br.com.weltavo.viewmodel.ResultOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ChangeDeleteActivity : AppCompatActivity(), ItemRegisterChangeDeleteClickListener,
    ConfirmChangeDialogFragment.NoticeConfirmChangeDialogListener,
    ConfirmDeleteDialogFragment.NoticeConfirmDeleteDialogListener {
    /**
     * Inflated in onCreate before any view access. Every handler and observer reads views through
     * it.
     */
    private lateinit var binding: ChangeDelelteActivityBinding
    /**
     * Code read from the intent extras under "code", or empty if absent. It is the key for
     * findByCode and delete, and it is compared with the edited code before an update. It also
     * seeds the paths of slots added in this screen.
     */
    private lateinit var oldCode: String
    /**
     * Image files that existed for the miniature when it was loaded. deleteOldImages removes
     * exactly these after a successful update or delete, so this list is never edited by the slot
     * handlers.
     */
    private var originalImagesPath: ArrayList<String> = ArrayList()
    /**
     * Paths the carousel is built from. A null entry marks an empty slot. After a camera or
     * gallery pick, the entry holds the cropped image's uri path instead of the target path.
     */
    private var imagesPathToShow: ArrayList<String?> = ArrayList()
    /**
     * Target file paths written by createNewImages, index-aligned with newImages. They carry the
     * loaded code until a successful update rewrites them to the saved one.
     */
    private var newImagesPath: ArrayList<String> = ArrayList()
    /**
     * Row id of the loaded miniature. It stays -1 until the found observer sets it, and
     * confirmChange passes it into the updated Miniature.
     */
    private var id: Long = -1
    /**
     * One bitmap per slot, where null means an empty slot. It must keep the same length and order
     * as newImagesPath and imagesPathToShow, because createNewImages and the slot handlers index
     * all of them together.
     */
    private var newImages: ArrayList<Bitmap?> = ArrayList()
    private var mCurrentPhotoPath: String? = null
    private var imageUri: Uri? = null
    /**
     * Index of the slot in focus. scroll, scrollRight, scrollLeft and the idle scroll listener set
     * it. Replace, remove and rotate all act on this index.
     */
    private var imageCurrentPosition = 0
    private var bitmap: Bitmap? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Built lazily by a factory that receives the application's collectionRepository. The cast
     * requires the application class to be WeltaVoApplication, or first access throws
     * ClassCastException.
     */
    private val changeDeleteViewModel: ChangeDeleteViewModel by viewModels {
        ChangeDeleteViewModelFactory((application as WeltaVoApplication).collectionRepository)
    }
    /**
     * These request codes let onRequestPermissionsResult tell a camera request from a gallery
     * request, and decide which launcher to start once access is granted.
     */
    private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_CAMERA = 124
    private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_EXTERNAL_STORAGE = 125

    /**
     * The input is ignored. The intent comes from CropCameraImage with a localized crop button
     * title, and parseResult ignores resultCode, returning the cropped image's uri or null when
     * the result has none.
     */
    private val cameraResultContract = object : ActivityResultContract<Void?, Uri?>() {
        override fun createIntent(context: Context, input: Void?): Intent {
            return CropCameraImage.activity().setCropMenuCropButtonTitle(getString(R.string.labelCropperMenu))
                .getIntent(this@ChangeDeleteActivity)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return CropCameraImage.getActivityResult(intent)?.uri
        }
    }

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as registerForActivityResult requires. A null uri, for example after a
     * cancel, leaves the slots unchanged.
     */
    private val launcherCamera = registerForActivityResult(cameraResultContract) { uri ->
        if (uri != null) {
            getImageFromUri(uri)
        }
    }

    private val galleryResultContract= object : ActivityResultContract<Any?, Uri?>() {
        override fun createIntent(context: Context, input: Any?): Intent {
            return CropGalleryImage.activity().setCropMenuCropButtonTitle(getString(R.string.labelCropperMenu)).getIntent(this@ChangeDeleteActivity)
        }
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return CropGalleryImage.getActivityResult(intent)?.uri
        }
    }


    /**
     * Gallery results take the same path as camera results, filling the current slot through
     * getImageFromUri.
     */
    private val launcherGallery = registerForActivityResult(galleryResultContract) { uri ->
        if (uri != null) {
            getImageFromUri(uri)
        }
    }

    /**
     * The order matters: the binding must exist before observers touch views, and the observers
     * are registered before findByCode so the found result reaches the code that fills the form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChangeDelelteActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics!!.logEvent("changeDeleteActivity", null)
        setSupportActionBar(binding.changeDeleteToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        val linearLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        // extras!! throws if the activity is started without extras. A missing "code" key yields
        // an empty string, which is then looked up as is.
        val extras = intent.extras!!
        oldCode = extras.getString("code", "")
        Log.i("CHANGE_DELETE", "LogInfo - oldCode= $oldCode")
        FirebaseCrashlytics.getInstance().log("Firebase - oldCode=  #####$oldCode#####")
        // All four result streams are wired here once per activity instance.
        setObservable()
        changeDeleteViewModel.findByCode(oldCode)
        setListeners()
    }

    /**
     * Each observer reacts only to ResultOf.Success and ResultOf.Error, so any other result value
     * passes through without effect.
     */
    private fun setObservable() {
        val miniatureFound = changeDeleteViewModel.miniatureFound
        miniatureFound.observe(this) { resultOfMiniatureFound ->
            if (resultOfMiniatureFound is ResultOf.Success) {
                // The lists are rebuilt from scratch, so a repeated Success replaces the previous
                // slots instead of appending to them.
                newImages = ArrayList()
                newImagesPath = ArrayList()
                imagesPathToShow = ArrayList()
                val miniature = resultOfMiniatureFound.data!!
                id = miniature.id
                binding.codeField.setText(miniature.code)
                binding.nameField.setText(miniature.name)
                binding.seriesField.setText(miniature.serie)
                binding.noteField.setText(miniature.note)
                binding.brandField.setText(miniature.brand)
                binding.yearField.setText(miniature.year)
                binding.numberField.setText(miniature.number.toString())
                // The loaded paths are copied into newImagesPath so later slot edits never alter
                // originalImagesPath, which still names the files to delete after an update.
                originalImagesPath = RetrieveImagesPath().getImagesFilePathByMiniatureCode(miniature.code)
                newImagesPath = ArrayList(originalImagesPath)
                if (newImagesPath.size > 0) {
                    newImages = ArrayList()
                    // One bitmap per stored file, in the same order. BitmapFactory.decodeFile
                    // returns null for a file it cannot decode, so such a slot shows as empty and
                    // is not rewritten.
                    for (s in originalImagesPath) {
                        newImages.add(BitmapFactory.decodeFile(s))
                    }
                } else {
                    // With no stored images, one empty slot is created whose path is built from
                    // the code just placed in codeField, which keeps the three lists at length
                    // one.
                    newImagesPath = RetrieveImagesPath().addImagePathByPosition(newImagesPath, binding.codeField.text.toString())
                    newImages.add(null)
                }
                binding.indicatorRecycler.hasFixedSize()
                binding.indicatorRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                // The display list starts equal to the target paths. Only picks from the camera or
                // gallery make the two lists differ.
                imagesPathToShow = ArrayList(newImagesPath)
                updateRecyclerView(imagesPathToShow)
                // PagerSnapHelper makes the horizontal carousel settle on one image at a time,
                // which the arrow and scroll position logic rely on.
                val snapHelper: SnapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(binding.indicatorRecycler)
                binding.indicatorRecycler.addItemDecoration(LinePagerIndicatorDecoration())
            } else if (resultOfMiniatureFound is ResultOf.Error<*>) {
                // Both branches show the same not-found message and differ only in the Crashlytics
                // log text.
                val isMiniatureNotFound = resultOfMiniatureFound.throwable is MiniatureNotFoundException
                if (isMiniatureNotFound) {
                    FirebaseCrashlytics.getInstance().log("Error miniatureUpdated MiniatureNotFoundException")
                    FirebaseCrashlytics.getInstance().recordException(resultOfMiniatureFound.throwable)
                    Toast.makeText(this, R.string.msgRecNotFound, Toast.LENGTH_SHORT).show()
                } else {
                    FirebaseCrashlytics.getInstance().log("Error miniatureUpdated Fatal Error")
                    FirebaseCrashlytics.getInstance().recordException(resultOfMiniatureFound.throwable)
                    Toast.makeText(this, R.string.msgRecNotFound, Toast.LENGTH_SHORT).show()
                }
            }
        }
        val miniatureUpdated = changeDeleteViewModel.miniatureUpdated
        // Delivers the result of update, which confirmChange starts.
        miniatureUpdated.observe(this) { resultOfMiniatureUpdated ->
            if (resultOfMiniatureUpdated is ResultOf.Success<*>) {
                // Old files are deleted before new ones are written. When the code is unchanged
                // the target paths can equal the old paths, and deleting after writing would
                // remove the fresh images.
                deleteOldImages()
                // Image paths are rewritten to the saved code here, so a refused or cancelled
                // earlier code does not stay in them.
                newImagesPath = RetrieveImagesPath().updateCodeOfImagesPath(newImagesPath, changeDeleteViewModel.code, oldCode)
                // Writes every non-null bitmap to its rewritten path.
                createNewImages()
                val toast = Toast.makeText(this,
                    getString(R.string.msgReChangedSucessfully), Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                // Flags are cleared to 0, and finishAffinity then finishes this activity and the
                // ones beneath it in the task with the same affinity, leaving the new
                // MainActivity.
                startActivity(Intent(this, MainActivity::class.java).setFlags(0))
                finishAffinity()
            } else if (resultOfMiniatureUpdated is ResultOf.Error<*>) {
                // Mirrors the found observer: every error shows the not-found message, and only
                // the log text tells the two cases apart.
                val isMiniatureNotFound = resultOfMiniatureUpdated.throwable is MiniatureNotFoundException
                if (isMiniatureNotFound) {
                    FirebaseCrashlytics.getInstance().log("Error miniatureUpdated MiniatureNotFoundException")
                    FirebaseCrashlytics.getInstance().recordException(resultOfMiniatureUpdated.throwable)
                    Toast.makeText(this, R.string.msgRecNotFound, Toast.LENGTH_SHORT).show()
                } else {
                    FirebaseCrashlytics.getInstance().log("Error miniatureUpdated Fatal Error")
                    FirebaseCrashlytics.getInstance().recordException(resultOfMiniatureUpdated.throwable)
                    Toast.makeText(this, R.string.msgRecNotFound, Toast.LENGTH_SHORT).show()
                }
            }
        }
        val miniatureNotFound = changeDeleteViewModel.miniatureNotFound
        // Delivers the result of checkIfExistsByCode, which runs only when the edited code differs
        // from oldCode. Success means the new code is free, so the same confirmation as for an
        // unchanged code is shown.
        miniatureNotFound.observe(this) { resultOfMiniatureNotFound ->
            if (resultOfMiniatureNotFound is ResultOf.Success<*>) {
                // API 28 (P) and above use a bottom sheet. Older versions use a DialogFragment.
                // Both lead to confirmChange.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    showChangeConfirmationBottomSheet()
                } else {
                    showConfirmationDialog()
                }
            } else if (resultOfMiniatureNotFound is ResultOf.Error<*>) {
                // A taken code gets its own message. Any other failure shows the generic error
                // message.
                val isMiniatureAlreadyExistsException =
                    resultOfMiniatureNotFound.throwable is MiniatureAlreadyExistsException
                if (isMiniatureAlreadyExistsException) {
                    Toast.makeText(this, R.string.msgRecAlreadyExists, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, R.string.msgRecDeletedError, Toast.LENGTH_SHORT).show()
                }
            }
        }
        val miniatureDeleted = changeDeleteViewModel.miniatureDeleted
        // Delivers the result of delete. On success the loaded image files are removed and the app
        // returns to a fresh MainActivity.
        miniatureDeleted.observe(this) { resultOfMiniatureDeleted ->
            if (resultOfMiniatureDeleted is ResultOf.Success<*>) {
                deleteOldImages()
                startActivity(Intent(this, MainActivity::class.java).setFlags(0))
                finishAffinity()
            } else if (resultOfMiniatureDeleted is ResultOf.Error<*>) {
                Toast.makeText(this, R.string.msgRecDeletedError, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads the cropped image through a content-resolver file descriptor and decodes it into the
     * current slot. The display entry becomes the uri path, while the newImagesPath entry is left
     * untouched, so the picture is later written to the slot's target file.
     */
    private fun getImageFromUri(imageUri: Uri?) {
        if (imageUri != null) {
            try {
                val parcelFileDescriptor = contentResolver.openFileDescriptor(imageUri, "r")!!
                val fileDescriptor = parcelFileDescriptor.fileDescriptor
                if (newImages.isEmpty()) {
                    RetrieveImagesPath().addImagePathByPosition(newImagesPath, oldCode)
                    imagesPathToShow.add(imageUri.path!!)
                    newImages.add(BitmapFactory.decodeFileDescriptor(fileDescriptor))
                } else {
                    imagesPathToShow[imageCurrentPosition] = imageUri.path!!
                    newImages[imageCurrentPosition] = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                }
                // The freshly decoded bitmap is passed through ImageUtil.getResizedBitmap with 720
                // before it is stored back in the same slot.
                newImages[imageCurrentPosition] = ImageUtil.getResizedBitmap(newImages[imageCurrentPosition], 720)
                parcelFileDescriptor.close()
            } catch (e: IOException) {
                Log.e(null, "Image capture error")
                Log.e("REGISTER", "Register Erro:  getBitmapFromCameraOrGallery")
                FirebaseCrashlytics.getInstance().log("Register Erro:  getBitmapFromCameraOrGallery")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            // If decoding produced null, the carousel is not rebuilt or scrolled. The slot then
            // counts as empty for the add, clean and write logic.
            if (newImages[imageCurrentPosition] != null) {
                updateRecyclerView(imagesPathToShow)
                scroll(imageCurrentPosition)
            }
        }
    }

    /**
     * Walks newImagesPath with a counter into newImages, so both lists must be the same length and
     * aligned. Null slots are skipped and leave no file. Example: paths [a, b, c] with bitmaps [x,
     * null, y] write only a and c.
     */
    private fun createNewImages() {
        var count = 0
        for (filePath in newImagesPath) {
            if (newImages[count] != null) {
                val outputFile = File(filePath)
                var out: FileOutputStream
                try {
                    // FileOutputStream truncates an existing file, so a stored image at the same
                    // path is fully replaced by the JPEG written at quality 90.
                    if (!outputFile.exists()) {
                        outputFile.createNewFile()
                    }
                    out = FileOutputStream(outputFile)
                    newImages[count]!!.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    out.flush()
                    out.close()
                    bitmap = null
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            count++
        }
    }

    /**
     * For each file loaded at start, the file is deleted if present, and MediaStore image rows
     * whose DATA column contains its absolute path are removed. The pattern has % on both sides,
     * so /x/a.jpg also matches a DATA value such as /x/a.jpg.bak.
     */
    private fun deleteOldImages() {
        for (filePath in originalImagesPath) {
            val fileToDelete = File(filePath)
            if (fileToDelete.exists()) {
                fileToDelete.delete()
            }
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.ImageColumns.DATA, fileToDelete.absolutePath)
            contentResolver.delete(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.ImageColumns.DATA + " like ? ", arrayOf("%" + fileToDelete.absolutePath + "%")
            )
        }
    }

    /**
     * Builds a new adapter from the given paths on every call, one
     * PictureRegisterChangeDeleteFacer per entry, passing null entries through as empty slots.
     * Callers call it after any change to the slot lists.
     */
    private fun updateRecyclerView(imagesPath: ArrayList<String?>
    ) {
        val data: ArrayList<PictureRegisterChangeDeleteFacer> = ArrayList()
        for (path in imagesPath) {
            data.add(PictureRegisterChangeDeleteFacer(path))
        }
        val adapter: RecyclerView.Adapter<*> = RecyclerViewImageRegisterChangeDeleteAdapter(data, this, this)
        binding.indicatorRecycler.adapter = adapter
        // Every call registers another scroll listener on the same RecyclerView, and each one
        // writes the same value to imageCurrentPosition.
        binding.indicatorRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the first fully visible item becomes the current slot.
                // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    imageCurrentPosition = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                }
            }
        })
    }

    /**
     * Opens the picture browser in displayContainer with a fade and a shared-element transition
     * named after the position, for example "2picture" for position 2. The back stack entry lets
     * back return to the form.
     */
    override fun onPicClicked(holder: RegisterChangeDeleteIndicatorHolder, position: Int, pics: ArrayList<PictureRegisterChangeDeleteFacer>) {
        val fragment = PictureRegisterChangeDeleteBrowserFragment(pics, position, this)
        fragment.enterTransition = Fade()
        fragment.exitTransition = Fade()
        val transitionName = position.toString() + "picture"
        supportFragmentManager.beginTransaction().addSharedElement(holder.image, transitionName)
            .replace(R.id.displayContainer, fragment).addToBackStack(null).commit()
    }

    /**
     * The four watchers clear a field's error as soon as its text changes, so a message set by
     * isValidFields disappears once the user edits that field.
     */
    private fun setListeners() {
        binding.codeField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding.codeTIL.error = null
            }
        })
        binding.yearField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding.yearTIL.error = null
            }
        })
        binding.brandField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding.brandTIL.error = null
            }
        })
        binding.numberField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                binding.numberTIL.error = null
            }
        })
        // The brand suggestions come from brands.json parsed by Gson into a String array. brands!!
        // throws if parsing yields null.
        val retrieveContentFromFile = RetrieveContentFromFile()
        val jsonFileString = retrieveContentFromFile.getDataFromFile(this, "brands.json")
        val gson = Gson()
        val brands= gson.fromJson<Array<String>>(jsonFileString.toString(), Array<String>::class.java)
        val adapter: ArrayAdapter<*> = ArrayAdapter<String?>(this, android.R.layout.select_dialog_item, brands!!)
        // A threshold of 1 shows suggestions after the first typed character. The -100 vertical
        // offset shifts the drop-down up by 100 pixels.
        binding.brandField.threshold = 1
        binding.brandField.setAdapter(adapter)
        binding.brandField.dropDownVerticalOffset = -100
        val buttonChanged = findViewById<MaterialButton>(R.id.buttonChange)
        // Validation runs first. The code is then trimmed of leading and trailing characters up to
        // ' ' (spaces and control characters) and compared with oldCode, so " ABC " counts as
        // unchanged when oldCode is "ABC".
        buttonChanged.setOnClickListener {
            val codeString = (findViewById<View>(R.id.codeField) as TextView).text.toString()
            if (!isValidFields) {
                return@setOnClickListener
            }
            if (oldCode != codeString.trim { it <= ' ' }) {
                // The existence check answers asynchronously through the miniatureNotFound
                // observer, which shows the confirmation only if the code is free.
                changeDeleteViewModel.checkIfExistsByCode(codeString.trim { it <= ' ' })
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    showChangeConfirmationBottomSheet()
                } else {
                    showConfirmationDialog()
                }
            }
        }
        val buttonDelete = findViewById<MaterialButton>(R.id.buttonDelete)
        // Delete always asks for confirmation: a bottom sheet on API 28 and above, otherwise a
        // framework DialogFragment. Either way it ends in confirmDelete.
        buttonDelete.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                showDeleteConfirmationBottomSheet()
            } else {
                val confirmDeleteDialogFragment = ConfirmDeleteDialogFragment()
                confirmDeleteDialogFragment.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.CustomDialog
                )
                // This is an android.app.DialogFragment, so it goes through the framework
                // fragmentManager, not the supportFragmentManager used by onPicClicked.
                confirmDeleteDialogFragment.show(fragmentManager, "Confirm delete dialog")
            }
        }

        // Collects the ungranted permissions for this API level: READ_EXTERNAL_STORAGE up to API
        // 32 (S_V2), READ_MEDIA_IMAGES from API 33 (TIRAMISU), and WRITE_EXTERNAL_STORAGE up to
        // API 29 (Q). The gallery opens only when none are missing. Otherwise the result arrives
        // in onRequestPermissionsResult.
        binding.galleryButton.setOnClickListener {
            val permissionsRationale = ArrayList<String>()
            val permissions = ArrayList<String>()
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (!addPermission(
                        permissions,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) permissionsRationale.add(
                    getString(R.string.permissionReadExternalStorage)
                )
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!addPermission(
                        permissions,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) permissionsRationale.add(
                    getString(R.string.permissionReadExternalStorage)
                )
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (!addPermission(
                        permissions,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) permissionsRationale.add(getString(R.string.permissionWriteExternalStorage))
            }
            // permissions holds permission ids that are not granted. permissionsRationale holds
            // display labels for those where addPermission returned false.
            if (permissions.size > 0) {
                if (permissionsRationale.size > 0) {
                    // The labels are joined after the lead text, for example permissionMessage + "
                    // " + label1 + ", " + label2. The request starts only if the user taps OK.
                    var message = getString(R.string.permissionMessage) + " " + permissionsRationale[0]
                    for (i in 1 until permissionsRationale.size) message = "$message, " + permissionsRationale[i]
                    showMessageOKCancel(message
                    ) { _, _ ->
                        ActivityCompat.requestPermissions(this@ChangeDeleteActivity,
                            permissions.toTypedArray(),
                            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_EXTERNAL_STORAGE
                        )
                    }
                    return@setOnClickListener
                }
                ActivityCompat.requestPermissions(this@ChangeDeleteActivity,
                    permissions.toTypedArray(),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_EXTERNAL_STORAGE
                )
                return@setOnClickListener
            }
            // Reached only when every permission this API level needs is already granted.
            launcherGallery.launch("image/*")
        }
        // Acts when there is a real image or more than one slot. The current slot is removed from
        // all three lists. If none remain, one empty slot with a path for oldCode is re-added, so
        // the lists never become empty and newImages[0] stays valid.
        binding.buttonCleanImage.setOnClickListener {
            if (newImages.size > 1 || newImages[0] != null) {
                newImagesPath = RetrieveImagesPath().removeImagePathByPosition(newImagesPath, imageCurrentPosition)
                newImages.removeAt(imageCurrentPosition)
                imagesPathToShow.removeAt(imageCurrentPosition)
                if (newImages.size == 0) {
                    newImagesPath = RetrieveImagesPath().addImagePathByPosition(newImagesPath, oldCode)
                    newImages.add(null)
                    imagesPathToShow.add(null)
                }
                updateRecyclerView(imagesPathToShow)
                // Example: slots [A, B, C] with C current leave [A, B] and move to index 1.
                // Removing at index 0 does not scroll, so imageCurrentPosition stays 0.
                if (imageCurrentPosition > 0) {
                    scroll(imageCurrentPosition - 1)
                }
            }
        }
        // Refuses while any empty slot exists, so at most one empty slot is open at a time. The
        // slot count is capped at RetrieveImagesPath.IMAGE_MAX_NUMBER_BY_MINIATURE.
        binding.addImageButton.setOnClickListener {
            if (newImages.contains(null)) return@setOnClickListener
            if (newImagesPath.size < RetrieveImagesPath.IMAGE_MAX_NUMBER_BY_MINIATURE) {
                newImagesPath = RetrieveImagesPath().addImagePathByPosition(newImagesPath, oldCode)
                newImages.add(null)
                imagesPathToShow.add(null)
                updateRecyclerView(imagesPathToShow)
                // The new slot is always last. Example: going from 2 to 3 slots scrolls to index
                // 2.
                if (newImagesPath.size > 1) {
                    scroll(newImagesPath.size - 1)
                } else scroll(imageCurrentPosition)
            }
        }
        // Same permission flow as the gallery button, with CAMERA required on every API level and
        // the camera request code.
        binding.cameraButton.setOnClickListener {
            val permissionsRationale = ArrayList<String>()
            val permissions = ArrayList<String>()
            if (!addPermission(
                    permissions,
                    Manifest.permission.CAMERA
                )
            ) permissionsRationale.add(
                getString(R.string.permissionCamera)
            )
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (!addPermission(
                        permissions,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) permissionsRationale.add(
                    getString(R.string.permissionReadExternalStorage)
                )
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!addPermission(
                        permissions,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                ) permissionsRationale.add(
                    getString(R.string.permissionReadExternalStorage)
                )
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (!addPermission(
                        permissions,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) permissionsRationale.add(getString(R.string.permissionWriteExternalStorage))
            }
            if (permissions.size > 0) {
                if (permissionsRationale.size > 0) {
                    var message = getString(R.string.permissionMessage) + " " + permissionsRationale[0]
                    for (i in 1 until permissionsRationale.size) message = "$message, " + permissionsRationale[i]
                    showMessageOKCancel(message
                    ) { dialog: DialogInterface?, which: Int ->
                        ActivityCompat.requestPermissions(this@ChangeDeleteActivity,
                            permissions.toTypedArray(),
                            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_CAMERA
                        )
                    }
                    return@setOnClickListener
                }
                ActivityCompat.requestPermissions(this@ChangeDeleteActivity,
                    permissions.toTypedArray(),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_CAMERA
                )
                return@setOnClickListener
            }
            launcherCamera.launch(null)
        }
        // The bitmap check also guards the path, since empty slots hold null in both newImages and
        // imagesPathToShow. The rotated bitmap is written at quality 100 to the displayed path,
        // which is either the stored file or the cropped image's path, and the carousel is then
        // rebuilt from the same paths.
        binding.rotateImageButton.setOnClickListener {
            if (newImages[imageCurrentPosition] != null) {
                newImages[imageCurrentPosition] = ImageUtil(mCurrentPhotoPath).rotateImageNinetyDegree(newImages[imageCurrentPosition])
                val outputFile = File(imagesPathToShow[imageCurrentPosition])
                try {
                    if (!outputFile.exists()) {
                        outputFile.createNewFile()
                    }
                    val out = FileOutputStream(outputFile)
                    newImages[imageCurrentPosition]?.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    out.flush()
                    out.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                updateRecyclerView(imagesPathToShow)
                scroll(imageCurrentPosition)
            }
        }
        // The arrows move one item through scrollRight and scrollLeft, which also update
        // imageCurrentPosition.
        binding.arrowRight.setOnClickListener {
            scrollRight()
        }
        binding.arrowLeft.setOnClickListener {
            scrollLeft()
        }
        binding.brandFieldInfo.setOnClickListener {
            val infoTitle = resources.getString(R.string.brandFieldInfoTitle)
            val infoContent = resources.getString(R.string.brandFieldInfoTitleContent)
            showInfoBottomSheet(infoTitle, infoContent)
        }
    }

    /**
     * Title and content are interpreted as HTML by Html.fromHtml, so markup in the string
     * resources is rendered. OK only dismisses the sheet.
     */
    private fun showInfoBottomSheet(title: String,content: String) {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.bottomsheet_summary_info);
        val titleView = dialog.findViewById<TextView>(R.id.title)
        val contentView = dialog.findViewById<TextView>(R.id.content)
        titleView!!.text = Html.fromHtml(title)
        contentView!!.text = Html.fromHtml(content)
        val buttonOk = dialog.findViewById<MaterialButton>(R.id.buttonOk)
        buttonOk!!.setOnClickListener{
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Jumps without animation and records the index directly, so callers do not have to wait for
     * the idle scroll listener.
     */
    private fun scroll(newPosition: Int) {
        binding.indicatorRecycler.layoutManager!!.scrollToPosition(newPosition)
        imageCurrentPosition = newPosition
    }

    /**
     * Moves only while the first fully visible item is not the last one. Example: 3 items with
     * item 1 showing go to item 2, and at item 2 nothing happens.
     */
    private fun scrollRight() {
        val layoutManager = binding.indicatorRecycler.layoutManager as LinearLayoutManager?
        val firstCompletelyViewableItemPosition =
            layoutManager!!.findFirstCompletelyVisibleItemPosition()
        if (firstCompletelyViewableItemPosition < binding.indicatorRecycler.adapter!!.itemCount - 1) {
            val layoutManager = binding.indicatorRecycler.layoutManager as LinearLayoutManager?
            val newPosition = layoutManager!!.findLastCompletelyVisibleItemPosition() + 1
            binding.indicatorRecycler.layoutManager!!.scrollToPosition(newPosition)
            imageCurrentPosition = newPosition
        }
    }

    /**
     * Moves only while the first fully visible item is past 0. With the pager snap showing one
     * item, first and last are equal, so item 2 goes to item 1.
     */
    private fun scrollLeft() {
        val layoutManager = binding.indicatorRecycler.layoutManager as LinearLayoutManager?
        val firstCompletelyViewableItemPosition =
            layoutManager!!.findFirstCompletelyVisibleItemPosition()
        if (firstCompletelyViewableItemPosition > 0) {
            val layoutManager = binding.indicatorRecycler.layoutManager as LinearLayoutManager?
            val newPosition = layoutManager!!.findLastCompletelyVisibleItemPosition() - 1
            binding.indicatorRecycler.layoutManager!!.scrollToPosition(newPosition)
            imageCurrentPosition = newPosition
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure, setting that field's error. The code
     * is required and may not contain '/' or '\'. The year may be empty or at least 4 characters
     * long, so "199" fails while "" and "1999" pass.
     */
    private val isValidFields: Boolean
        private get() {
            val inputLayoutCode = findViewById<TextInputLayout>(R.id.codeTIL)
            inputLayoutCode.error = null
            val editTextCode = findViewById<TextView>(R.id.codeField)
            val inputLayoutYear = findViewById<TextInputLayout>(R.id.yearTIL)
            inputLayoutCode.error = null
            val editTextYear = findViewById<TextInputEditText>(R.id.yearField)
            if (editTextCode.text.toString().isEmpty()) {
                inputLayoutCode.error = getString(R.string.msgInsertCode)
                return false
            } else if (editTextCode.text.toString().contains("/") || editTextCode.text.toString()
                    .contains("\\")
            ) {
                inputLayoutCode.error = getString(R.string.msgInvalidCode)
                return false
            }
            if (editTextYear.text.toString().length >= 1 && editTextYear.text.toString().length < 4) {
                inputLayoutYear.error = getString(R.string.msgInvalidYear)
                return false
            }
            // The brand may be empty. Otherwise it must equal one entry of brands.json exactly,
            // case included, since the array's contains compares whole strings.
            val retrieveContentFromFile = RetrieveContentFromFile()
            val jsonFileString = retrieveContentFromFile.getDataFromFile(this, "brands.json")
            val gson = Gson()
            val brands= gson.fromJson<Array<String?>>(jsonFileString.toString(), Array<String>::class.java)
            val editTextBrand = findViewById<AppCompatAutoCompleteTextView>(R.id.brandField)
            val inputLayoutBrand = findViewById<TextInputLayout>(R.id.brandTIL)
            inputLayoutBrand.error = null
            if (editTextBrand.text.toString().isNotEmpty() && !brands!!.contains(editTextBrand.text.toString())) {
                inputLayoutBrand.error = getString(R.string.msgInvalidBrand)
                return false
            }
            // Number is required and must parse to an Int greater than 0. For example, "0" and a
            // number too long for an Int are rejected.
            if (binding.numberField.text.toString().isEmpty()) {
                binding.numberTIL.error = getString(R.string.msgInsertNumber)
                return false
            }
            if ((binding.numberField.text.toString().toIntOrNull() ?: 0) <= 0) {
                binding.numberTIL.error = getString(R.string.msgInvalidNumber)
                return false
            }
            return true
        }

    /**
     * Adds a permission to the list when it is not granted. It returns false only when the
     * permission is missing and no rationale should be shown, which is the case on a first request
     * and after a permanent denial. In every other case it returns true, and callers add a
     * rationale label when it returns false.
     */
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission)
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) return false
        }
        return true
    }

    /**
     * OK runs the given listener. Cancel has no listener and only dismisses the dialog.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.labelOk), okListener)
            .setNegativeButton(getString(R.string.labelCancel), null)
            .create()
            .show()
    }

    /**
     * Each permission relevant on this API level is pre-filled as granted, because already granted
     * ones were left out of the request. Real results then overwrite those entries. Example: on
     * API 33 a denied CAMERA is stored as -1 and shows the explanation toast, and an empty result
     * array launches the picker.
     */
    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_CAMERA) {
            val perms: MutableMap<String, Int> = HashMap()
            perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms[Manifest.permission.READ_MEDIA_IMAGES] = PackageManager.PERMISSION_GRANTED
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            }
            // grantResults is index-aligned with permissions, so each answer overwrites the
            // default for its own permission.
            for (i in permissions.indices) perms[permissions[i]!!] = grantResults[i]
            var allPermissionsGranted = true
            // The required set depends on API level: up to Q it needs read and write storage, up
            // to S_V2 it needs read storage, and after that it needs READ_MEDIA_IMAGES, each
            // combined with CAMERA.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (perms[Manifest.permission.CAMERA] != PackageManager.PERMISSION_GRANTED
                    || perms[Manifest.permission.READ_EXTERNAL_STORAGE] != PackageManager.PERMISSION_GRANTED
                    || perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] != PackageManager.PERMISSION_GRANTED
                ) allPermissionsGranted = false
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (perms[Manifest.permission.CAMERA] != PackageManager.PERMISSION_GRANTED
                    || perms[Manifest.permission
                        .READ_EXTERNAL_STORAGE] != PackageManager.PERMISSION_GRANTED
                ) allPermissionsGranted = false
            } else {
                if (perms[Manifest.permission.CAMERA] != PackageManager.PERMISSION_GRANTED
                    || perms[Manifest.permission.READ_MEDIA_IMAGES] != PackageManager.PERMISSION_GRANTED
                ) allPermissionsGranted = false
            }
            if (allPermissionsGranted) launcherCamera.launch(null) else Toast.makeText(this, getString(R.string.permissionExplain), Toast.LENGTH_SHORT)
                .show()
        } else if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_EXTERNAL_STORAGE) {
            val perms: MutableMap<String, Int> = HashMap()
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms[Manifest.permission.READ_MEDIA_IMAGES] = PackageManager.PERMISSION_GRANTED
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            }
            // Same merge as the camera branch, without CAMERA. Success launches the gallery
            // cropper.
            for (i in permissions.indices) perms[permissions[i]!!] = grantResults[i]
            var allPermissionsGranted = true
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (perms[Manifest.permission.READ_EXTERNAL_STORAGE] != PackageManager.PERMISSION_GRANTED
                    || perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] != PackageManager.PERMISSION_GRANTED
                ) allPermissionsGranted = false
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                if (perms[Manifest.permission
                        .READ_EXTERNAL_STORAGE] != PackageManager.PERMISSION_GRANTED
                ) allPermissionsGranted = false
            } else {
                if (perms[Manifest.permission.READ_MEDIA_IMAGES] != PackageManager.PERMISSION_GRANTED) allPermissionsGranted =
                    false
            }
            if (allPermissionsGranted) launcherGallery.launch("image/*") else Toast.makeText(this, getString(R.string.permissionExplain), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Builds the updated Miniature from the current field texts and the loaded id. toInt is
     * reached only after isValidFields accepted the number. The outcome arrives through the
     * miniatureUpdated observer.
     */
    override fun confirmChange() {
        val newCode = binding.codeField.text.toString()
        val newName = binding.nameField.text.toString()
        val newSeries = binding.seriesField.text.toString()
        val newNote = binding.noteField.text.toString()
        val newBrand = binding.brandField.text.toString()
        val newYear = binding.yearField.text.toString()
        val newNumber = binding.numberField.text.toString().toInt()
        val miniature = Miniature(id,
            newCode,
            newName,
            newSeries,
            newNote,
            newBrand,
            newYear,
            newNumber)
        changeDeleteViewModel.update(miniature)
    }

    /**
     * Deletes by the loaded code, not by any edited text in codeField. The outcome arrives through
     * the miniatureDeleted observer.
     */
    override fun confirmDelete() {
        changeDeleteViewModel.delete(oldCode)
    }

    /**
     * Change confirmation used below API 28. It is a framework DialogFragment styled with
     * CustomDialog.
     */
    private fun showConfirmationDialog() {
        val confirmChangeDialogFragment = ConfirmChangeDialogFragment()
        confirmChangeDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
        confirmChangeDialogFragment.show(fragmentManager, "Confirm change dialog")
    }

    /**
     * Yes dismisses the sheet before calling confirmChange, and No only dismisses it.
     */
    private fun showChangeConfirmationBottomSheet() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.bottom_sheet_confim_change);
        val buttonYes = dialog.findViewById<MaterialButton>(R.id.buttonConfirmChange)
        buttonYes!!.setOnClickListener{
            dialog.dismiss()
            confirmChange()
        }
        val buttonNo = dialog.findViewById<MaterialButton>(R.id.buttonNot)
        buttonNo!!.setOnClickListener{
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Delete counterpart of the change sheet: Yes dismisses it and calls confirmDelete.
     */
    private fun showDeleteConfirmationBottomSheet() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.bottom_sheet_confim_delete);
        val buttonYes = dialog.findViewById<MaterialButton>(R.id.buttonConfirmDelete)
        buttonYes!!.setOnClickListener{
            dialog.dismiss()
            confirmDelete()
        }
        val buttonNo = dialog.findViewById<MaterialButton>(R.id.buttonNot)
        buttonNo!!.setOnClickListener{
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The toolbar's up arrow (android.R.id.home) behaves like the back button. Other items go to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
