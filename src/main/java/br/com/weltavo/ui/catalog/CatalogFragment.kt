/*
 * Shows a searchable list of catalog items for the selected brand and opens a full-screen browser
 * when a picture is tapped. On view creation it reads display and order preferences, wires the
 * search box and brand list, and may show a one-time tip sheet. Each search starts a
 * CatalogFastSearch task that loads the brand's items into hotWheels once, filters them by part
 * number, name or series, and turns matches into PictureCatalogFacer objects. On the main thread
 * the task stores them in allPictures and rebinds the list adapter. onStart repeats the search
 * with the current query, and selectBrand empties hotWheels so the next search reloads.
 */
package br.com.weltavo.ui.catalog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Bundle
import android.transition.Fade
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment

import br.com.weltavo.R
import br.com.weltavo.bean.MiniatureBean
import br.com.weltavo.databinding.FragmentCatalogBinding
import br.com.weltavo.dialog.CatalogHelpDialogFragment
import br.com.weltavo.fragments.PictureCatalogBrowserFragment
import br.com.weltavo.util.BrandFacer
import br.com.weltavo.util.BrandsListAdapter
import br.com.weltavo.util.BrandsListClickListener
import br.com.weltavo.util.EnumOrderBy
import br.com.weltavo.util.PicCatalogHolder
import br.com.weltavo.util.PictureCatalogFacer
import br.com.weltavo.util.PictureCatalogListDetailAdapter
import br.com.weltavo.util.catalog.dto.HotWheelsDTO
import br.com.weltavo.util.catalog.service.FindItemInCatalog
import br.com.weltavo.util.itemCatalogClickListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A simple [Fragment] subclass.
 * Use the [CatalogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The fragment passes itself as the click listener to both the brand adapter and the picture list
 * adapter.
 */
class CatalogFragment : Fragment(), itemCatalogClickListener, BrandsListClickListener {
    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null


    /**
     * Not read or written by the code below.
     */
    var miniatures: Map<String, MiniatureBean>? = null
    /**
     * Filled from the "order" preference in onViewCreated.
     */
    var itemsOrder: EnumOrderBy? = null
    var viewNumber = 0
    var fullScreenSelected = false

    /**
     * Assigned only in CatalogFastSearch.onPostExecute, before showList reads it, so the lateinit
     * is set by the time the list is built.
     */
    lateinit var allPictures: ArrayList<PictureCatalogFacer>
    /**
     * Cache of every item for brandNameSelected. An empty list means the next search loads the
     * brand again.
     */
    private var hotWheels: List<HotWheelsDTO> = ArrayList()
    /**
     * Brand name passed to the catalog lookup until a brand is tapped.
     */
    private var brandNameSelected = "hotwheels"
    /**
     * Starts at 0, the first entry (HotWheels), so tapping it first keeps the cache.
     */
    private var previousBrandSelected = 0

    var mFirebaseAnalytics: FirebaseAnalytics? = null

    private var _binding: FragmentCatalogBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    var load: ProgressBar? = null
    var folderName: TextView? = null
        private set
    var qtdItem = 0

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CatalogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is not attached to the container and lives until onDestroyView clears it.
        _binding = FragmentCatalogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        binding.loader.visibility = View.VISIBLE
        binding.progressBar.visibility = View.INVISIBLE
        // Both getters also assign their field, so the assignments here repeat that work.
        viewNumber = getDefaultHomeDisplayPreferences()
        itemsOrder = getDefaultOrderPreferences()
        setSearchViewListener()
        val brands = arrayListOf(
            BrandFacer("HotWheels"),
            BrandFacer("MatchBox")
        )
        binding.brandsList.adapter = BrandsListAdapter(brands, requireContext(), this)
        binding.loader.visibility = View.GONE
        // The tip appears on every view creation until the user ticks "don't show again".
        if(isShowQuickTip()){
            showCatalogFunctionInfo()
        }
    }

    /**
     * Defaults to true, so a fresh install shows the tip.
     */
    private fun isShowQuickTip(): Boolean {
        val sharedPref = requireContext().getSharedPreferences(
            "showQuickTip",
            Context.MODE_PRIVATE
        )
        return sharedPref.getBoolean("showCatalogInfoQuickTip", true)
    }

    private fun showCatalogFunctionInfo() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        // Expands the sheet fully once shown so the whole tip is visible without dragging.
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from<FrameLayout?>(bottomSheet!!).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_new_catalog_function)

        val btnOk = bottomSheetDialog.findViewById<MaterialButton>(R.id.exportedButtonOk)
        // The opt-out is written with commit, which saves synchronously, before the help dialog
        // opens. The help dialog opens whether or not the box was ticked.
        btnOk!!.setOnClickListener {
            val dontShowAgain = bottomSheetDialog.findViewById<AppCompatCheckBox>(R.id.dontShowMessageAgain)
            if (dontShowAgain!!.isChecked) {
                val sharedPref = requireActivity().getSharedPreferences(
                    "showQuickTip",
                    Context.MODE_PRIVATE
                )
                val editor = sharedPref.edit()
                editor.putBoolean("showCatalogInfoQuickTip", false)
                editor.commit()
            }
            showCatalogHelpDialog()
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Submit and every text change both start a new search, so typing "abc" runs three tasks.
     * While offline, each keystroke shows another error dialog. Returning false leaves
     * SearchView's default handling in place.
     */
    fun setSearchViewListener() {
        binding.catalogFastSearch.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                if (isInternetAvailable()) {
                    doFastSearch(query)
                    return false
                } else {
                    showMessageOK(
                        getString(R.string.internetConnectionError),
                        DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (isInternetAvailable()) {
                    doFastSearch(newText)
                    return false
                } else {
                    showMessageOK(
                        getString(R.string.internetConnectionError),
                        DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                }
                return false
            }
        })
    }

    private fun showMessageOK(message: String, okListener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.labelOk), okListener)
            .create()
            .show()
    }

    /**
     * True when the mobile or Wi-Fi network is connected or connecting. Other network types are
     * not checked.
     */
    private fun isInternetAvailable(): Boolean {

        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.isConnectedOrConnecting == true ||
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnectedOrConnecting == true
    }

    /**
     * An AsyncTask instance can run only once, so each search builds a new one.
     */
    fun doFastSearch(query: String) {
        CatalogFastSearch(query, requireContext()).execute()
    }

    /**
     * An inner class, so it reads and replaces the fragment's hotWheels and allPictures directly.
     */
    inner class CatalogFastSearch(private val query: String, val context: Context) :
        AsyncTask<AppCompatActivity, Void, Int>() {
        private val pictures = ArrayList<PictureCatalogFacer>()

        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun doInBackground(vararg params: AppCompatActivity?): Int {

            // Loads the catalog only on the first search after start or after a brand change.
            // Later searches filter the cached list.
            if (hotWheels.isEmpty()) {
                hotWheels = FindItemInCatalog().getHotWheelsItems(brandNameSelected, context)
            }

            val filteredPictures = mutableListOf<HotWheelsDTO>()

            // A blank query leaves the result empty, so clearing the search box empties the list.
            if (query.isNotBlank()) {
                for (item in hotWheels) {
                    // Checks run in order: part number, then name, then series. The continue
                    // statements add an item only once, even if it matches both its code and its
                    // name.
                    if (item.partNumber.contains(query, ignoreCase = true)) {
                        // The cached item's series is rewritten in place. A second pass adds
                        // nothing because the series already contains seriesItem.
                        item.series = completeSeriesInfo(item)
                        filteredPictures.add(item)
                        continue
                    }
                    if (item.name.contains(query, ignoreCase = true)) {
                        item.series = completeSeriesInfo(item)
                        filteredPictures.add(item)
                        continue
                    }
                    if (item.series?.contains(query, ignoreCase = true) == true) {
                        item.series = completeSeriesInfo(item)
                        filteredPictures.add(item)
                    }
                }
            }
            // Each run fills its own list. onPostExecute hands it to the adapter on the main
            // thread, so a later run never changes a list already shown.
            filteredPictures.forEach {
                val pictureInfo = PictureCatalogFacer()
                // Name, series and year may hold the literal text "null", which is shown as empty.
                pictureInfo.setPictureName(if (it.name != "null") it.name else "")
                pictureInfo.setPictureCode(it.partNumber)
                pictureInfo.setSeries(if (it.series != "null") it.series else "")
                pictureInfo.setPicturePath(it.photoUrl)
                pictureInfo.setBrand(it.brand)
                pictureInfo.setYear(if (it.year != "null") it.year else "")
                pictures.add(pictureInfo)
            }
            // The result value is not used by onPostExecute.
            return 1
        }

        override fun onPostExecute(result: Int) {
            super.onPostExecute(result)
            // Results are stored even when no view exists, so a later showList can use them.
            allPictures = pictures
            // The view may be gone by now (a picture opened or the screen left); onStart searches again.
            if (_binding != null) setGridInformation()
        }
    }

    fun setGridInformation() {
        showList()
    }

    fun getDefaultHomeDisplayPreferences(): Int {
        val sharedPref = requireActivity().getSharedPreferences(
            "defaultHomeDisplay",
            Context.MODE_PRIVATE
        )
        // Defaults to 1 when the "option" preference was never saved.
        viewNumber = sharedPref.getInt("option", 1)
        return viewNumber
    }

    fun getDefaultOrderPreferences(): EnumOrderBy {
        val sharedPref = requireActivity().getSharedPreferences(
            "defaultHomeDisplay",
            Context.MODE_PRIVATE
        )
        // valueOf throws IllegalArgumentException if the stored text is not an EnumOrderBy
        // constant name. The default is LATEST_TO_OLDEST.
        itemsOrder =
            EnumOrderBy.valueOf(sharedPref.getString("order", EnumOrderBy.LATEST_TO_OLDEST.name)!!)
        return itemsOrder!!
    }

    override fun onStart() {
        super.onStart()
        // Runs whenever the fragment becomes visible, including after Back from the picture
        // browser, and rebuilds the list from the query still in the box.
        updateSearch()
    }

    fun updateSearch() {
        val itemToFind = binding.catalogFastSearch.query.toString()
        CatalogFastSearch(itemToFind, requireContext()).execute()
    }

    /**
     * The browser gets the whole displayed list and the tapped position, so it can page from that
     * item.
     */
    override fun onPicClicked(holder: PicCatalogHolder, position: Int, pics: ArrayList<PictureCatalogFacer>) {
        fullScreenSelected = true
        val picDisplayFragment = PictureCatalogBrowserFragment(
            pics,
            position, requireContext()
        )
        picDisplayFragment.enterTransition = Fade()
        picDisplayFragment.exitTransition = Fade()
        // The shared element name is the position plus "picture", e.g. "3picture". Adding the
        // transaction to the back stack, with the browser as primary navigation fragment (so Back
        // reaches it before the navigation host), lets Back close it and return to the list.
        requireActivity().supportFragmentManager.beginTransaction()
            .addSharedElement(holder.picture, position.toString() + "picture")
            .replace(R.id.catalogDisplayContainer, picDisplayFragment)
            .setPrimaryNavigationFragment(picDisplayFragment)
            .addToBackStack(null).commit()
    }

    /**
     * This overload has an empty body.
     */
    override fun onPicClicked(pictureFolderPath: String?, folderName: String?) {
    }

    /**
     * Appends seriesItem after a space only when it is non-blank and not already part of series; a
     * missing series gives seriesItem alone.
     */
    private fun completeSeriesInfo(item: HotWheelsDTO): String {
        // Example: series "Mainline" and seriesItem "3/10" give "Mainline 3/10". A null series
        // with "3/10" gives "3/10". "Mainline 3/10" with "3/10" stays unchanged.
        return "${item.series.orEmpty()}${
            if (!item.seriesItem.isNullOrBlank() && !item.series.orEmpty().contains(item.seriesItem!!)) {
                (if (item.series.isNullOrEmpty()) "" else " ") + item.seriesItem
            } else ""
        }"
    }

    fun showList() {
        // The !! depends on onViewCreated having set the analytics instance. An event is logged
        // each time the list is rebuilt.
        mFirebaseAnalytics!!.logEvent("showCatalogList", null)
        // A new adapter is built for every search result instead of updating the old one.
        binding.catalogLayoutListDetail.adapter =
            PictureCatalogListDetailAdapter(
                allPictures,
                requireContext(), this
            )
        binding.catalogLayoutListDetail.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> requireActivity().onBackPressed()
            R.id.help -> showCatalogHelpDialog()
        }
        // Returns true for every item, including ids not handled above.
        return true
    }

    private fun showCatalogHelpDialog() {
        val helpDialog = CatalogHelpDialogFragment()
        // The dialog is shown through the activity's fragment manager under the tag "Help dialog".
        helpDialog.show(requireActivity().supportFragmentManager,
                "Help dialog"
            )
    }

    /**
     * The brand name is always recorded. The cache is cleared only when the position changes.
     * Example: moving from 0 to 1 with the query "camaro" empties hotWheels and searches again.
     * Tapping 1 a second time changes nothing else. With a blank query, the reload waits for the
     * next search.
     */
    override fun selectBrand(brandName: String, position: Int) {
        brandNameSelected = brandName
        if (previousBrandSelected != position) {
            hotWheels = listOf()
            if (binding.catalogFastSearch.query.toString().isNotBlank()) {
                doFastSearch(binding.catalogFastSearch.query.toString())
            }
            previousBrandSelected = position
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, CatalogFastSearch sees a null _binding and skips building the list.
        _binding = null
    }
}
