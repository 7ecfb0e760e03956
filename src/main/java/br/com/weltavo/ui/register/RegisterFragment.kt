/*
 * Registers a miniature from a form and a set of image slots. Registration chains three
 * asynchronous RegisterViewModel steps: findByCode, findLastMiniatureId and insert. Each step
 * answers on a LiveData observed in setObservable, and only a successful insert writes the images
 * and clears the form. Images live in three parallel lists indexed by imageCurrentPosition and are
 * redrawn in a horizontal pager by updateRecyclerView. Camera and gallery buttons first secure the
 * permissions the API level needs, then open a crop screen whose result fills the current slot. A
 * name argument prefills the form and downloads its image.
 */
package br.com.weltavo.ui.register

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.transition.Fade
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import br.com.weltavo.R
import br.com.weltavo.adapter.LinePagerIndicatorDecoration
import br.com.weltavo.adapter.RecyclerViewImageRegisterChangeDeleteAdapter
import br.com.weltavo.adapter.RegisterChangeDeleteIndicatorHolder
import br.com.weltavo.application.WeltaVoApplication
import br.com.weltavo.databinding.FragmentRegisterBinding
import br.com.weltavo.domain.Miniature
import br.com.weltavo.exception.MiniatureAlreadyExistsException
import br.com.weltavo.fragments.PictureRegisterChangeDeleteBrowserFragment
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
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Implements the thumbnail click listener so that tapping a picture in the pager opens the full
 * picture browser through onPicClicked.
 */
class RegisterFragment: Fragment(), ItemRegisterChangeDeleteClickListener {

    private var mCurrentPhotoPath: String? = null
    private var bitmap: Bitmap? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    private lateinit var registerViewModel: RegisterViewModel

    /**
     * Target file paths, index for index with newImages; createNewImages writes each non-null
     * bitmap to the path at the same index.
     */
    private var newImagesPath: ArrayList<String> = arrayListOf()
    /**
     * Picked or downloaded bitmaps. A null entry is an empty slot shown as a placeholder, and the
     * add button refuses another slot while one exists.
     */
    private var newImages: ArrayList<Bitmap?> = arrayListOf()

    /**
     * What the pager displays, one entry per slot: null for a placeholder, the cropped image's Uri
     * path, or a cache file path. It is kept the same length as newImages.
     */
    private var imagesPathToShow: ArrayList<String?> = arrayListOf()

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if it is read outside that
     * window, for example from a late callback.
     */
    private var _binding: FragmentRegisterBinding? = null
    private val binding get() = _binding!!

    /**
     * These request codes tell onRequestPermissionsResult whether to continue with the camera or
     * with the gallery once the answers come back.
     */
    private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_CAMERA = 124
    private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_EXTERNAL_STORAGE = 125

    /**
     * Index into all three image lists for the slot in view. It is updated by scroll, the arrow
     * buttons and the pager's idle scroll listener.
     */
    private var imageCurrentPosition: Int = 0
    private var scrollDirection = 0

    private var param1: String? = null
    private var param2: String? = null
    private var nameParam: String? = null
    private var codeParam: String? = null
    private var seriesParam: String? = null
    private var brandParam: String? = null
    private var yearParam: String? = null
    private var imageUrlParam: String? = null

    /**
     * Builds the crop screen intent for a camera capture and ignores the launch input. parseResult
     * yields the cropped image's Uri, or null when the crop returned no result.
     */
    private val cameraResultContract = object : ActivityResultContract<Any?, Uri?>() {

        override fun createIntent(context: Context, input: Any?): Intent {
            return CropCameraImage.activity()
                .setCropMenuCropButtonTitle(getString(R.string.labelCropperMenu)).getIntent(requireContext())
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return CropCameraImage.getActivityResult(intent)?.uri
        }
    }
    /**
     * A null Uri, such as from a cancelled crop, leaves every slot untouched.
     */
    private val launcherCamera = registerForActivityResult(cameraResultContract) { uri ->
        if (uri != null) {
            getImageFromUri(uri)
        }
    }

    private val galleryResultContract = object : ActivityResultContract<Any?, Uri?>() {

        override fun createIntent(context: Context, input: Any?): Intent {
            return CropGalleryImage.activity()
                .setCropMenuCropButtonTitle(getString(R.string.labelCropperMenu)).getIntent(requireContext())
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return CropGalleryImage.getActivityResult(intent)?.uri
        }
    }
    private val launcherGallery = registerForActivityResult(galleryResultContract) { uri ->
        if (uri != null) {
            getImageFromUri(uri)
        }
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Any of the six strings may be null or empty; a non-empty name switches setData into prefill
     * mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            nameParam = it.getString("name")
            codeParam = it.getString("code")
            seriesParam = it.getString("series")
            brandParam = it.getString("brand")
            yearParam = it.getString("year")
            imageUrlParam = it.getString("imageUrl")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)

        // The repository comes from the application object, which must be a WeltaVoApplication or
        // the cast throws.
        val collectionRepository = (requireActivity().application as WeltaVoApplication).collectionRepository
        val viewModelFactory = RegisterViewModelFactory(collectionRepository)
        // The view model is taken straight from the factory rather than through a
        // ViewModelProvider, and it is requested again with each new view.
        registerViewModel = viewModelFactory.create(RegisterViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        mFirebaseAnalytics!!.logEvent("registerActivity", null)

        // PagerSnapHelper settles the horizontal list on single items, so the idle listener in
        // updateRecyclerView can read the slot from the first completely visible position.
        binding.indicatorRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.indicatorRecycler)
        binding.indicatorRecycler.addItemDecoration(LinePagerIndicatorDecoration())

        // Listeners are attached before setData, so the setText calls in prefill mode already fire
        // the code watcher that recomputes newImagesPath. The observers that drive registration
        // come last.
        setListeners()
        setData()
        setObservable()
    }

    /**
     * Starts from empty lists and an empty pager, then picks a mode. With no name, one empty slot
     * is opened. With a name, the form is filled from the arguments and a non-empty image URL is
     * fetched in the background.
     */
    private fun setData() {
        newImages = arrayListOf()
        newImagesPath = arrayListOf()
        imagesPathToShow = arrayListOf()
        updateRecyclerView(imagesPathToShow)

        if (nameParam.isNullOrEmpty()) {
            // Gives slot 0 its entry in newImagesPath, derived by RetrieveImagesPath from the code
            // text as it is at this moment.
            newImagesPath = RetrieveImagesPath().addImagePathByPosition(newImagesPath, binding.codeField.text.toString())

            newImages.add(null)
            imagesPathToShow.add(null)

            binding.indicatorRecycler.hasFixedSize()
            updateRecyclerView(imagesPathToShow)

        } else {

            // The button is hidden here and shown again in GetImageFromUrl.onPostExecute, once the
            // downloaded image occupies slot 0.
            binding.buttonRegister.visibility = View.INVISIBLE
            binding.codeField.setText(codeParam)

            binding.nameField.setText(nameParam)
            binding.seriesField.setText(seriesParam)
            binding.brandField.setText(brandParam)
            binding.yearField.setText(yearParam)
            // A prefilled record starts with a count of 1, which passes the positive-number check
            // in isValidFields.
            binding.numberField.setText("1")
            imageUrlParam?.let {
                if (it.isNotEmpty()) {
                    GetImageFromUrl(requireContext()).execute(imageUrlParam)
                }
            }
        }

    }

    /**
     * Downloads the prefill image off the main thread and then, on the main thread, turns it into
     * the only image slot. bitmapAux carries the result and stays null when the connection or
     * decoding throws.
     */
    inner class GetImageFromUrl(private val context: Context) : AsyncTask<String, Void, Bitmap>() {
        var bitmapAux: Bitmap? = null
        override fun doInBackground(vararg url: String?): Bitmap? {
            val stringUrl = url[0]
            try {
                val connection = URL(stringUrl).openConnection() as HttpURLConnection
                connection.doInput = true
                // Waits at most 8000 ms for the connection to open.
                connection.connectTimeout = 8000
                connection.connect()
                val input = connection.inputStream
                bitmapAux = BitmapFactory.decodeStream(input)
                bitmapAux = ImageUtil.getResizedBitmap(bitmapAux, 680)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return bitmapAux
        }

        /**
         * Shows the register button and rebuilds the lists as a single slot holding the downloaded
         * bitmap. It then saves the bitmap into the cache directory and points the pager at that
         * file.
         */
        override fun onPostExecute(bitmap: Bitmap?) {
            binding.buttonRegister.visibility = View.VISIBLE

            newImagesPath = arrayListOf()
            imagesPathToShow = arrayListOf()

            newImagesPath = RetrieveImagesPath().addImagePathByPosition(newImagesPath, binding.codeField.text.toString())

            newImages = arrayListOf()
            newImages.add(bitmapAux)

            // The file is named from a random Int with its minus sign removed, so -123456 becomes
            // 123456.jpg under cacheDir.
            val file = File(context.cacheDir.toString() + "/" + Random.nextInt().toString().replace("-","") + ".jpg")

            try {
                if (!file.exists()) {
                    file.createNewFile()
                }
                val ostream = FileOutputStream(file)

                // Quality 100 keeps the cached copy as close to the bitmap as JPEG allows; when
                // bitmapAux is null nothing is written and the file stays empty.
                bitmapAux?.compress(Bitmap.CompressFormat.JPEG, 100, ostream)

                ostream.flush()
                ostream.close()

            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }


            binding.indicatorRecycler.hasFixedSize()
            imagesPathToShow.add(file.path)
            updateRecyclerView(imagesPathToShow)
            super.onPostExecute(bitmap)
        }
    }

    /**
     * Decodes the cropped image through a read-only file descriptor into the slot at
     * imageCurrentPosition, then scales it with 720 as the size argument. The pager is refreshed
     * and kept on that slot only when a bitmap ended up there.
     */
    private fun getImageFromUri (imageUri: Uri?){
        if (imageUri != null) {
            try {
                val pfd = requireContext().contentResolver.openFileDescriptor(imageUri, "r")!!

                val fileDescriptor = pfd.fileDescriptor

                // After cleanFields the lists are empty, so there is no slot to replace and
                // position 0 is appended instead.
                if (newImages.isEmpty()) {
                    RetrieveImagesPath().addImagePathByPosition(newImagesPath, binding.codeField.text.toString())
                    imagesPathToShow.add(imageUri.path!!)
                    newImages.add(BitmapFactory.decodeFileDescriptor(fileDescriptor))
                } else {
                    // Otherwise the current slot, often the empty placeholder, is overwritten in
                    // both lists so they keep the same length.
                    imagesPathToShow[imageCurrentPosition] = imageUri.path!!
                    newImages[imageCurrentPosition] = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                }

                newImages[imageCurrentPosition] = ImageUtil.getResizedBitmap(newImages[imageCurrentPosition], 720)

                pfd.close()
            } catch (e: IOException) {
                // A read failure is logged locally and reported to Crashlytics, and the slot keeps
                // its previous value.
                Log.e(null, "Image capture error")
                Log.e("REGISTER", "Register Erro:  getBitmapFromCameraOrGallery")
                FirebaseCrashlytics.getInstance().log("Register Erro:  getBitmapFromCameraOrGallery")
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            if (newImages[imageCurrentPosition] != null) {

                updateRecyclerView(imagesPathToShow)

                scroll(imageCurrentPosition)
            }
        }

    }

    /**
     * Chains registration across three observers. A free code leads to a request for the last id,
     * the id leads to an insert, and a successful insert writes the images and clears the form.
     * Each observer is bound to the activity's lifecycle, not the fragment view's.
     */
    private fun setObservable() {

        registerViewModel.miniatureCreated.observe(requireActivity()) {
            when (it) {
                is ResultOf.Success -> {
                    // Images are written before cleanFields runs, because cleanFields empties the
                    // very lists this call writes from.
                    createNewImages(binding.codeField.text.toString())
                    val toast = Toast.makeText(requireContext(), R.string.msgInsertedSucessfully, Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    cleanFields()
                }

                is ResultOf.Error -> {
                    Toast.makeText(requireContext(), R.string.msgInsertedError, Toast.LENGTH_SHORT).show()
                }
            }
        }

        registerViewModel.miniatureNotFound.observe(requireActivity()) {
            when (it) {
                is ResultOf.Success -> {
                    // The code is free, so registration continues by asking for the highest id in
                    // use.
                    registerViewModel.findLastMiniatureId()
                }
                is ResultOf.Error -> {
                    if (it.throwable is MiniatureAlreadyExistsException) {
                        showRegisterAlreadyExistBottomSheet()
                    } else {
                        Toast.makeText(requireContext(), R.string.msgInsertedError, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

        registerViewModel.lastRegisteredMiniature.observe(requireActivity()) {
            when (it) {
                is ResultOf.Success -> {
                    // The new id is one past the last one: a last id of 41 gives 42, and null data
                    // gives 1.
                    val id = (it.data?.plus(other = 1)) ?: 1L

                    // Values are read from the form now, not at validation time. The code is
                    // trimmed, and the number parses because isValidFields required a positive
                    // Int.
                    val registerMiniature = Miniature(
                        id,
                        binding.codeField.text.toString().trim(),
                        binding.nameField.text.toString(),
                        binding.seriesField.text.toString(),
                        binding.noteField.text.toString(),
                        binding.brandField.text.toString(),
                        binding.yearField.text.toString(),
                        binding.numberField.text.toString().toInt(),
                    )

                    registerViewModel.insert(registerMiniature)
                }
                is ResultOf.Error -> {
                    if (it.throwable is MiniatureAlreadyExistsException) {
                        Toast.makeText(
                            requireContext(),
                            R.string.msgRecAlreadyExists,
                            Toast.LENGTH_SHORT,
                        ).show()
                    } else {
                        Toast.makeText(requireContext(), R.string.msgInsertedError, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }


    /**
     * Writes every slot that holds a bitmap to its path in newImagesPath as a quality-90 JPEG,
     * creating the file first; empty slots are skipped.
     */
    private fun createNewImages(code:String) {
        for (i in newImagesPath.indices) {

            if (newImages[i] != null) {

                val file = File(newImagesPath[i])

                try {
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    val ostream = FileOutputStream(file)

                    newImages[i]!!.compress(Bitmap.CompressFormat.JPEG, 90, ostream)

                    ostream.flush()
                    ostream.close()

                    bitmap = null

                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

    }

    private fun setListeners() {

        // Editing the code clears its error and recomputes newImagesPath with RetrieveImagesPath
        // from the new code and the current bitmap list.
        binding.codeField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {

                binding.codeTIL.error = null

                newImagesPath = RetrieveImagesPath().getImagesPathByBitmapList(binding.codeField.text.toString(), newImages as ArrayList<Bitmap>)
            }
        })

        // The year, brand and number watchers each only clear their field's error once the user
        // edits it.
        binding.yearField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {

                binding.yearTIL.error = null
            }

        })

        binding.brandField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {

                binding.brandTIL.error = null
            }

        })

        binding.numberField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {

                binding.numberTIL.error = null
            }

        })

        // Brands are read from brands.json through RetrieveContentFromFile and parsed by Gson as a
        // string array. The same list is loaded again in isValidFields to check the entry.
        val jsonFileString = RetrieveContentFromFile().getDataFromFile(requireContext(), "brands.json")
        val brands = Gson().fromJson(jsonFileString.toString(), Array<String>::class.java)
        val adapter = ArrayAdapter(requireContext(), android.R.layout.select_dialog_item, brands)
        // Suggestions appear after one typed character, and the drop-down is shifted up by 160
        // pixels.
        binding.brandField.setThreshold(1)
        binding.brandField.setAdapter(adapter)
        binding.brandField.dropDownVerticalOffset = -160

        binding.buttonRegister.setOnClickListener {
            confirmRegister()
        }

        // Gathers the permissions missing for this API level: read external storage up to API 32,
        // read media images from 33, and write external storage up to 29. If any are missing, the
        // user is either shown an explanation first or asked directly. The gallery opens here only
        // when nothing is missing; otherwise onRequestPermissionsResult resumes the flow.
        binding.galleryButton.setOnClickListener() {

            val permissions = mutableListOf<String>()
            val permissionsRationale = mutableListOf<String>()

            // addPermission returns false when the permission is missing and no rationale is
            // advised; such permissions add a line to the explanation message.
            if (
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 &&
                !addPermission(permissions, android.Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                permissionsRationale.add(getString(R.string.permissionReadExternalStorage))
            }

            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !addPermission(permissions, android.Manifest.permission.READ_MEDIA_IMAGES)
            ) {
                permissionsRationale.add(getString(R.string.permissionReadExternalStorage))
            }

            if (
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
                !addPermission(permissions, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                permissionsRationale.add(getString(R.string.permissionWriteExternalStorage))
            }

            if (permissions.size > 0) {
                if (permissionsRationale.size > 0) {
                    // Builds a message such as "<permissionMessage> <first>, <second>". The
                    // request is sent only if the user taps OK; Cancel ends the flow.
                    var message = getString(R.string.permissionMessage) + " " + permissionsRationale[0]
                    for (i in 1 until permissionsRationale.size) {
                        message += ", " + permissionsRationale[i]
                    }
                    showMessageOKCancel(message,
                        DialogInterface.OnClickListener { _, _ ->
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                permissions.toTypedArray(),
                                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_EXTERNAL_STORAGE
                            )
                        })
                    return@setOnClickListener
                }
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    permissions.toTypedArray(),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_EXTERNAL_STORAGE
                )
                return@setOnClickListener
            }

            launcherGallery.launch("image/*")

        }

        binding.buttonCleanImage.setOnClickListener {
            // Acts only when there is more than the lone empty slot (none at all after cleanFields).
            if (newImages.size > 1 || newImages.getOrNull(0) != null) {
                // The same index is removed from all three lists so they stay aligned.
                newImagesPath = RetrieveImagesPath().removeImagePathByPosition(newImagesPath, imageCurrentPosition)
                newImages.removeAt(imageCurrentPosition)
                imagesPathToShow.removeAt(imageCurrentPosition)

                // Removing the last slot puts back one empty placeholder, so the pager always has
                // a slot to show.
                if (newImages.size == 0) {
                    newImagesPath = RetrieveImagesPath().addImagePathByPosition(newImagesPath, binding.codeField.text.toString())
                    newImages.add(null)
                    imagesPathToShow.add(null)
                }

                updateRecyclerView(imagesPathToShow)

                // Steps back one slot when the removed slot was not the first; removing slot 0
                // leaves the view at 0.
                if (imageCurrentPosition > 0) {
                    scroll(imageCurrentPosition - 1)
                }
            }
        }

        // Same flow as the gallery button, with CAMERA checked first; its request code makes a
        // successful result open the camera crop.
        binding.cameraButton.setOnClickListener() {
            val permissions = mutableListOf<String>()
            val permissionsRationale = mutableListOf<String>()

            if (!addPermission(permissions, android.Manifest.permission.CAMERA)) {
                permissionsRationale.add(getString(R.string.permissionCamera))
            }

            if (
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 &&
                !addPermission(permissions, android.Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                permissionsRationale.add(getString(R.string.permissionReadExternalStorage))
            }

            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !addPermission(permissions, android.Manifest.permission.READ_MEDIA_IMAGES)
            ) {
                permissionsRationale.add(getString(R.string.permissionReadExternalStorage))
            }

            if (
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q &&
                !addPermission(permissions, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                permissionsRationale.add(getString(R.string.permissionWriteExternalStorage))
            }

            if (permissions.size > 0) {
                if (permissionsRationale.size > 0) {
                    var message = getString(R.string.permissionMessage) + " " + permissionsRationale[0]
                    for (i in 1 until permissionsRationale.size) {
                        message += ", " + permissionsRationale[i]
                    }
                    showMessageOKCancel(message,
                        DialogInterface.OnClickListener { _, _ ->
                            ActivityCompat.requestPermissions(
                                requireActivity(),
                                permissions.toTypedArray(),
                                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_CAMERA
                            )
                        })
                    return@setOnClickListener
                }
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    permissions.toTypedArray(),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_CAMERA
                )
                return@setOnClickListener
            }

            launcherCamera.launch(null)
        }

        binding.addImageButton.setOnClickListener {
            // A new empty slot is added only when every slot already holds a bitmap and the count
            // is below RetrieveImagesPath.IMAGE_MAX_NUMBER_BY_MINIATURE. The pager then jumps to
            // the new last slot.
            if (!newImages.contains(null) && newImagesPath.size < RetrieveImagesPath.IMAGE_MAX_NUMBER_BY_MINIATURE) {
                newImagesPath = RetrieveImagesPath().addImagePathByPosition(newImagesPath, binding.codeField.text.toString())
                newImages.add(null)
                imagesPathToShow.add(null)

                updateRecyclerView(imagesPathToShow)


                if (newImagesPath.size > 1) {
                    scroll(newImagesPath.size - 1)
                } else {
                    scroll(imageCurrentPosition)
                }

            }
        }

        // Rotates the current bitmap by ninety degrees and writes it over the file shown for that
        // slot. The refreshed pager, which is given only paths, then displays the turned picture.
        binding.rotateImageButton.setOnClickListener {
            if (newImages.getOrNull(imageCurrentPosition) != null) {

                newImages[imageCurrentPosition] = ImageUtil(
                    mCurrentPhotoPath
                ).rotateImageNinetyDegree(
                    newImages[imageCurrentPosition]
                )

                val file = File(imagesPathToShow[imageCurrentPosition])
                try {
                    if (!file.exists()) {
                        file.createNewFile()
                    }
                    val ostream = FileOutputStream(file)

                    newImages[imageCurrentPosition]?.compress(Bitmap.CompressFormat.JPEG, 100, ostream)

                    ostream.flush()
                    ostream.close()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                updateRecyclerView(imagesPathToShow)

                scroll(imageCurrentPosition)
            }
        }

        binding.arrowRight.setOnClickListener {
            scrollRight()
        }

        binding.arrowLeft.setOnClickListener {
            scrollLeft()
        }

        binding.brandFieldInfo.setOnClickListener {
            val title = resources.getString(R.string.brandFieldInfoTitle)
            val content = resources.getString(R.string.brandFieldInfoTitleContent)

            showInfoBottomSheet(title, content)
        }

    }

    /**
     * Shows a bottom sheet with an OK button only; title and content are parsed as HTML, so markup
     * in the strings is rendered.
     */
    private fun showInfoBottomSheet(title: String, content: String) {
        val dialog = BottomSheetDialog(requireContext())

        dialog.setContentView(R.layout.bottomsheet_summary_info)

        val textViewTitle: TextView = dialog.findViewById<TextView>(R.id.title)!!
        textViewTitle.text = Html.fromHtml(title)

        val textViewContent: TextView = dialog.findViewById<TextView>(R.id.content)!!
        textViewContent.text = Html.fromHtml(content)

        val btn: MaterialButton = dialog.findViewById<MaterialButton>(R.id.buttonOk)!!

        btn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Replaces the adapter with a fresh one built from the paths, including null placeholders. It
     * also adds a scroll listener that stores the first completely visible position whenever
     * scrolling settles.
     */
    private fun updateRecyclerView(imagesPath: ArrayList<String?>) {
        val pictures = java.util.ArrayList<PictureRegisterChangeDeleteFacer>()

        for (imagePath in imagesPath) {
            val picture = PictureRegisterChangeDeleteFacer(imagePath)
            pictures.add(picture)
        }

        val picturesAdapter: RecyclerView.Adapter<RegisterChangeDeleteIndicatorHolder> = RecyclerViewImageRegisterChangeDeleteAdapter(
            pictures,
            requireContext(),
            this,
        )
        binding.indicatorRecycler.adapter = picturesAdapter

        binding.indicatorRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Swipes change the current slot through this listener; the button-driven
                    // scrolls set imageCurrentPosition themselves.
                    imageCurrentPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                }
            }

        })
    }

    /**
     * Jumps without animation and records the position directly instead of waiting for the idle
     * listener.
     */
    private fun scroll(newPosition: Int) {
        val layoutManager = binding.indicatorRecycler.layoutManager
        layoutManager!!.scrollToPosition(newPosition)
        imageCurrentPosition = newPosition
    }

    /**
     * Moves one slot right unless the first completely visible item is already the last. With 3
     * slots and item 1 in view it goes to 2; at 2 it stays put.
     */
    private fun scrollRight() {
        if ((binding.indicatorRecycler.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            < binding.indicatorRecycler.adapter!!.itemCount - 1
        ) {
            val newPosition = (binding.indicatorRecycler.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() + 1
            val layoutManager = binding.indicatorRecycler.layoutManager
            layoutManager!!.scrollToPosition(newPosition)
            imageCurrentPosition = newPosition
        }
    }

    /**
     * Moves one slot left of the last completely visible item unless the first visible item is
     * already 0; with item 2 in view it goes to 1.
     */
    private fun scrollLeft() {
        if ((binding.indicatorRecycler.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            > 0
        ) {
            val newPosition = (binding.indicatorRecycler.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() - 1
            val layoutManager = binding.indicatorRecycler.layoutManager
            layoutManager!!.scrollToPosition(newPosition)
            imageCurrentPosition = newPosition
        }
    }

    /**
     * Checks code, year, brand and number in that order, stopping at the first failure and marking
     * that field's error; returns true only when all four pass.
     */
    private fun isValidFields(): Boolean {

        binding.codeTIL.error = null
        if ( binding.codeField.text.toString().isEmpty() ) {
            binding.codeTIL.error = getString(R.string.msgInsertCode)
            return false

        } else if (binding.codeField.text.toString().contains("/") || binding.codeField.text.toString().contains("\\")) {
            binding.codeTIL.error = getString(R.string.msgInvalidCode)
            return false
        }

        val yearLength = binding.yearField.text.toString().length
        // An empty year is allowed, and so is any length of four or more; 1 to 3 characters, such
        // as "202", is rejected.
        if (yearLength in 1..3) {
            binding.yearTIL.error = getString(R.string.msgInvalidYear)
            return false
        }

        val jsonFileString = RetrieveContentFromFile().getDataFromFile(requireContext(), "brands.json")
        val brands = Gson().fromJson(jsonFileString.toString(), Array<String>::class.java)

        binding.brandTIL.error = null
        // An empty brand passes; otherwise it must equal one of the listed brands exactly, letter
        // case included.
        if (binding.brandField.text.toString().isNotEmpty() && !brands.contains(binding.brandField.text.toString())) {
            binding.brandTIL.error = getString(R.string.msgInvalidBrand)
            return false
        }

        if (binding.numberField.text.toString().isEmpty()) {
            binding.numberTIL.error = getString(R.string.msgInsertNumber)
            return false
        } else {
            // Text that is not a whole number or that overflows Int, e.g. "99999999999", is
            // rejected like "0".
            if ((binding.numberField.text.toString().toIntOrNull() ?: 0) <= 0) {
                binding.numberTIL.error = getString(R.string.msgInvalidNumber)
                return false
            }
        }

        return true
    }

    /**
     * Returns true when the permission is already granted. Otherwise it adds the permission to the
     * list and returns whether the system advises showing a rationale, so false means missing with
     * no rationale advised.
     */
    private fun addPermission(
        permissionsList: MutableList<String>,
        permission: String
    ): Boolean {
        if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            // Check for rationale
            return (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission))
        }
        return true
    }

    /**
     * Empties every text field except number and resets the slot position. All three image lists
     * are left empty with no placeholder slot, so the next picked image is appended by
     * getImageFromUri.
     */
    private fun cleanFields() {

        binding.codeField.setText("")
        binding.codeField.requestFocus()
        binding.nameField.setText("")
        binding.seriesField.setText("")
        binding.noteField.setText("")
        binding.brandField.setText("")
        binding.yearField.setText("")

        imageCurrentPosition = 0
        scrollDirection = 0
        newImagesPath = arrayListOf()
        newImages = arrayListOf()
        imagesPathToShow = arrayListOf()

        updateRecyclerView(imagesPathToShow)
    }

    /**
     * Cancel only closes the dialog; the permission request runs solely from the OK listener.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.labelOk), okListener)
            .setNegativeButton(getString(R.string.labelCancel), null)
            .create()
            .show()
    }

    /**
     * Decides whether to go on to the camera or the gallery after a permission request.
     * Permissions relevant to the API level start as granted and are then overwritten by the
     * returned results. That way, permissions already held, and therefore not requested, still
     * count.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_CAMERA) {

            val perms = HashMap<String, Int>()
            // Defaults, overwritten by the results below
            perms[android.Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms[android.Manifest.permission.READ_MEDIA_IMAGES] = PackageManager.PERMISSION_GRANTED
            }
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                perms[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            }
            // Fill with results
            for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
            // Check that every permission needed on this API level was granted
            val allPermissionsResult = if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // API 29 and below need the camera plus read and write external storage.
                perms[android.Manifest.permission.CAMERA] != null &&
                        perms[android.Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED &&
                        perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] != null &&
                        perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED &&
                        perms[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] != null &&
                        perms[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
            } else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                // API 30 to 32 need the camera and read external storage.
                perms[android.Manifest.permission.CAMERA] != null &&
                        perms[android.Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED &&
                        perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] != null &&
                        perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
            } else {
                // API 33 and above need the camera and read media images.
                perms[android.Manifest.permission.CAMERA] != null &&
                        perms[android.Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED &&
                        perms[android.Manifest.permission.READ_MEDIA_IMAGES] != null &&
                        perms[android.Manifest.permission.READ_MEDIA_IMAGES] == PackageManager.PERMISSION_GRANTED
            }
            if (allPermissionsResult) {
                launcherCamera.launch(null)
            } else {
                // Any denial ends the flow with a short explanatory toast; nothing is retried.
                Toast.makeText(requireContext(), getString(R.string.permissionExplain), Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_FOR_EXTERNAL_STORAGE) {

            // Gallery form of the check above, without CAMERA. API 29 and below need read and
            // write external storage, 30 to 32 need read external storage, and 33 and up need read
            // media images.
            val perms = HashMap<String, Int>()
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms[android.Manifest.permission.READ_MEDIA_IMAGES] = PackageManager.PERMISSION_GRANTED
            }
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                perms[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            }
            // Fill with results
            for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
            // Check that every permission needed on this API level was granted
            val allPermissionsResult = if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] != null &&
                        perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED &&
                        perms[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] != null &&
                        perms[android.Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
            } else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] != null &&
                        perms[android.Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
            } else {
                perms[android.Manifest.permission.READ_MEDIA_IMAGES] != null &&
                        perms[android.Manifest.permission.READ_MEDIA_IMAGES] == PackageManager.PERMISSION_GRANTED
            }
            if (allPermissionsResult) {
                launcherGallery.launch("image/*")
            } else {
                Toast.makeText(requireContext(), getString(R.string.permissionExplain), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Starts the registration chain only when every field is valid. The code is stripped of
     * leading and trailing characters up to and including space before the lookup.
     */
    private fun confirmRegister() {
        if (!isValidFields()) {
            return
        }

        registerViewModel.findByCode(binding.codeField.text.toString().trim { it <= ' ' })

    }

    /**
     * Shown when findByCode finds the code already registered; OK only dismisses it.
     */
    private fun showRegisterAlreadyExistBottomSheet() {
        val dialog = BottomSheetDialog(requireContext())

        dialog.setContentView(R.layout.bottom_sheet_register_already_exist)

        val btn: MaterialButton = dialog.findViewById<MaterialButton>(R.id.buttonOk)!!

        btn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Opens the full-size browser for the tapped thumbnail in R.id.displayContainer and keeps the
     * current screen on the back stack. The thumbnail image is shared under a name such as
     * "2picture" for position 2.
     */
    override fun onPicClicked(
        holder: RegisterChangeDeleteIndicatorHolder,
        position: Int,
        pics: java.util.ArrayList<PictureRegisterChangeDeleteFacer>
    ) {
        val picFragment = PictureRegisterChangeDeleteBrowserFragment(pics, position, requireContext())
        picFragment.enterTransition = Fade()
        picFragment.exitTransition = Fade()
        requireActivity().supportFragmentManager
            .beginTransaction()
            .addSharedElement(holder.image, position.toString() + "picture")
            .replace(R.id.displayContainer, picFragment)
            // Back then closes the browser before the navigation host leaves this screen.
            .setPrimaryNavigationFragment(picFragment)
            .addToBackStack(null).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow is handed to the activity's back handling, just as RegisterActivity
            // handles it.
            requireActivity().onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding once the view is gone; binding must not be read after this until
        // onCreateView runs again.
        _binding = null
    }

}
