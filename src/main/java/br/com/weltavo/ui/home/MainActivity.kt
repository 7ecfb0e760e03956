/*
 * Hosts the app's navigation shell and its startup work. onCreate connects the toolbar and bottom
 * navigation to one NavController, then runs the storage-permission flow, which ends in
 * createDirectories. That method sets the shared BASE_PATH, creates the media and backup folders,
 * may copy old files on a background task, and only then asks the view model to load the
 * collection. Remote Config is fetched alongside, and a remote version above the built-in one
 * opens an update prompt that leads to the store.
 */
package br.com.weltavo.ui.home

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import br.com.weltavo.R
import br.com.weltavo.application.WeltaVoApplication
import br.com.weltavo.bean.MiniatureBean
import br.com.weltavo.databinding.MainActivityBinding
import br.com.weltavo.domain.Miniature
import br.com.weltavo.ui.home.dto.SummaryBrandCollectionDTO
import br.com.weltavo.ui.home.dto.SummaryCollectionDTO
import br.com.weltavo.util.EnumOrderBy
import br.com.weltavo.util.PictureFullDataFacer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.apache.commons.io.FileUtils

class MainActivity : AppCompatActivity(), DialogInterface.OnClickListener {

    /**
     * Tags the storage permission request so onRequestPermissionsResult can recognize its answer;
     * any other request code is handled only by the super call there.
     */
    private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_CREATE_FOLDERS = 124

    private lateinit var binding: MainActivityBinding
    private lateinit var navController: NavController
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    private lateinit var itemsOrder: EnumOrderBy
    private var qtdItem = 0
    private var viewNumber = 0
    private var tabSelected = 0
    private var fullScreenSelected = false
    private var alertConfirmacao: AlertDialog? = null
    private var miniatures: MutableMap<String?, Miniature?>? = null
    private var collectionSummary: SummaryCollectionDTO? = null
    private var lastRegisteredItem: MiniatureBean? = null
    var brandsList: ArrayList<String>? = null
    var allPictures: ArrayList<PictureFullDataFacer?> = ArrayList()
    var summaryBrandsList: ArrayList<SummaryBrandCollectionDTO> = ArrayList()
    private val previousBrandSelected = -1
    private val VERSION_CODE_KEY: String = "version_code"
    private lateinit var updateDialog: AlertDialog
    private lateinit var appBarConfiguration: AppBarConfiguration
    var folderPath: String? = null

    /**
     * Created lazily on first access, which happens in createDirectories or after CreateFolders
     * finishes. The factory reads both repositories from the application object, so the cast
     * requires the app to run as WeltaVoApplication.
     */
    private val mainViewModel: MainViewModel by viewModels {
        val collectionRepository = (application as WeltaVoApplication).collectionRepository
        val wishListRepository = (application as WeltaVoApplication).wishListRepository
        MainViewModelFactory(
            collectionRepository,
            wishListRepository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainActivityBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar)
        // The container must hold a NavHostFragment; the same controller then drives the bottom
        // navigation, the action bar title and Up handling.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navController = navHostFragment.navController
        binding.bottomNavView.setupWithNavController(navController)
// Passing each menu ID as a set of Ids because each menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.homeScreen,
                R.id.registerScreen,
                R.id.catalogScreen,
                R.id.searchScreen,
                R.id.menuScreen
            )
        ).setOpenableLayout(null).setFallbackOnNavigateUpListener {
            // Returning false makes navigateUp report failure when the controller has nothing to
            // go back to, instead of closing the activity.
            return@setFallbackOnNavigateUpListener false
        }.build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Runs before the scan below because, when every permission is already granted,
        // getPermissions calls createDirectories synchronously and BASE_PATH is set by the time
        // the next line reads it.
        getPermissions()

        // BASE_PATH stays null until createDirectories has run in this process, so on a first
        // launch that still waits for permission the scan is skipped; the callback ignores its
        // result.
        if (BASE_PATH != null) MediaScannerConnection.scanFile(this, arrayOf(BASE_PATH + "/MiniWheels/media/Miniwheels Images/"), null) { _, _ -> }

        // The getter below also assigns itemsOrder itself, so this line stores the same value a
        // second time.
        itemsOrder = defaultOrderPreferences

        initRemoteConfig()

        setListeners()
    }

    private fun setListeners() {
        // Hides the action bar only on the home destination and shows it on every other one,
        // rechecked on each navigation.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            if (destination.id == R.id.homeScreen) {
                supportActionBar?.hide()
            } else {
                supportActionBar?.show()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Uses the same top-level set as the action bar, so the five main screens show no Up arrow
        // and Up works only on deeper screens.
        return navController.navigateUp(appBarConfiguration)
    }

    private fun getToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }
                val token = task.result
                Log.d("TAG", "TokenFCM=$token");
            })

    }

    /**
     * Reads the preference on every access; a missing key falls back to LATEST_TO_OLDEST, while a
     * stored name that matches no EnumOrderBy constant makes valueOf throw.
     */
    private val defaultOrderPreferences: EnumOrderBy
        get() {
            val prefs =
                getSharedPreferences("defaultHomeDisplay", Context.MODE_PRIVATE)
            val orderName = prefs.getString("order", EnumOrderBy.LATEST_TO_OLDEST.name)
            return EnumOrderBy.valueOf(orderName!!).also { itemsOrder = it }
        }

    private fun saveItemsOrder(itemsOrder: EnumOrderBy) {
        val prefs =
            getSharedPreferences("defaultHomeDisplay", Context.MODE_PRIVATE)
        prefs.edit().putString("order", itemsOrder.name).commit()
        this.itemsOrder = itemsOrder
    }

    /**
     * Adds the permission to the list only when it is not granted. It returns true when granted or
     * when the system says a rationale should be shown, and false when it is missing without that
     * flag, which is the case getPermissions answers with its explanation dialog.
     */
    private fun addPermissions(permissionsList: ArrayList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            // Check for Rationale Option
            return if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                false
            } else true
        }
        return true
    }

    fun showMessageOKCancel(message: String?, okListener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(getString(R.string.labelOk), okListener)
            .setNegativeButton(getString(R.string.labelCancel), null).create().show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Lets the fragments' own permission requests (the Menu's) reach them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_CREATE_FOLDERS -> {
                // Initialize the map with the permissions relevant to this Android version
                val perms: MutableMap<String?, Int?> = HashMap()
                // Pre-filling GRANTED covers permissions that were already granted and so were
                // left out of the request; for example, on API 29 with READ granted earlier, only
                // WRITE is requested, yet the READ check below still passes.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    perms[READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    perms[READ_MEDIA_IMAGES] = PackageManager.PERMISSION_GRANTED
                }
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    perms[WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                }
                // Fill with actual results from user
                var i = 0
                // Overwrites the pre-filled entries with what the user actually answered, pairing
                // each permission with the result at the same index.
                while (i < permissions.size) {
                    perms[permissions[i]] = grantResults[i]
                    i++
                }
                // The required set depends on the API level: up to 29 needs read and write, 30 to
                // 32 needs read only, and 33 and later needs READ_MEDIA_IMAGES.
                val granted = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    perms[READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED && perms[WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    perms[READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                } else {
                    perms[READ_MEDIA_IMAGES] == PackageManager.PERMISSION_GRANTED
                }
                // Only a grant leads to createDirectories and so to the collection load; a denial
                // shows the toast and nothing more.
                if (granted) {
// Permission Granted
                    createDirectories()
                } else {
                    Toast.makeText(this, getString(R.string.permissionExplain), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * perm collects the permission names to request and permissionsNeeded collects readable labels
     * for the dialog. For example, on API 31 only READ_EXTERNAL_STORAGE is checked, and on API 34
     * only READ_MEDIA_IMAGES.
     */
    private fun getPermissions() {
        val perm = ArrayList<String>()
        val permissionsNeeded = ArrayList<String>()
        // API 33 is the only level that both this branch and the next skip, so read access there
        // is checked through the media permission alone.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            if (!addPermissions(perm, READ_EXTERNAL_STORAGE)) permissionsNeeded.add(getString(R.string.permissionReadExternalStorage))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!addPermissions(perm, READ_MEDIA_IMAGES)) permissionsNeeded.add(getString(R.string.permissionReadExternalStorage))
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (!addPermissions(perm, WRITE_EXTERNAL_STORAGE)) permissionsNeeded.add(getString(R.string.permissionWriteExternalStorage))
        }

        // With nothing missing, the request is skipped and folders are created right away;
        // otherwise creation waits for onRequestPermissionsResult.
        if (perm.size > 0) {
            if (permissionsNeeded.size > 0) {
// Need Rationale
                var message: String? = getString(R.string.permissionMessage) + " " + permissionsNeeded[0]
                // Joins the labels after the first with ", ", so two labels read as "message A,
                // B".
                for (i in 1 until permissionsNeeded.size) message = "$message, ${permissionsNeeded[i]}"
                showMessageOKCancel(
                    message
                ) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    // The request is made only after the user presses OK; pressing Cancel asks
                    // nothing, so createDirectories is not reached.
                    ActivityCompat.requestPermissions(
                        this,
                        perm.toTypedArray(),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_CREATE_FOLDERS
                    )
                }
            } else ActivityCompat.requestPermissions(
                this,
                perm.toTypedArray(),
                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_CREATE_FOLDERS
            )
        } else createDirectories()
    }

    /**
     * Both branches end by loading the collection, either directly or after CreateFolders, so the
     * load always comes after the folders exist.
     */
    private fun createDirectories() {
        var isNewDirectory = false
        // Above API 29 the app-specific media directory is used, so files stay in storage owned by
        // the app rather than the shared root.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // The first entry of externalMediaDirs is taken as the primary volume.
            BASE_PATH = this.externalMediaDirs[0].path
            MESSAGE_BASE_PATH = this.externalMediaDirs[0].path
            val dirPicture = File("$BASE_PATH/MiniWheels/media/Miniwheels Images/")
            if (!dirPicture.exists()) {
                isNewDirectory = true
                dirPicture.mkdirs()
            }
            val dirBkp = File("$BASE_PATH/MiniWheels/backup")
            if (!dirBkp.exists()) {
                isNewDirectory = true
                dirBkp.mkdirs()
            }
            // The .nomedia file tells media scanners to leave the image folder out of galleries;
            // it is created in both branches only when missing.
            val gallerySilencer = File("$BASE_PATH/MiniWheels/media/Miniwheels Images/.nomedia")
            if (!gallerySilencer.exists()) gallerySilencer.createNewFile()
            // A newly created image or backup folder means this may be the first run on the new
            // location, so the copy from the old location runs before loading.
            if (isNewDirectory) CreateFolders().execute() else mainViewModel.getAllMiniaturesFromCollection()
        } else {
            // Up to API 29 the shared external storage root is used directly, so no copy step is
            // needed.
            BASE_PATH = Environment.getExternalStorageDirectory().path
            // Left empty here, while newer API levels store the media directory path in it.
            MESSAGE_BASE_PATH = ""
            val dirPicture = File("$BASE_PATH/MiniWheels/media/Miniwheels Images/")
            if (!dirPicture.exists()) dirPicture.mkdirs()
            val dirBkp = File("$BASE_PATH/MiniWheels/backup")
            if (!dirBkp.exists()) dirBkp.mkdirs()
            val gallerySilencer = File("$BASE_PATH/MiniWheels/media/Miniwheels Images/.nomedia")
            if (!gallerySilencer.exists()) gallerySilencer.createNewFile()
            mainViewModel.getAllMiniaturesFromCollection()
        }
    }

    /**
     * Inner class, so it can reach the activity's dialog, view model and copy method; execute is
     * called with no parameters and the result value is not read.
     */
    @SuppressLint("StaticFieldLeak")
    inner class CreateFolders : AsyncTask<AppCompatActivity?, Void?, Int>() {
        private lateinit var progressDialog: ProgressDialog

        /**
         * Runs on a worker thread between onPreExecute and onPostExecute, keeping the file copy
         * off the main thread.
         */
        override fun doInBackground(vararg params: AppCompatActivity?): Int {
            copyFilesIfNecessary()
            return 1
        }

        /**
         * Shows a spinner that neither back nor outside taps can dismiss, so the user waits until
         * the copy ends.
         */
        @SuppressLint("ResourceAsColor")
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(this@MainActivity)
            progressDialog.setMessage(applicationContext.getString(R.string.labelUpdating))
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog.setCancelable(false)
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.show()
        }

        /**
         * Back on the main thread, the collection is loaded only after the copy has finished, so
         * the copied images are already in place.
         */
        override fun onPostExecute(result: Int?) {
            super.onPostExecute(result)
            progressDialog.dismiss()
            mainViewModel.getAllMiniaturesFromCollection()
        }


    }

    /**
     * Copies only when the new image folder exists and holds nothing but its ".nomedia" file, and
     * the old shared folder holds at least one file. The backup folder is copied along with the
     * images.
     */
    private fun copyFilesIfNecessary() {
        // listFiles returns null when the folder is missing or unreadable, and then nothing is
        // copied.
        val dirPicture = File(BASE_PATH + "/MiniWheels/media/Miniwheels Images/")
        val listFiles = dirPicture.listFiles()
        // An empty folder also passes, since all is true for an empty array.
        if (listFiles != null && listFiles.all { it.name == ".nomedia" }) {
            //Verificar se tem alguma imagem gravada no compartilhamento
            val dirPictureOld =
                File(Environment.getExternalStorageDirectory().path + "/MiniWheels/media/Miniwheels Images/")
            if (dirPictureOld.exists() && dirPictureOld.listFiles().size > 0) {
                val dirBkpNew = File("$BASE_PATH/MiniWheels/backup")
                val dirBkpOld = File(Environment.getExternalStorageDirectory().path + "/MiniWheels/backup")
                // Both copies share one try, so a failure copying images skips the backup copy;
                // the error is only printed, and the caller goes on to load.
                try {
                    FileUtils.copyDirectory(dirPictureOld, dirPicture)
                    FileUtils.copyDirectory(dirBkpOld, dirBkpNew)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Dismisses the dialog only for the negative button; any other button does nothing here.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        if (i == DialogInterface.BUTTON_NEGATIVE) {
            dialogInterface.dismiss()

        }
    }

    private fun initRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Zero hours converts to zero seconds in the settings below.
        val cacheExpiration: Long =
            0

        val defaultMap = HashMap<String, Any>()
        // With the local version as the default, a missing remote value reads back as equal to the
        // current one, and no prompt appears.
        defaultMap[VERSION_CODE_KEY] = getCurrentVersionCode()

        mFirebaseRemoteConfig.setDefaultsAsync(defaultMap)

        // Build a Remote Config Setting Instance with no minimum fetch interval.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(cacheExpiration))
            .build()

        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // fetch remote config values
        mFirebaseRemoteConfig.fetch()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The fetched values take effect only after activate, so the version is read
                    // inside its callback.
                    mFirebaseRemoteConfig.activate()
                        .addOnCompleteListener { task1 ->
                            if (task1.isSuccessful) {
                                // reading code version number value
                                val latestAppVersion: String =
                                    mFirebaseRemoteConfig.getString(VERSION_CODE_KEY)
                                // Runs the check on the main thread because it may create and show
                                // a dialog.
                                runOnUiThread { checkForUpdate(latestAppVersion) }
                            }
                        }
                }
            }
    }

    /**
     * Parts are compared in order and the first difference decides; missing parts count as 0.
     * Remote "1.10.52" against "1.10.51" gives +1 and shows the prompt, equal strings give no
     * difference, and "1.10" gives 0 against 51, which is -1. A part that is not an integer makes
     * toInt throw.
     */
    private fun checkForUpdate(latestAppVersion: String) {
        val versionCode = getCurrentVersionCode()

        //check whether the latest version code is new from current one or not,
        // if yes then show the dialog
        // The versions are compared part by part, so "1.11" is above "1.10.51".
        if (!versionCode.contains("DEV") && latestAppVersion.split(".").map { it.toInt() }.let { latest ->
                val current = versionCode.split(".").map { it.toInt() }
                (0 until maxOf(latest.size, current.size)).map { latest.getOrElse(it) { 0 }.compareTo(current.getOrElse(it) { 0 }) }
                    .firstOrNull { it != 0 } == 1 }
        ) {
            // P and later get the bottom sheet. Older versions get an AlertDialog kept in
            // updateDialog so its buttons can dismiss it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                showNewVersionBottomSheet()
            } else {
                // Uses the framework AlertDialog builder; both button handlers close the dialog
                // through updateDialog.
                val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(this)

                // Set the alert dialog message
                builder.setMessage(R.string.msgNewVersion)

                // Display a positive button on alert dialog
                builder.setPositiveButton(R.string.labelYes) { dialog: DialogInterface?, which: Int ->
                    goToPlayStore()
                        updateDialog.dismiss()
                }

                builder.setNegativeButton(R.string.labelNot) { dialog: DialogInterface?, which: Int ->

                        updateDialog.dismiss()
                }

                // updateDialog is assigned before show, so it is initialized by the time either
                // button can be pressed.
                updateDialog = builder.create()
                updateDialog.show()
            }
        }
    }

    private fun showNewVersionBottomSheet() {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.bottom_sheet_new_version)
        // The non-null assertions require the layout to contain both button ids, or opening the
        // sheet throws.
        val goToPlayStore: MaterialButton = dialog.findViewById(R.id.buttonGoToPlayStore)!!
        // Dismisses the sheet before leaving for the store, so it is gone on return.
        goToPlayStore.setOnClickListener {
            dialog.dismiss()
            goToPlayStore()
        }
        val notUpdate: MaterialButton = dialog.findViewById(R.id.buttonNot)!!
        notUpdate.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun goToPlayStore() {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            // Restricting the intent to the store package makes a missing store app throw
            // ActivityNotFoundException, which selects the web fallback below.
            intent.setPackage("com.android.vending")
            startActivity(intent)
        } catch (anfe: ActivityNotFoundException) {
            // Opens the store page in any app that handles web links; if none can, this call's
            // exception is not caught.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Discards the state super just wrote, so a recreated activity receives an empty bundle
        // and its fragments and views start fresh.
        outState.clear()
    }

    /**
     * Fixed string used both as the Remote Config default and as the left side of the version
     * comparison.
     */
    private fun getCurrentVersionCode(): String {
         return "1.10.51"
    }

    fun onCheckboxClicked(view: View) {
    }

    companion object {
        /**
         * JvmField exposes these as plain static fields. Both stay null until createDirectories
         * runs, and they are reassigned on every run.
         */
        @JvmField
        var BASE_PATH: String? = null
        @JvmField
        var MESSAGE_BASE_PATH: String? = null
    }

    private fun setBrandsList() {
    }
}
