/*
 * Shows the PictureFullDataFacer items passed in as a parcelable list argument, in one of three
 * interchangeable RecyclerView layouts, with a live text filter, a persisted sort order and export
 * of the shown items to a printed PDF. The full list lives in fullCollection and a filtered copy
 * in collectionByQuery; getCurrentCollection picks the filtered one whenever it is non-empty, and
 * every sort, redisplay and export goes through these two lists. Layout choice (viewNumber) and
 * sort order (itemsOrder) are read from shared preferences on start and overridden by saved
 * instance state. PDF export is a chain: buildPDF renders part 1, the partialPDFCreated observer
 * starts each next part through buildNextPdfFile, and after the last part it merges all parts in
 * the cache directory and hands the result to the print manager. Taps in the adapters come back
 * through ItemVerticalClickListener to open the picture browser or the edit screen.
 */
package br.com.weltavo.ui.home

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration

import br.com.weltavo.R
import br.com.weltavo.adapter.PdfDocumentAdapter
import br.com.weltavo.databinding.FragmentCollectionBinding
import br.com.weltavo.ui.changedelete.ChangeDeleteActivity
import br.com.weltavo.ui.search.GenericExtFilter
import br.com.weltavo.util.CustomComparatorCodeAZ
import br.com.weltavo.util.CustomComparatorCodeZA
import br.com.weltavo.util.CustomComparatorIdLatestToOldest
import br.com.weltavo.util.CustomComparatorIdOldestToLatest
import br.com.weltavo.util.CustomComparatorNameAZ
import br.com.weltavo.util.CustomComparatorNameZA
import br.com.weltavo.util.EnumOrderBy
import br.com.weltavo.util.EnumOrderBy.*
import br.com.weltavo.util.ItemVerticalClickListener
import br.com.weltavo.util.PicFullDataHolder
import br.com.weltavo.util.PictureFullDataFacer
import br.com.weltavo.util.PictureGalleryAdapter
import br.com.weltavo.util.PictureListDetailAdapter
import br.com.weltavo.util.PictureVerticalDetailListAdapter
import br.com.weltavo.util.service.pdf.BuildHtmlToPdfService
import br.com.weltavo.viewmodel.ResultOf

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections

import org.apache.pdfbox.io.MemoryUsageSetting
import org.apache.pdfbox.multipdf.PDFMergerUtility

/**
 * Acts as the click listener for all three adapters it creates, so item taps and edit-button taps
 * land in onPicClicked and onGoEditButtonClicked.
 */
class CollectionFragment : Fragment(), ItemVerticalClickListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, where it is set back to
     * null.
     */
    private var _binding: FragmentCollectionBinding? = null

    /**
     * Throws a NullPointerException if read outside that window, so callbacks that can outlive the
     * view must not touch it.
     */
    private val binding get() = _binding!!

    private lateinit var collectionViewModel: CollectionViewModel
    private lateinit var progressDialog: ProgressDialog
    /**
     * Set from the export sheet's checkbox just before export starts and passed to every part's
     * HTML builder, so all parts of one export agree.
     */
    private var includeImagesInPDF = true
    /**
     * Total parts planned for the current export, computed in buildPDF; the observer merges parts
     * 1 through this number.
     */
    private var numberOfPDFFiles = 0
    /**
     * Number of the part being rendered: buildPDF sets it to 1, and each successful part result
     * increments it before it is compared with numberOfPDFFiles.
     */
    private var numberOfCreatedPDFFiles = 0
    /**
     * Last search text, or empty once the search box is cleared; it goes into the first PDF part's
     * header data.
     */
    private var currentQuery = ""

    /**
     * Layout selector: 1 is the vertical detail list, 2 the list, 3 the gallery. The -1 start
     * value is replaced in onViewCreated, and setGridInformation shows nothing for any other
     * value.
     */
    private var viewNumber: Int = -1

    /**
     * Items received in the "collection" argument; sortCollection reorders this list in place.
     */
    var fullCollection: ArrayList<PictureFullDataFacer> = arrayListOf()
    /**
     * Search matches, rebuilt as a new list on each search. Empty means no filter, so
     * getCurrentCollection treats a query with zero matches the same as no query.
     */
    var collectionByQuery: ArrayList<PictureFullDataFacer> = arrayListOf()

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    companion object {
        /**
         * Items per PDF part after the first; both buildPDF's part count and buildNextPdfFile's
         * start offsets depend on it.
         */
        private const val MAX_ITEMS_BY_FILE = 270
    }

    private var itemsOrder: EnumOrderBy? = null

    /**
     * Reads the stored layout, 1 when none is stored, and also assigns it to viewNumber as a side
     * effect.
     */
    private fun getDefaultHomeDisplayPreferences(): Int {
        val sharedPreferences =
            requireActivity().getSharedPreferences("defaultHomeDisplay", Context.MODE_PRIVATE)
        viewNumber = sharedPreferences.getInt("option", 1)
        return viewNumber
    }

    /**
     * Reads the stored order, defaulting to LATEST_TO_OLDEST, and also assigns it to itemsOrder.
     * valueOf throws IllegalArgumentException for a name that isn't an EnumOrderBy constant;
     * saveItemsOrder only ever stores constant names.
     */
    private fun getDefaultOrderPreferences(): EnumOrderBy {
        val sharedPreferences =
            requireActivity().getSharedPreferences("defaultHomeDisplay", Context.MODE_PRIVATE)
        itemsOrder = EnumOrderBy.valueOf(sharedPreferences.getString("order", LATEST_TO_OLDEST.name)!!)
        return itemsOrder as EnumOrderBy
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionBinding.inflate(inflater, container, false)
        collectionViewModel = CollectionViewModelFactory().create(CollectionViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // The loader stays visible until a show method or the empty state hides it; without a
        // "collection" argument no display call is made, so it stays shown.
        binding.loader.visibility = View.VISIBLE
        viewNumber = getDefaultHomeDisplayPreferences()
        itemsOrder = getDefaultOrderPreferences()
        // Saved state wins over preferences. getInt returns 0 for a missing key, but
        // onSaveInstanceState always writes both keys; getString falls back to the stored
        // preference when the saved order was null.
        savedInstanceState?.let {
            viewNumber = it.getInt("viewNumber")
            itemsOrder =
                EnumOrderBy.valueOf(it.getString("itemsOrder", getDefaultOrderPreferences().name))
        }
        setSearchViewListener()
        setListeners()
        setObservable()
        setItemsOrderInfo()
        // The list is used in the order the caller passed and is not sorted here; sorting only
        // happens when an option in the filter sheet is chosen.
        arguments?.takeIf { it.containsKey("collection") }?.let { bundle ->
            bundle.getParcelableArrayList<PictureFullDataFacer>("collection")!!
        }?.let { facers ->
            fullCollection = facers
            binding.floatingTotal.text = fullCollection.size.toString()
            setGridInformation(fullCollection)
        }
    }

    /**
     * The three layout buttons share one pattern: keep the choice in viewNumber for this session
     * only (it is not written to preferences), highlight their own icon, and redraw the current
     * collection if there is anything to show.
     */
    private fun setListeners() {
        binding.cardSort.setOnClickListener { showFilterBottomSheet() }

        binding.buttonVerticalDetailList.setOnClickListener {
            viewNumber = 1
            binding.buttonVerticalDetailList.setImageResource(R.drawable.ic_view_one_item_primary_dark_color_24dp)
            binding.buttonListView.setImageResource(R.drawable.ic_view_list_gray_24dp)
            binding.buttonGalleryView.setImageResource(R.drawable.ic_view_gallery_gray_24dp)
            if (fullCollection.size > 0) {
                showVerticalDetailList(getCurrentCollection())
            }
        }

        binding.buttonListView.setOnClickListener {
            viewNumber = 2
            binding.buttonListView.setImageResource(R.drawable.ic_view_list_primary_dark_color_24dp)
            binding.buttonVerticalDetailList.setImageResource(R.drawable.ic_view_one_item_gray_24dp)
            binding.buttonGalleryView.setImageResource(R.drawable.ic_view_gallery_gray_24dp)
            if (fullCollection.size > 0) {
                showList(getCurrentCollection())
            }
        }

        binding.buttonGalleryView.setOnClickListener {
            viewNumber = 3
            binding.buttonGalleryView.setImageResource(R.drawable.ic_view_gallery_primary_dark_color_24dp)
            binding.buttonVerticalDetailList.setImageResource(R.drawable.ic_view_one_item_gray_24dp)
            binding.buttonListView.setImageResource(R.drawable.ic_view_list_gray_24dp)
            if (fullCollection.size > 0) {
                showGallery(getCurrentCollection())
            }
        }

        // Export is offered only when the collection is non-empty, so buildPDF never runs with
        // zero items.
        binding.floatingShare.setOnClickListener {
            if (fullCollection.size > 0) {
                showExportPDFBottomSheet()
            }
        }
    }

    /**
     * Drives the multi-part PDF chain, where each Success means one part is done. With 3 planned
     * parts, the results move the counter 1→2 (build part 2), 2→3 (build part 3), then 3→4, and
     * since 4 > 3 it merges parts 1 to 3 and prints. With one part, the first result moves it to 2
     * and goes straight to merging.
     */
    private fun setObservable() {
        collectionViewModel
            .partialPDFCreated
            .observe(requireActivity(), object : Observer<ResultOf<Boolean>> {
                override fun onChanged(result: ResultOf<Boolean>) {
                    if (result is ResultOf.Success) {
                        Log.i("PDF", "Success")
                        numberOfCreatedPDFFiles += 1
                        if (numberOfCreatedPDFFiles <= numberOfPDFFiles) {
                            buildNextPdfFile(numberOfCreatedPDFFiles)
                        } else {
                            // Part files are read back from the cache directory under the same
                            // name pattern that buildPDF and buildNextPdfFile give them, numbered
                            // 1 to numberOfPDFFiles.
                            val pdfMergerUtility = PDFMergerUtility()
                            val outputFile =
                                requireActivity().cacheDir.absolutePath + "/MiniWheelsCollectionMerged.pdf"
                            try {
                                for (f in 1..numberOfPDFFiles) {
                                    pdfMergerUtility.addSource(requireActivity().cacheDir.absolutePath + "/MiniWheelsCollection_$f#.pdf")
                                }
                                val output = FileOutputStream(outputFile)
                                try {
                                    pdfMergerUtility.destinationStream = output
                                    // setupTempFileOnly makes PDFBox buffer the merge in temporary
                                    // files instead of main memory, which matters for exports with
                                    // many image-heavy parts.
                                    pdfMergerUtility.mergeDocuments(MemoryUsageSetting.setupTempFileOnly())
                                } catch (e: IOException) {
                                    // Nothing is printed from a failed merge; the parts are still
                                    // cleaned up below.
                                    progressDialog.dismiss()
                                    Toast.makeText(requireContext(), "Erro ao criar PDF", Toast.LENGTH_SHORT).show()
                                    return
                                } finally {
                                    // Runs both on success and on the early return above: the
                                    // output stream is closed and the part files and tmp files are
                                    // removed, so parts don't pile up between exports.
                                    output.close()
                                    deleteFiles(requireActivity().cacheDir.absolutePath, "#.pdf")
                                    deleteFiles(requireActivity().cacheDir.absolutePath, "tmp")
                                }
                            } catch (e: IOException) {
                                // Catches failures from adding sources or opening the output
                                // stream; these are only logged, and control falls through to the
                                // print step below.
                                e.printStackTrace()
                            }
                            Log.i("PDF", "done")
                            // The print job asks for A4 at 600 dpi with no margins;
                            // PdfDocumentAdapter is given the merged file's path.
                            val attributes = PrintAttributes.Builder()
                                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                                .build()

                            val printManager = requireActivity().getSystemService(Context.PRINT_SERVICE) as PrintManager

                            val printAdapter = PdfDocumentAdapter(
                                requireActivity(),
                                outputFile
                            )
                            try {
                                // The progress dialog is dismissed just before the system print UI
                                // opens.
                                progressDialog.dismiss()
                                printManager.print("MiniWheelsCollection", printAdapter, attributes)
                            } catch (e: Exception) {
                                Log.e("Print PDF Error", e.toString())
                            }
                        }
                    } else if (result is ResultOf.Error) {
                        // A failed part ends the chain: no further parts are built, and the
                        // counters stay as they are until the next buildPDF resets them.
                        progressDialog.dismiss()
                        Toast.makeText(
                            requireContext(),
                            "Erro ao criar PDF",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }

    /**
     * Sort-order sheet. The check mark starts from the stored preference. Each option hides the
     * other five marks, persists the order, updates the label, re-sorts and redraws. The sheet
     * stays open until closeSheet is tapped.
     */
    private fun showFilterBottomSheet() {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.bottom_sheet_home_filter)

        val oldestToLatest = dialog.findViewById<View>(R.id.oldestToLatest)
        val latestToOldest = dialog.findViewById<View>(R.id.latestToOldest)
        val byCodeAZ = dialog.findViewById<View>(R.id.byCodeAZ)
        val byCodeZA = dialog.findViewById<View>(R.id.byCodeZA)
        val byNameAZ = dialog.findViewById<View>(R.id.byNameAZ)
        val byNameZA = dialog.findViewById<View>(R.id.byNameZA)

        val oldestToLatestCheckedIcon = dialog.findViewById<View>(R.id.oldestToLatestCheckedIcon)
        val latestToOldestCheckedIcon = dialog.findViewById<View>(R.id.latestToOldestCheckedIcon)
        val byCodeAZCheckedIcon = dialog.findViewById<View>(R.id.byCodeAZCheckedIcon)
        val byCodeZACheckedIcon = dialog.findViewById<View>(R.id.byCodeZACheckedIcon)
        val byNameAZCheckedIcon = dialog.findViewById<View>(R.id.byNameAZCheckedIcon)
        val byNameZACheckedIcon = dialog.findViewById<View>(R.id.byNameZACheckedIcon)


        // Reading the preference here also resets itemsOrder to the stored value.
        when (getDefaultOrderPreferences()) {
            LATEST_TO_OLDEST ->
                latestToOldestCheckedIcon!!.visibility = View.VISIBLE
            OLDEST_TO_LATEST ->
                oldestToLatestCheckedIcon!!.visibility = View.VISIBLE
            BY_CODE_ZA ->
                byCodeZACheckedIcon!!.visibility = View.VISIBLE
            BY_CODE_AZ ->
                byCodeAZCheckedIcon!!.visibility = View.VISIBLE
            BY_NAME_AZ ->
                byNameAZCheckedIcon!!.visibility = View.VISIBLE
            BY_NAME_ZA ->
                byNameZACheckedIcon!!.visibility = View.VISIBLE
        }

        latestToOldest!!.setOnClickListener {
            latestToOldestCheckedIcon!!.visibility = View.VISIBLE
            oldestToLatestCheckedIcon!!.visibility = View.GONE
            byCodeAZCheckedIcon!!.visibility = View.GONE
            byCodeZACheckedIcon!!.visibility = View.GONE
            byNameAZCheckedIcon!!.visibility = View.GONE
            byNameZACheckedIcon!!.visibility = View.GONE
            saveItemsOrder(LATEST_TO_OLDEST)
            setItemsOrderInfo()
            // Both lists are sorted because the search results are a separate list, built in
            // fullCollection's order at search time, and sorting one doesn't reorder the other.
            // When a filter is active, the filtered list is the one redrawn.
            sortCollection(fullCollection)
            if (collectionByQuery.isNotEmpty()) {
                sortCollection(collectionByQuery)
                setGridInformation(collectionByQuery)
            } else {
                setGridInformation(fullCollection)
            }
        }

        oldestToLatest!!.setOnClickListener {
            oldestToLatestCheckedIcon!!.visibility = View.VISIBLE
            latestToOldestCheckedIcon!!.visibility = View.GONE
            byCodeAZCheckedIcon!!.visibility = View.GONE
            byCodeZACheckedIcon!!.visibility = View.GONE
            byNameAZCheckedIcon!!.visibility = View.GONE
            byNameZACheckedIcon!!.visibility = View.GONE
            saveItemsOrder(OLDEST_TO_LATEST)
            setItemsOrderInfo()
            sortCollection(fullCollection)
            if (collectionByQuery.isNotEmpty()) {
                sortCollection(collectionByQuery)
                setGridInformation(collectionByQuery)
            } else {
                setGridInformation(fullCollection)
            }
        }

        byCodeAZ!!.setOnClickListener {
            byCodeAZCheckedIcon!!.visibility = View.VISIBLE
            oldestToLatestCheckedIcon!!.visibility = View.GONE
            byCodeZACheckedIcon!!.visibility = View.GONE
            latestToOldestCheckedIcon!!.visibility = View.GONE
            byNameAZCheckedIcon!!.visibility = View.GONE
            byNameZACheckedIcon!!.visibility = View.GONE
            saveItemsOrder(BY_CODE_AZ)
            setItemsOrderInfo()
            sortCollection(fullCollection)
            if (collectionByQuery.isNotEmpty()) {
                sortCollection(collectionByQuery)
                setGridInformation(collectionByQuery)
            } else {
                setGridInformation(fullCollection)
            }
        }

        byCodeZA!!.setOnClickListener {
            byCodeZACheckedIcon!!.visibility = View.VISIBLE
            byCodeAZCheckedIcon!!.visibility = View.GONE
            oldestToLatestCheckedIcon!!.visibility = View.GONE
            latestToOldestCheckedIcon!!.visibility = View.GONE
            byNameAZCheckedIcon!!.visibility = View.GONE
            byNameZACheckedIcon!!.visibility = View.GONE
            saveItemsOrder(BY_CODE_ZA)
            setItemsOrderInfo()
            sortCollection(fullCollection)
            if (collectionByQuery.isNotEmpty()) {
                sortCollection(collectionByQuery)
                setGridInformation(collectionByQuery)
            } else {
                setGridInformation(fullCollection)
            }
        }

        byNameAZ!!.setOnClickListener {
            byNameAZCheckedIcon!!.visibility = View.VISIBLE
            oldestToLatestCheckedIcon!!.visibility = View.GONE
            latestToOldestCheckedIcon!!.visibility = View.GONE
            byCodeAZCheckedIcon!!.visibility = View.GONE
            byCodeZACheckedIcon!!.visibility = View.GONE
            byNameZACheckedIcon!!.visibility = View.GONE
            saveItemsOrder(BY_NAME_AZ)
            setItemsOrderInfo()
            sortCollection(fullCollection)
            if (collectionByQuery.isNotEmpty()) {
                sortCollection(collectionByQuery)
                setGridInformation(collectionByQuery)
            } else {
                setGridInformation(fullCollection)
            }
        }

        byNameZA!!.setOnClickListener {
            byNameZACheckedIcon!!.visibility = View.VISIBLE
            oldestToLatestCheckedIcon!!.visibility = View.GONE
            latestToOldestCheckedIcon!!.visibility = View.GONE
            byCodeAZCheckedIcon!!.visibility = View.GONE
            byCodeZACheckedIcon!!.visibility = View.GONE
            byNameAZCheckedIcon!!.visibility = View.GONE
            saveItemsOrder(BY_NAME_ZA)
            setItemsOrderInfo()
            sortCollection(fullCollection)
            if (collectionByQuery.isNotEmpty()) {
                sortCollection(collectionByQuery)
                setGridInformation(collectionByQuery)
            } else {
                setGridInformation(fullCollection)
            }
        }

        val closeSheet = dialog.findViewById<View>(R.id.closeSheet)
        closeSheet!!.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Sorts the caller's list object in place by itemsOrder; adapters see the new order once
     * setGridInformation recreates them over that list.
     */
    private fun sortCollection(collection: List<PictureFullDataFacer>) {

        when (itemsOrder) {
            LATEST_TO_OLDEST -> {
                Collections.sort(collection, CustomComparatorIdLatestToOldest())
            }
            OLDEST_TO_LATEST -> {
                Collections.sort(collection, CustomComparatorIdOldestToLatest())
            }
            BY_CODE_ZA -> {
                Collections.sort(collection, CustomComparatorCodeZA())
            }
            BY_CODE_AZ -> {
                Collections.sort(collection, CustomComparatorCodeAZ())
            }
            BY_NAME_AZ -> {
                Collections.sort(collection, CustomComparatorNameAZ())
            }
            BY_NAME_ZA -> {
                Collections.sort(collection, CustomComparatorNameZA())
            }
            null -> TODO()
        }
    }

    /**
     * Picks the layout from viewNumber and sets the three button icons to match. The emptiness
     * check is on fullCollection, not the argument, so an empty search result still goes to an
     * adapter with zero rows rather than to the empty-collection card.
     */
    private fun setGridInformation(collection: ArrayList<PictureFullDataFacer>) {
        if (fullCollection.size > 0) {
            when (viewNumber) {
                1 -> {
                    binding.buttonVerticalDetailList.setImageResource(R.drawable.ic_view_one_item_primary_dark_color_24dp)
                    binding.buttonListView.setImageResource(R.drawable.ic_view_list_gray_24dp)
                    binding.buttonGalleryView.setImageResource(R.drawable.ic_view_gallery_gray_24dp)
                    showVerticalDetailList(collection)
                }
                2 -> {
                    binding.buttonListView.setImageResource(R.drawable.ic_view_list_primary_dark_color_24dp)
                    binding.buttonVerticalDetailList.setImageResource(R.drawable.ic_view_one_item_gray_24dp)
                    binding.buttonGalleryView.setImageResource(R.drawable.ic_view_gallery_gray_24dp)
                    showList(collection)
                }
                3 -> {
                    binding.buttonGalleryView.setImageResource(R.drawable.ic_view_gallery_primary_dark_color_24dp)
                    binding.buttonVerticalDetailList.setImageResource(R.drawable.ic_view_one_item_gray_24dp)
                    binding.buttonListView.setImageResource(R.drawable.ic_view_list_gray_24dp)
                    showGallery(collection)
                }
            }
        }
        else {
            // Reached only when nothing was passed in: the empty card is shown, and the list card
            // and loader are hidden.
            binding.cardEmptyCollection.visibility = View.VISIBLE
            binding.cardCollection.visibility = View.GONE
            binding.loader.visibility = View.GONE
        }
    }

    private fun setSearchViewListener() {
        binding.fastSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting runs the search and records the query but doesn't redraw, since
            // onQueryTextChange has already drawn that text. Returning false leaves SearchView's
            // default submit handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                currentQuery = query
                doFastSearch(query)
                return false
            }

            // Each change filters fullCollection from scratch, not the previous result, so
            // deleting characters widens the matches again.
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isNotEmpty()) {
                    collectionByQuery.clear()
                    doFastSearch(newText)
                    currentQuery = newText
                    // The floating total shows the match count; empty text restores the full count
                    // and the full list.
                    binding.floatingTotal.text = collectionByQuery.size.toString()
                    setGridInformation(
                        collectionByQuery
                    )
                } else {
                    collectionByQuery.clear()
                    currentQuery = ""
                    binding.floatingTotal.text = fullCollection.size.toString()
                    setGridInformation(
                        fullCollection
                    )
                }
                return false
            }
        })
    }

    /**
     * Case-insensitive substring match on code, name, series, brand and year: an item matches if
     * any one field contains the query, and null fields never match. For query "20", an item whose
     * year is "2019" matches even if no other field does. Results keep fullCollection's current
     * order.
     */
    private fun doFastSearch(query: String) {
        // Logs one analytics event per call, which means once per non-empty text change and once
        // per submit.
        mFirebaseAnalytics!!.logEvent("fastSearch", null)
        val matches: ArrayList<PictureFullDataFacer> = arrayListOf()

        fullCollection.forEach {
            if ((it.pictureCode?.contains(query, ignoreCase = true) == true) ||
                it.pictureName?.contains(query, ignoreCase = true) == true ||
                it.pictureSeries?.contains(query, ignoreCase = true) == true ||
                it.pictureBrand?.contains(query, ignoreCase = true) == true ||
                it.pictureYear?.contains(query, ignoreCase = true) == true
            ) {
                matches.add(it)
            }
        }

        collectionByQuery = matches
    }

    /**
     * The three show methods share one shape: hide the empty card and the other two RecyclerViews,
     * attach a new adapter over the given list, show this view and hide the loader. These layout
     * views are nullable in the binding, so !! throws if the inflated layout lacks them.
     */
    private fun showVerticalDetailList(collection: ArrayList<PictureFullDataFacer>) {
        binding.cardEmptyCollection.visibility = View.GONE
        binding.cardCollection.visibility = View.VISIBLE
        binding.layoutListDetail!!.visibility = View.GONE
        binding.layoutGallery!!.visibility = View.GONE
        binding.layoutVerticalDetailList!!.apply {
            adapter = PictureVerticalDetailListAdapter(
                collection,
                requireActivity(),
                this@CollectionFragment
            )
            // Tells RecyclerView that its own size doesn't depend on adapter content, which spares
            // it a relayout when items change.
            setHasFixedSize(true)
            visibility = View.VISIBLE
        }
        binding.loader.visibility = View.GONE
    }

    private fun showList(collection: ArrayList<PictureFullDataFacer>) {
        binding.cardEmptyCollection.visibility = View.GONE
        binding.cardCollection.visibility = View.VISIBLE
        binding.layoutVerticalDetailList!!.visibility = View.GONE
        binding.layoutGallery!!.visibility = View.GONE
        binding.layoutListDetail!!.apply {
            adapter = PictureListDetailAdapter(
                collection,
                requireActivity(),
                this@CollectionFragment
            )
            // The guard stops a second divider from being added on every redraw, because
            // decorations accumulate on the same RecyclerView.
            if(itemDecorationCount < 1) {
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            }
            visibility = View.VISIBLE
            setHasFixedSize(true)
        }
        binding.loader.visibility = View.GONE
    }

    private fun showGallery(collection: ArrayList<PictureFullDataFacer>) {
        binding.cardEmptyCollection.visibility = View.GONE
        binding.cardCollection.visibility = View.VISIBLE
        binding.layoutVerticalDetailList!!.visibility = View.GONE
        binding.layoutListDetail!!.visibility = View.GONE
        binding.layoutGallery!!.apply {
            adapter = PictureGalleryAdapter(
                collection,
                requireActivity(),
                this@CollectionFragment
            )
            visibility = View.VISIBLE
            setHasFixedSize(true)
        }
        binding.loader.visibility = View.GONE
    }

    /**
     * The checkbox is read at confirm time, before the sheet is dismissed, and every export starts
     * at part 1.
     */
    private fun showExportPDFBottomSheet() {
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.bottom_sheet_export_pdf)
        val confirmExportPDF = dialog.findViewById<View>(R.id.confirmExportPDF)
        val box = dialog.findViewById<CheckBox>(R.id.imagesCheckbox)
        confirmExportPDF!!.setOnClickListener {
            includeImagesInPDF = box!!.isChecked
            dialog.dismiss()
            // This name must follow the "_<n>#" pattern that buildNextPdfFile uses and that the
            // merge loop reads back with ".pdf" appended.
            buildPDF("MiniWheelsCollection_1#")
        }
        val cancel = dialog.findViewById<View>(R.id.cancel)
        cancel!!.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Renders part fileNumber, which is 2 or more, from the current collection. Part 2 starts at
     * item 7 and each later part 270 items further on: part 3 at 277, part 4 at 547, each asking
     * for up to MAX_ITEMS_BY_FILE items. These offsets match the 7 that buildPDF subtracts before
     * counting parts.
     */
    private fun buildNextPdfFile(fileNumber: Int) {
        val start =
            if (fileNumber == 2)
                7
            else
                ((fileNumber - 2) * MAX_ITEMS_BY_FILE) + 7
        val html = BuildHtmlToPdfService().buildNextPDFFile(
            getCurrentCollection(),
            start,
            MAX_ITEMS_BY_FILE,
            includeImagesInPDF
        )
        val fileName = "MiniWheelsCollection_$fileNumber#"
        // A new WebView is made for each part and handed to the view model with the HTML and the
        // cache path; the observer in setObservable continues the chain when partialPDFCreated
        // changes.
        val mWebView = WebView(requireActivity())
        val path = requireActivity().cacheDir.absolutePath
        collectionViewModel.createPartialPDF(
            fileName,
            html,
            mWebView,
            path
        )
    }

    /**
     * Starts an export: shows a non-cancellable progress dialog, clears leftover pdf and tmp files
     * from the cache directory, plans the part count and renders part 1. Only the observer
     * dismisses the dialog, either on error or after merging.
     */
    private fun buildPDF(pdfName: String) {
        progressDialog = ProgressDialog(requireContext())
        progressDialog.setMessage(getString(R.string.labelExportingPDF))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()
        val path = requireActivity().cacheDir.absolutePath
        // Cleanup runs before part 1 so that stale parts from an earlier export can't be merged
        // into this one.
        deleteFiles(path, "pdf")
        deleteFiles(path, "tmp")
        getCurrentCollection()

        // Collections over MAX_ITEMS_BY_FILE get the first part plus the rounded-up quotient of the
        // rest. For 600 items, 593 / 270 at scale 0 rounds up to 3, so there are 4 parts. Smaller
        // collections use 2 parts when over 7 items, otherwise 1.
        if (getCurrentCollection().size > MAX_ITEMS_BY_FILE) {
            val total = BigDecimal(getCurrentCollection().size - 7)
            val rest = BigDecimal(MAX_ITEMS_BY_FILE)
            val division = total.divide(rest, RoundingMode.UP)
            val totalFiles = division + BigDecimal("1")
            numberOfPDFFiles = totalFiles.toInt()
        } else
            numberOfPDFFiles = if (getCurrentCollection().size > 7) 2 else 1

        // Starts at 1 because part 1 is being rendered now; the observer's first Success raises it
        // to 2.
        numberOfCreatedPDFFiles = 1
        // Only the first part receives the query and the localized labels; later parts get just
        // the items and the image flag.
        val data = mapOf(
            "query" to currentQuery
        )
        val labels = mapOf(
            "labelFilter" to getString(R.string.labelFilter),
            "labelListResultSize" to getString(R.string.labelListResultSize)
        )

        val html = BuildHtmlToPdfService().buildFirstPDFFileFromHome(
            data,
            labels,
            getCurrentCollection(),
            includeImagesInPDF
        )

        val mWebView = WebView(requireContext())
        collectionViewModel.createPartialPDF(
            pdfName,
            html,
            mWebView,
            path
        )
    }

    /**
     * Returns the filtered list when it has items, otherwise the full list; the layout buttons and
     * every export step read through this choice.
     */
    private fun getCurrentCollection(): ArrayList<PictureFullDataFacer> {
        return if (collectionByQuery.isEmpty()) fullCollection else collectionByQuery
    }

    /**
     * Deletes each non-directory entry in path that GenericExtFilter(extension) accepts; a missing
     * directory is a no-op. Delete results are only logged, so a file that can't be removed
     * doesn't stop the loop.
     */
    private fun deleteFiles(path: String, extension: String) {
        val file = File(path)
        if (!file.exists()) {
            return
        }
        val files = file.listFiles(GenericExtFilter(extension))
        for (aFilesList in files) {
            if (!aFilesList.isDirectory) {
                var deleted = aFilesList.delete()
                Log.d("PDF Deleted", "Deleted:$deleted")
            }
        }
    }

    /**
     * commit writes synchronously and its result is ignored. The field is updated afterwards, so
     * the setItemsOrderInfo and sortCollection calls that follow use the new order.
     */
    private fun saveItemsOrder(itemsOrder: EnumOrderBy) {
        val sharedPreferences =
            requireActivity().getSharedPreferences("defaultHomeDisplay", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("order", itemsOrder.name)
        editor.commit()
        this.itemsOrder = itemsOrder
    }

    /**
     * Clearing the text and then appending the one matching string leaves exactly one label.
     */
    private fun setItemsOrderInfo() {
        binding.sortInfo.text = ""

        when (itemsOrder) {
            LATEST_TO_OLDEST -> {
                binding.sortInfo.text =
                    binding.sortInfo.text.toString() + getString(R.string.latestToOldestFilterShort)
            }
            OLDEST_TO_LATEST -> {
                binding.sortInfo.text =
                    binding.sortInfo.text.toString() + getString(R.string.oldestToLatestShort)
            }
            BY_CODE_ZA -> {
                binding.sortInfo.text =
                    binding.sortInfo.text.toString() + getString(R.string.byCodeZA)
            }
            BY_CODE_AZ -> {
                binding.sortInfo.text =
                    binding.sortInfo.text.toString() + getString(R.string.byCodeAZ)
            }
            BY_NAME_AZ -> {
                binding.sortInfo.text =
                    binding.sortInfo.text.toString() + getString(R.string.byNameAZ)
            }
            BY_NAME_ZA -> {
                binding.sortInfo.text =
                    binding.sortInfo.text.toString() + getString(R.string.byNameZA)
            }
            null -> TODO()
        }
    }

    /**
     * Only the tapped position goes in the Intent. The list the adapter showed is first serialized
     * to a cache file by writeSettings, so it is written before the activity starts.
     */
    override fun onPicClicked(holder: PicFullDataHolder, position: Int, pics: ArrayList<PictureFullDataFacer>) {
        val intent = Intent(context, HomePictureBrowserActivity::class.java)
        val b = Bundle()
        writeSettings(pics)
        b.putInt("position", position)
        intent.putExtras(b)
        // Suppresses the activity transition animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        requireContext().startActivity(intent)
    }

    override fun onGoEditButtonClicked(miniatureCode: String) {
        val intent = Intent(requireActivity(), ChangeDeleteActivity::class.java)
        val b = Bundle()
        b.putString("code", miniatureCode)
        intent.putExtras(b)
        // Setting the flags to 0 clears any flags, so this is a plain start.
        intent.setFlags(0)
        startActivity(intent)
    }

    /**
     * Serializes the whole list to the file miniaturestemp with Java serialization, overwriting
     * the file on each call. ArrayList is serializable, so this works only if PictureFullDataFacer
     * and everything it holds are serializable too; otherwise NotSerializableException lands in
     * the Exception branch and is printed.
     */
    fun writeSettings(miniatures: ArrayList<PictureFullDataFacer>) {
        val path = requireContext().cacheDir.absolutePath
        val folder = File("${path}temp")
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val file = File(folder, "miniaturestemp")
        var fos: FileOutputStream? = null
        var os: ObjectOutputStream? = null
        try {
            fos = FileOutputStream(file)
            os = ObjectOutputStream(fos)
            os.writeObject(miniatures)
            try {
                fos.flush()
                fos.close()
                os.flush()
                os.close()
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                fos?.flush()
                fos!!.close()
                os?.flush()
                os!!.close()
            } catch (e1: Exception) {
            }
        } catch (e: Throwable) {
            // Exception is caught first, so this branch only sees Errors: it tries to close both
            // streams and then rethrows.
            try {
                fos?.flush()
                fos!!.close()
                os?.flush()
                os!!.close()
            } catch (e1: Exception) {
            }
            throw e
        }
    }

    /**
     * Both keys are read back in onViewCreated; the order is stored by name and can be null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("viewNumber", viewNumber)
        outState.putString("itemsOrder", itemsOrder?.name)
    }

    /**
     * Releases the view hierarchy held by the binding; binding must not be read after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
