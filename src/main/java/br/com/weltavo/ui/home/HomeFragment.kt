/*
 * Loads the user's miniatures through MainViewModel, matches each one to an image file on shared
 * storage through MediaStore, and shows the result in two tabs: a collection list and a summary.
 * onCreateView builds the binding and view model. onViewCreated then reads the saved sort order,
 * registers the observer and starts the load. On a successful load the observer runs
 * writeSettings, getAllImagesByFolder and the two summary generators in that order, then
 * setupViews passes the results to the child fragments as arguments. Image lookup depends on
 * checkPermissions; when a permission is missing, the lookup returns an empty list at once instead
 * of waiting for the user's answer.
 */
package br.com.weltavo.ui.home

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import br.com.weltavo.R
import br.com.weltavo.application.WeltaVoApplication
import br.com.weltavo.databinding.FragmentHomeBinding
import br.com.weltavo.domain.Miniature
import br.com.weltavo.ui.home.dto.SummaryBrandCollectionDTO
import br.com.weltavo.ui.home.dto.SummaryCollectionDTO
import br.com.weltavo.util.CustomComparatorCodeAZ
import br.com.weltavo.util.CustomComparatorCodeZA
import br.com.weltavo.util.CustomComparatorIdLatestToOldest
import br.com.weltavo.util.CustomComparatorIdOldestToLatest
import br.com.weltavo.util.CustomComparatorNameAZ
import br.com.weltavo.util.CustomComparatorNameZA
import br.com.weltavo.util.EnumOrderBy
import br.com.weltavo.util.PictureFullDataFacer
import br.com.weltavo.util.service.summary.BrandsSummaryGenerator
import br.com.weltavo.util.service.summary.CollectionSummaryGenerator
import br.com.weltavo.viewmodel.ResultOf
import com.google.android.material.tabs.TabLayoutMediator
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.Collections
import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [HomeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var _binding: FragmentHomeBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private var param2: String? = null

    /**
     * Keyed by miniature code. getAllImagesByFolder removes every entry it matches to an image, so
     * after a load this map keeps only the miniatures that had no image.
     */
    private lateinit var miniatures: HashMap<String, Miniature>
    private var qtdItem: Int = 0

    /**
     * Read from the arguments in onCreate; newInstance supplies an empty Bundle, so it stays null
     * on that path.
     */
    private var fullCollection: String? = null

    var folderPath: String? = null

    private lateinit var mainViewModel: MainViewModel

    /**
     * Chooses the comparator used in getAllImagesByFolder and must be set before the load result
     * arrives.
     */
    private var itemsOrder: EnumOrderBy? = null

    var allPictures: ArrayList<PictureFullDataFacer> = arrayListOf()

    var summaryBrandsList: ArrayList<SummaryBrandCollectionDTO> = arrayListOf()
    private lateinit var collectionSummary: SummaryCollectionDTO


    /**
     * Reads "order" from the private "defaultHomeDisplay" preferences, falling back to
     * LATEST_TO_OLDEST, and also stores the result in itemsOrder. EnumOrderBy.valueOf throws if
     * the stored string is not an enum constant name.
     */
    private fun getDefaultOrderPreferences(): EnumOrderBy {
        val order = requireActivity().getSharedPreferences("defaultHomeDisplay", Context.MODE_PRIVATE)
            .getString("order", EnumOrderBy.LATEST_TO_OLDEST.name)
        return EnumOrderBy.valueOf(order!!).also { orderBy -> this.itemsOrder = orderBy }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            fullCollection = it.getString("fullCollection")
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        // The view model is built by calling the factory directly rather than through a
        // ViewModelProvider, so this call does not keep it in the fragment's ViewModelStore.
        mainViewModel = MainViewModelFactory((requireActivity().application as WeltaVoApplication).collectionRepository, (requireActivity().application as WeltaVoApplication).wishListRepository).create(MainViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.progressBar.visibility = View.VISIBLE
        // Must run before the load is triggered so the sort order is ready when the images are
        // built.
        itemsOrder = getDefaultOrderPreferences()
        // Registered before getAllMiniaturesFromCollection so the first result reaches the
        // observer.
        setObservable()
        // Temporary adapter; setupViews replaces it with one that has the collection and summary
        // pages.
        binding.pager.adapter = TabViewPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        mainViewModel.getAllMiniaturesFromCollection()
    }

    private fun setObservable() {
        mainViewModel.allMiniatures.observe(viewLifecycleOwner
        ) { result ->
            when (result) {
                is ResultOf.Success -> {
                    // Throws if a Success result carries null data.
                    miniatures = result.data!!
                    qtdItem = miniatures.size
                    // With zero miniatures, allPictures and summaryBrandsList keep their current
                    // values and collectionSummary stays uninitialized, which setupViews handles
                    // by checking allPictures.
                    if(qtdItem > 0) {
                        // Must come before getAllImagesByFolder, which removes entries from this
                        // same map; written later, the file would hold only the unmatched
                        // miniatures.
                        writeSettings(miniatures)
                        folderPath = MainActivity.BASE_PATH + "/MiniWheels/media/Miniwheels Images/"
                        // allPictures is cleared just above, so the isEmpty check always passes
                        // and the lookup reruns on every emission.
                        allPictures = arrayListOf()
                        if (allPictures.isEmpty()) {
                            allPictures = getAllImagesByFolder(folderPath!!, miniatures)
                            summaryBrandsList = BrandsSummaryGenerator(allPictures).generateBrandsSummary()
                            collectionSummary = CollectionSummaryGenerator(allPictures).generateCollectionsSummary()
                        }
                    }
                    setupViews()
                    binding.progressBar.visibility = View.GONE
                }
                is ResultOf.Error -> {
                    binding.progressBar.visibility = View.GONE
                    Log.e("GET_ALL_MINIATURES", result.throwable.message.toString())
                }

            }
        }
    }

    /**
     * Returns an empty list without sorting when checkPermissions fails. Otherwise it returns one
     * entry for each matched image plus one for each miniature left in the map.
     */
    fun getAllImagesByFolder(path: String, miniatures: HashMap<String, Miniature>): ArrayList<PictureFullDataFacer> {
        val listOfAllImages: ArrayList<PictureFullDataFacer> = ArrayList<PictureFullDataFacer> ()
        if (checkPermissions()) {
            var absolutePathOfImage: String
            val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.TITLE)
            // The LIKE pattern wraps path in %, so it matches any image whose DATA path contains
            // path anywhere, including files in subfolders.
            val cursor = requireContext().contentResolver.query(uri,
                projection, MediaStore.MediaColumns.DATA + " like ? ",
                arrayOf("%$path%"),
                null
            )
            try {
                // A null cursor throws here and the catch below handles it, so the method then
                // returns an empty list.
                cursor!!.moveToFirst()
                if( cursor.count > 0 ) {
                    do {
                        absolutePathOfImage = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                        // The image file name (without extension) is the miniature code
                        val code = absolutePathOfImage.replace(path, "").split(".")[0]
                        // Removing the entry keeps each miniature to one entry: a second file with
                        // the same code, such as AB12.png after AB12.jpg, finds null and is
                        // skipped.
                        val data = miniatures.remove(code)
                        if (data != null) {
                            listOfAllImages.add(PictureFullDataFacer(data.id, data.code, data.name, data.serie, absolutePathOfImage, data.brand, data.year, data.number))
                        }
                    } while (cursor.moveToNext())
                }
                cursor.close()
                // Miniatures without a matching image get the expected image path
                for (data in miniatures.values) {
                    // Unmatched miniatures get the path their image would have as a .jpg in the
                    // folder, whether or not that file exists.
                    listOfAllImages.add(PictureFullDataFacer(data.id, data.code, data.name, data.serie,"$path${data.code}.jpg", data.brand, data.year, data.number))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Sorts in place; for other values the list stays in cursor order followed by the
            // unmatched entries.
            when (itemsOrder) {
                EnumOrderBy.LATEST_TO_OLDEST -> { listOfAllImages.let { list -> Collections.sort(list, CustomComparatorIdLatestToOldest()) } }
                EnumOrderBy.OLDEST_TO_LATEST -> { listOfAllImages.let { list -> Collections.sort(list, CustomComparatorIdOldestToLatest()) } }
                EnumOrderBy.BY_CODE_ZA -> { listOfAllImages.let { list -> Collections.sort(list, CustomComparatorCodeZA()) } }
                EnumOrderBy.BY_CODE_AZ -> { listOfAllImages.let { list -> Collections.sort(list, CustomComparatorCodeAZ()) } }
                EnumOrderBy.BY_NAME_AZ -> { listOfAllImages.let { list -> Collections.sort(list, CustomComparatorNameAZ()) } }
                EnumOrderBy.BY_NAME_ZA -> { listOfAllImages.let { list -> Collections.sort(list, CustomComparatorNameZA()) } }
                null -> TODO()
                else -> {}
            }
        }

        return listOfAllImages
    }

    /**
     * The directory name is cacheDir's path with "temp" appended and no separator, so a cache path
     * ".../cache" gives the directory ".../cachetemp".
     */
    fun writeSettings(miniatures: HashMap<String, Miniature>) {
        val path = requireContext().cacheDir.absolutePath
        val dir = File("${path}temp")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, "miniaturestemp")

        var fileOut: FileOutputStream? = null
        var objectOut: ObjectOutputStream? = null
        try {
            fileOut = FileOutputStream(file)
            objectOut = ObjectOutputStream(fileOut)
            // Serializes the whole map, so HashMap and every Miniature must be serializable; a
            // NotSerializableException is an IOException and is caught above.
            objectOut.writeObject(miniatures)
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fileOut?.flush()
                fileOut!!.close()
                objectOut?.flush()
                objectOut!!.close()
            } catch (e: Exception) {
                // errors while closing are ignored
            }
        }
    }

    /**
     * Returns true only when every permission is granted. Otherwise it shows a rationale dialog or
     * requests the permissions directly, and returns false without waiting for the result.
     */
    private fun checkPermissions(): Boolean{
        //if checkPermission() is false its automatically asks for permission
        val permissionsNeeded = ArrayList<String>()
        val permissionsList = ArrayList<String>()

        // READ_EXTERNAL_STORAGE is requested only up to API 32, READ_MEDIA_IMAGES from API 33, and
        // WRITE_EXTERNAL_STORAGE only up to API 29.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            if (!addPermissions(permissionsList, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsNeeded.add(getString(R.string.permissionReadExternalStorage))
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!addPermissions(permissionsList, android.Manifest.permission.READ_MEDIA_IMAGES)) {
                permissionsNeeded.add(getString(R.string.permissionReadExternalStorage))
            }
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (!addPermissions(permissionsList, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsNeeded.add(getString(R.string.permissionWriteExternalStorage))
            }
        }

        // permissionsList holds every permission not granted. permissionsNeeded holds only the
        // labels of those for which addPermissions returned false, meaning no rationale is
        // expected.
        if (permissionsList.size > 0) {
            if (permissionsNeeded.size > 0) {
                // Need Rationale
                var message = getString(R.string.permissionMessage) + " " + permissionsNeeded[0]
                for (i in 1 until permissionsNeeded.size) {
                    message = message + ", " + permissionsNeeded[i]
                }
                showMessageOKCancel(message
                ) { dialog, which ->
                    ActivityCompat.requestPermissions(requireActivity(), permissionsList.toTypedArray(),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_CREATE_FOLDERS)
                }
                // Returns while the dialog is still showing; the request is sent only if the user
                // taps OK.
                return false
            }
            // Reached when permissions are missing but each one expects a rationale; the request
            // is sent straight away with no dialog.
            ActivityCompat.requestPermissions(requireActivity(), permissionsList.toTypedArray(),
                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_CREATE_FOLDERS)
            return false
        }
        return true
    }

    /**
     * The negative button has no listener, so Cancel only closes the dialog and no permission is
     * requested.
     */
    fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.labelOk), okListener)
            .setNegativeButton(getString(R.string.labelCancel), null)
            .create()
            .show()
    }

    /**
     * Adds permission to the list whenever it is not granted. Returns true if it is granted, or if
     * it is not granted but a rationale should be shown. Returns false if it is not granted and no
     * rationale is expected, which covers a first request or a permanent denial.
     */
    private fun addPermissions(permissionsList: ArrayList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission))
                return false
        }
        return true
    }

    /**
     * Runs on each successful load and builds a new adapter and new child fragments each time,
     * passing data through their argument bundles.
     */
    private fun setupViews() {
        val vpSimpleFragmentAdapter = TabViewPageAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)

        val fragmentCollection = CollectionFragment()
        val bundleCollection = Bundle()
        bundleCollection.putParcelableArrayList("collection", allPictures)
        fragmentCollection.arguments = bundleCollection

        val fragmentSummary = SummaryFragment()
        val bundleSummary = Bundle()
        bundleSummary.putParcelableArrayList("summary", summaryBrandsList)
        // collectionSummary is assigned only when matched images exist, so this check keeps
        // setupViews from reading it uninitialized; with no pictures the summary tab gets only the
        // brand list.
        if (allPictures.isNotEmpty()) {
            bundleSummary.putString("total", collectionSummary.total.toString())
            bundleSummary.putString("equals", collectionSummary.equals.toString())
            bundleSummary.putString("totalWithEquals", collectionSummary.totalWithEquals.toString())

            bundleSummary.putParcelableArrayList("collection", allPictures)
        }

        fragmentSummary.arguments = bundleSummary

        // Position 0 is the collection page and position 1 is the summary page; the tabs array
        // gives titles at the same positions.
        vpSimpleFragmentAdapter.fragments = arrayOf<Fragment>(fragmentCollection, fragmentSummary)
        vpSimpleFragmentAdapter.tabs = arrayOf<String>(getString(R.string.labelCollection), getString(R.string.labelSummary))
        binding.pager.adapter = vpSimpleFragmentAdapter
        // The mediator reads tab titles by pager position from the adapter's tabs array.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = vpSimpleFragmentAdapter.tabs[position]
        }.attach()
    }


    /**
     * Observers registered with viewLifecycleOwner stop here along with the view, so no result
     * arrives after the binding is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    /**
     * newInstance ignores both parameters and sets an empty argument Bundle.
     */
    companion object {
        /**
         * Factory method that creates a new instance of this fragment.
         *
         * @return A new instance of fragment HomeFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HomeFragment().apply {
                arguments = Bundle()
            }
        /**
         * Request code sent with both requestPermissions calls in checkPermissions.
         */
        private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_CREATE_FOLDERS = 124
        private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_CONSULT = 127
    }

}
