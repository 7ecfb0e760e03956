/*
 * Runs the app's menu screen: navigation to the other screens, Google sign-in and sign-out, and
 * backup and restore of the local database and images through Google Drive. Backup goes
 * backupAction, then a record count from the view model, then a confirm sheet or dialog, then
 * exportDB and BackupTask, which copies the database file and zips the images; uploadBackupFiles
 * then sends both files to a Drive folder. Restore goes restoreAction, then a confirmation, then
 * importDB and downloadBackupFiles, then menuViewModel.restoreBackup, whose outcome comes back
 * through the restoreDone LiveData. Sign-in state is a boolean in the "Login" shared preferences;
 * handleSignInResult and signOut write it and isSigned reads it. While a long step runs, the
 * window gets FLAG_NOT_TOUCHABLE and a progress bar, and the listener that ends each chain clears
 * them again.
 */
package br.com.weltavo.ui.menu

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DialogFragment
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import br.com.weltavo.R
import br.com.weltavo.SettingsActivity
import br.com.weltavo.application.WeltaVoApplication
import br.com.weltavo.bean.User
import br.com.weltavo.dao.WeltaVoDatabase
import br.com.weltavo.databinding.FragmentMenuBinding
import br.com.weltavo.dialog.ConfirmBackupDialogFragment
import br.com.weltavo.dialog.ConfirmRestoreDialogFragment
import br.com.weltavo.dialog.ConfirmRestoreLocalBackupDialogFragment
import br.com.weltavo.dialog.HelpDialogFragment
import br.com.weltavo.dialog.PrivacyPolicyDialogFragment
import br.com.weltavo.googledrive.DriveServiceHelper
import br.com.weltavo.googledrive.GoogleDriveFileHolder
import br.com.weltavo.googledrive.ServiceListener
import br.com.weltavo.ui.home.MainActivity
import br.com.weltavo.util.ZipManager
import br.com.weltavo.viewmodel.ResultOf

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.api.client.googleapis.media.MediaHttpDownloader
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener
import com.google.api.services.drive.DriveScopes
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Argument keys read in onCreate; their values go into param1 and param2.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class MenuFragment : Fragment(),
    ConfirmBackupDialogFragment.NoticeConfirmBackupDialogListener,
    ConfirmRestoreDialogFragment.NoticeConfirmRestoreDialogListener,
    ConfirmRestoreLocalBackupDialogFragment.NoticeConfirmLocalBackupDialogListener {
    /**
     * Set in onCreateView. BackupDownloadCallback also calls restoreBackup on it, so it cannot be
     * private.
     */
    lateinit var menuViewModel: MenuViewModel
    private var _binding: FragmentMenuBinding? = null
    private var RC_SIGN_IN = 0

    private var param1: String? = null
    private var param2: String? = null

    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * lateinit: handleSignInResult, importDB, BackupTask.onPostExecute or the backupDone observer
     * must assign it before any upload or download reads it. Reading it earlier throws
     * UninitializedPropertyAccessException. BackupDownloadCallback uses it too.
     */
    lateinit var mDriveServiceHelper: DriveServiceHelper
    var serviceListener:ServiceListener? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Holds a GoogleSignInAccount instance received from a successfully completed
     * sign in intent when requested to do so by the user.
     */
    private var signInAccount: GoogleSignInAccount? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Non-null view of _binding. It is valid only between onCreateView and onDestroyView, and
     * outside that window the !! throws. It is internal so that BackupDownloadCallback can hide
     * the progress views.
     */
    internal val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMenuBinding.inflate(inflater, container, false)

        val application = requireActivity().application
        val repository = (application as WeltaVoApplication).collectionRepository
        // The factory's create is called directly on each onCreateView. setObservable, run later
        // from onViewCreated, attaches its observers to this instance, so the view model must
        // exist before that call.
        menuViewModel = MenuViewModelFactory(repository).create(MenuViewModel::class.java)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every click handler reads analytics with !!, so this assignment has to happen before
        // setListeners below registers them.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.server_client_id))
            .requestEmail()
            .build()

        // This client asks only for the ID token and email; signIn replaces it with
        // buildGoogleSignInClient, which also requests the Drive file scope.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        setObservable()
        setListeners()
    }

    /**
     * Subscribes to the four view-model streams that carry the asynchronous backup and restore
     * steps back to this screen. They are observed with the activity as lifecycle owner, so they
     * stay active for as long as the activity is, not only while this view exists.
     */
    private fun setObservable(){

        // A record count arrives after getTotalRecords is called from backupAction or from the
        // backup permission result. API 28 and up get a bottom sheet and older levels a dialog
        // fragment; an Error result shows nothing.
        menuViewModel.totalRecords.observe(requireActivity(), Observer {
            when(it){
                is ResultOf.Success -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // data is asserted non-null here; the show method then chooses between the
                        // confirmation and the no-data message based on the count.
                        showBackupBottomSheet(it.data!!)
                    } else {
                        showBackupDialog(it.data!!)
                    }

                }
                is ResultOf.Error -> {

                }
            }

        })

        // Outcome of menuViewModel.restoreBackup, started either after a Drive download or by
        // importLocalDB. Both branches clear the progress lock first. Success with true shows the
        // sheet that closes the app; Success with false and any Error show the same
        // backup-not-found toast.
        menuViewModel.restoreDone.observe(requireActivity(), Observer {
            when(it){
                is ResultOf.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textProgressBar.visibility = View.GONE
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    if (it.data!!) {

                        showRestoreDoneSuccessfully()

                    } else {

                        val toast = Toast.makeText(
                            requireContext(),
                            R.string.backupFileNotFound,
                            Toast.LENGTH_SHORT
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                    }
                }
                is ResultOf.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textProgressBar.visibility = View.GONE
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    val toast = Toast.makeText(
                        requireContext(),
                        R.string.backupFileNotFound,
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }

        })

        // On success the Drive helper is rebuilt from the last signed-in account before the
        // upload, because uploadBackupFiles reads mDriveServiceHelper and nothing on this path
        // sets it earlier.
        menuViewModel.backupDone.observe(requireActivity(), Observer {
            when(it){
                is ResultOf.Success -> {

                    binding.progressBar.visibility = View.GONE
                    binding.textProgressBar.visibility = View.GONE
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    // Can be null when no account is cached; it is passed on unchanged to
                    // getGoogleDriveService.
                    val signedInAccount = GoogleSignIn.getLastSignedInAccount(requireContext().applicationContext)

                    mDriveServiceHelper = DriveServiceHelper(
                        DriveServiceHelper.getGoogleDriveService(
                            requireContext().applicationContext,
                            signedInAccount, "appName"
                        )
                    )
                    uploadBackupFiles()
                }
                is ResultOf.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.textProgressBar.visibility = View.GONE
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    val toast = Toast.makeText(
                        requireContext(),
                        "Ocorreu um erro ao realizar o backup",
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }

        })

        // Success starts the same BackupTask that exportDB starts, which copies and zips on a
        // background thread.
        menuViewModel.releaseDatabaseToBackup.observe(requireActivity(), Observer {
            when(it){
                is ResultOf.Success -> {
                    BackupTask(requireContext()).execute()
                }
                is ResultOf.Error -> {

                }
            }

        })
    }

    /**
     * Request code for the Drive scope request made by isDrivePermissionsOk; onActivityResult
     * sends that result to handleSignInResult, just as it does for a sign-in.
     */
    private val RC_REQUEST_PERMISSION_SUCCESS_CONTINUE_FILE_CREATION = 128


    /**
     * The sheet's only button finishes the activity and then ends the whole process with
     * System.exit(0), so nothing else runs in this process after a restore.
     */
    private fun showRestoreDoneSuccessfully() {

        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_restore_done)
        val confirmButton: MaterialButton = bottomSheetDialog.findViewById(R.id.closeApp)!!
        confirmButton.setOnClickListener {
            bottomSheetDialog.dismiss()
            requireActivity().finish()
            System.exit(0)
        }
        bottomSheetDialog.show()

    }

    /**
     * Shown once both zips are on Drive. Like the restore sheet, its button finishes the activity
     * and exits the process.
     */
    private fun showBackupDoneSuccessfully() {

        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_backup_done)
        val confirmButton: MaterialButton = bottomSheetDialog.findViewById(R.id.closeApp)!!
        confirmButton.setOnClickListener {
            bottomSheetDialog.dismiss()
            requireActivity().finish()
            System.exit(0)
        }
        bottomSheetDialog.show()

    }

    /**
     * Wires up every menu entry. Login and logout visibility is read from the stored flag once,
     * here, so it reflects the state at view creation. signIn and signOut leave through goHome
     * rather than updating these views.
     */
    private fun setListeners() {
        binding.menuVersionText.setText(
            getString(R.string.menuVersion)
                    + " 1.10.51"
        )

        binding.menuHome.setOnClickListener { goHome() }
        binding.menuLogout.setOnClickListener { signOut() }
        binding.menuLogin.setOnClickListener { signIn() }

        if (isSigned()) {
            binding.menuLogin.visibility = View.GONE
            binding.menuLogout.visibility = View.VISIBLE
        } else {
            binding.menuLogin.visibility = View.VISIBLE
            binding.menuLogout.visibility = View.GONE
        }

        binding.menuRegister.setOnClickListener { registerAction() }
        binding.menuCatalog.setOnClickListener { catalogAction() }
        binding.menuConsult.setOnClickListener { consultAction() }
        binding.menuSettings.setOnClickListener { settingsAction() }
        binding.menuBackup.setOnClickListener { backupAction() }
        binding.menuRestore.setOnClickListener { restoreAction() }
        binding.menuContact.setOnClickListener { redirectToContact() }
        binding.menuPrivacyPolicy.setOnClickListener {
            mFirebaseAnalytics!!.logEvent("privacyPolicy",null)
            val notice = PrivacyPolicyDialogFragment()
            notice.show(requireActivity().fragmentManager, "Confirm delete dialog")
        }
        binding.menuHelp.setOnClickListener {
            mFirebaseAnalytics!!.logEvent("helpMenu",null)
            val notice = HelpDialogFragment()
            notice.show(requireActivity().fragmentManager, "Help dialog")
        }
    }

    private fun catalogAction() {
        mFirebaseAnalytics!!.logEvent("catalogFromMenu",null)
        findNavController().navigate(R.id.action_menuFragment_to_CatalogFragment)
    }

    /**
     * Opens the settings activity and finishes the host activity, so the menu does not stay
     * underneath it in the back stack.
     */
    private fun settingsAction() {
        startActivity(
            Intent(requireActivity(), SettingsActivity::class.java)
                .setFlags(0)
        )
        mFirebaseAnalytics!!.logEvent("settings",null)
        requireActivity().finish()
    }

    private fun goHome() {
        mFirebaseAnalytics!!.logEvent("homeFromMenu",null)
        findNavController().navigate(R.id.action_menuFragment_to_HomeFragment)
    }

    private fun registerAction() {
        mFirebaseAnalytics!!.logEvent("registerFromMenu",null)
        findNavController().navigate(R.id.action_menuFragment_to_RegisterFragment)
    }

    /**
     * Opening the consult screen needs read access to images and, up to API 29, write access as
     * well. Missing permissions are requested with the consult code, and
     * onRequestPermissionsResult then navigates; with nothing missing, it navigates at once.
     */
    private fun consultAction() {


        // CHECK PERMISSION
        var permissionsList = ArrayList<String>()
        var messages = ArrayList<String>()


        // API bands: up to 32 asks for READ_EXTERNAL_STORAGE, from 33 for READ_MEDIA_IMAGES, and
        // up to 29 also for WRITE_EXTERNAL_STORAGE. So API 29 checks two permissions, while API 31
        // and API 34 check one each.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                messages.add(getString(R.string.permissionReadExternalStorage))
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!addPermission(permissionsList, Manifest.permission.READ_MEDIA_IMAGES)) {
                messages.add(getString(R.string.permissionReadExternalStorage))
            }
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                messages.add(getString(R.string.permissionWriteExternalStorage))
            }
        }

        // A label is queued only where addPermission returned false, meaning the permission is
        // missing and the system reports no rationale. Those cases get an OK/Cancel explanation
        // first, and Cancel requests nothing. Missing permissions that do carry the rationale flag
        // are requested straight away.
        if (permissionsList.isNotEmpty()) {
            if (messages.size > 0) {
                var message = getString(R.string.permissionMessage)
                // Joins the labels: with labels A and B, the text is the base message, a space,
                // then "A, B". On API 33 and up, READ_MEDIA_IMAGES uses the same label as the
                // older read permission.
                message = "$message ${messages[0]}"
                for (i in 1 until messages.size) message = "$message, ${messages[i]}"
                // OK requests the captured list with the consult code, so the answer goes to the
                // consult branch of onRequestPermissionsResult.
                showMessageOKCancel(message) { _, _ ->
                    requestPermissions(
                        permissionsList.toTypedArray(),
                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_CONSULT
                    )
                }
            } else {
                requestPermissions(
                    permissionsList.toTypedArray(),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_CONSULT
                )
            }
        } else {
            // Logged only on direct navigation; the permission-result branch logs the same event
            // itself.
            mFirebaseAnalytics!!.logEvent("consultFromMenu",null)
            findNavController().navigate(R.id.action_menuFragment_to_ConsultFragment)
        }
    }

    /**
     * Returns true when the permission is already granted. Otherwise it appends the permission to
     * permissionsList and returns shouldShowRequestPermissionRationale, so false means the
     * permission is missing and there is no rationale to show.
     */
    private fun addPermission(permissionsList: ArrayList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            // Check for Rationale Option
            return ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)
        }
        return true
    }

    /**
     * Cancel has no listener, so it only closes the dialog.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.labelOk), okListener)
            .setNegativeButton(getString(R.string.labelCancel), null)
            .create()
            .show()
    }

    private fun showMessageOK(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.labelOk), okListener)
            .create()
            .show()
    }


    /**
     * Entry point for backup. The gates run in order: network, stored sign-in flag, Drive scope,
     * then storage permissions. Only when all of them pass does it ask the view model for the
     * record count, and the flow continues in the totalRecords observer.
     */
    private fun backupAction() {

        if (isInternetAvailable()) {

            if (isSigned()) {
                    // isDrivePermissionsOk can launch the Drive scope request and return false.
                    // This method then stops, and the answer goes to handleSignInResult, which
                    // does not resume the backup.
                    if (isDrivePermissionsOk()) {

                        // CHECK PERMISSION
                        var permissionsList = ArrayList<String>()
                        var messages = ArrayList<String>()

                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            if (!addPermission(
                                    permissionsList,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                )
                            ) {
                                messages.add(getString(R.string.permissionReadExternalStorage))
                            }
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (!addPermission(
                                    permissionsList,
                                    Manifest.permission.READ_MEDIA_IMAGES
                                )
                            ) {
                                messages.add(getString(R.string.permissionReadExternalStorage))
                            }
                        }

                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                            if (!addPermission(
                                    permissionsList,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                            ) {
                                messages.add(getString(R.string.permissionWriteExternalStorage))
                            }
                        }

                        if (permissionsList.isNotEmpty()) {
                            if (messages.size > 0) {
                                var message = getString(R.string.permissionMessage)
                                message = "$message ${messages[0]}"
                                for (i in 1 until messages.size) message =
                                    "$message, ${messages[i]}"
                                // OK requests with the backup code, which routes the answer to the
                                // backup branch of onRequestPermissionsResult.
                                showMessageOKCancel(message) { _, _ ->
                                    requestPermissions(
                                        permissionsList.toTypedArray(),
                                        REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_BACKUP
                                    )
                                }
                            } else {
                                requestPermissions(
                                    permissionsList.toTypedArray(),
                                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_BACKUP
                                )
                            }
                            // Returning here skips the analytics event at the end, so "backup" is
                            // logged on every path except the one that starts a storage permission
                            // request.
                            return
                        } else {

                            // No storage permission is missing, so it asks for the record count;
                            // the totalRecords observer shows the confirmation.
                            menuViewModel.getTotalRecords()
                        }


                    }
            } else {
                // Not signed in according to the stored flag: API 28 and up get a login-hint sheet
                // and older levels an alert. Neither one starts sign-in.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    showDoLoginBottomSheet()
                } else {
                    showMessageOK(getString(R.string.loginNotDetected)) { dialog, _ -> dialog.dismiss() }
                }

            }

        } else {
            showMessageOK(getString(R.string.internetConnectionError)) { dialog, _ -> dialog.dismiss() }
        }
        mFirebaseAnalytics!!.logEvent("backup",null)
    }

    private fun showDoLoginBottomSheet() {
            val bottomSheetDialog = BottomSheetDialog(requireContext())
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_do_login)
            // The button only dismisses the sheet; signing in is left to the menu's login entry.
            val confirmButton: MaterialButton = bottomSheetDialog.findViewById(R.id.buttonOk)!!
            confirmButton.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.show()
    }

    private fun showBackupExportedSuccessfully() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_backup_exported)
        val confirmButton: MaterialButton = bottomSheetDialog.findViewById(R.id.exportedButtonOk)!!
        confirmButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Checks the last signed-in account for the Drive file scope. When the scope is absent, it
     * also starts the consent flow with request code 128 and returns false, so callers must treat
     * false as "stop and wait for the result" rather than as a final answer.
     */
    private fun isDrivePermissionsOk(): Boolean {
        if (!GoogleSignIn.hasPermissions(
                GoogleSignIn.getLastSignedInAccount(requireContext()),
                Scope(DriveScopes.DRIVE_FILE)
            )
        ) {

            // Request Drive permissions
             GoogleSignIn.requestPermissions(
                this,
                RC_REQUEST_PERMISSION_SUCCESS_CONTINUE_FILE_CREATION,
                GoogleSignIn.getLastSignedInAccount(requireContext()),
                Scope(DriveScopes.DRIVE_FILE)
            )

            return false
        } else {
            return true
        }
    }

    /**
     * Confirmation before a restore on API 28 and up; confirming calls importDB, which is also the
     * listener method for the older dialog.
     */
    private fun showRestoreBottomSheet() {
        val restoreText = this.getText(R.string.msgConfirmRestoreStep1)
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_restore_step_1)
        val backupStep1: TextView = bottomSheetDialog.findViewById(R.id.titleBackup)!!
        backupStep1.setText(restoreText)
        val confirmButton: MaterialButton = bottomSheetDialog.findViewById(R.id.confirmGDriveRestore)!!
        confirmButton.setOnClickListener {
            bottomSheetDialog.dismiss()
            importDB()
        }
        val cancelButton: MaterialButton = bottomSheetDialog.findViewById(R.id.cancel)!!
        cancelButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Only a count above zero leads to the confirmation; zero or below shows the no-data message
     * and no backup starts.
     */
    private fun showBackupBottomSheet(totalRecords: Int) {
        if (totalRecords > 0) {
            val backupText =
                getString(R.string.msgConfirmBackupStep1, MainActivity.MESSAGE_BASE_PATH)
            val bottomSheetDialog = BottomSheetDialog(requireContext())
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_backup_part_1)
            val backupStep1: TextView = bottomSheetDialog.findViewById(R.id.titleBackup)!!
            backupStep1.text = backupText
            val confirmButton: MaterialButton =
                bottomSheetDialog.findViewById(R.id.confirmBackupStep1)!!
            confirmButton.setOnClickListener {
                bottomSheetDialog.dismiss()
                // exportDB checks sign-in and the Drive scope again, because the older dialog path
                // reaches it as well.
                exportDB()
            }
            val cancelButton: MaterialButton = bottomSheetDialog.findViewById(R.id.cancel)!!
            cancelButton.setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            bottomSheetDialog.show()
        } else {
            showMessageOK(getString(R.string.noData)) { dialog, _ -> dialog.dismiss() }
        }
    }

    /**
     * Dialog path for API levels below 28; this fragment is set as the dialog's listener.
     */
    private fun showBackupDialog(totalRecords: Int) {
        if (totalRecords > 0) {
            val notice = ConfirmBackupDialogFragment()
            notice.listener = this
            notice.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialog);
            notice.show(requireActivity().fragmentManager, "Confirm change dialog")
        } else {
            showMessageOK(getString(R.string.noData)) { dialog, _ -> dialog.dismiss() }
        }
    }

    /**
     * Handles the three storage-permission request codes. For restore and backup, the map is first
     * filled with GRANTED for every permission this API level needs and then overwritten with the
     * reported results. A permission that was already granted, and so was never requested,
     * therefore still counts as granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_RESTORE -> {
                // Example on API 29: READ was already granted, so only WRITE was requested, and it
                // was denied. The map ends with READ as GRANTED and WRITE as DENIED, so
                // writeExternal is false and the toast shows. If the arrays come back empty, as
                // when the request is interrupted, every entry stays GRANTED and the flow
                // continues.
                val perms = HashMap<String, Int>()
                // Initialize the map with the permissions required on this API level
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    perms[Manifest.permission.READ_MEDIA_IMAGES] = PackageManager.PERMISSION_GRANTED
                }

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                }


                // Fill with actual results from user
                for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
                // Check the required permissions
                var readExternal: Boolean = true
                // Both flags start as true, and only the check for the current API band overwrites
                // them, so above API 29 writeExternal stays true and the read permission alone
                // decides.
                var writeExternal: Boolean = true

                // Branch order matters: up to 29 both read and write are checked, from 30 to 32
                // only READ_EXTERNAL_STORAGE, and from 33 only READ_MEDIA_IMAGES.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    // The null check covers a permission absent from the map; because of the
                    // prefill, it is present whenever this API band needs it.
                    readExternal = (perms[Manifest.permission.READ_EXTERNAL_STORAGE] != null
                    && perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED)

                    writeExternal = (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] != null
                    && perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED)

                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    readExternal = (perms[Manifest.permission.READ_EXTERNAL_STORAGE] != null
                    && perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED)

                } else {
                    readExternal = (perms[Manifest.permission.READ_MEDIA_IMAGES] != null
                            && perms[Manifest.permission.READ_MEDIA_IMAGES] == PackageManager.PERMISSION_GRANTED)
                }

                // Granted: the same confirmation as restoreAction's direct path, a bottom sheet
                // from API 28 and a dialog below that.
                if (readExternal && writeExternal) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        showRestoreBottomSheet()
                    } else {
                        val notice = ConfirmRestoreDialogFragment()
                        notice.listener = this
                        notice.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                        notice.show(requireActivity().fragmentManager, "Confirm change dialog")
                    }
                } else {
                    // Denied: only a toast. The restore confirmation does not appear, and the user
                    // has to start again from the menu.
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permissionExplain),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Same map-filling rule as the restore branch; on success it resumes the backup by
            // asking for the record count.
            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_BACKUP -> {
                val perms = HashMap<String, Int>()
                // Initialize the map with the permissions required on this API level
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    perms[Manifest.permission.READ_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    perms[Manifest.permission.READ_MEDIA_IMAGES] = PackageManager.PERMISSION_GRANTED
                }

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                }


                // Fill with actual results from user
                for (i in permissions.indices) perms[permissions[i]] = grantResults[i]

                // Check the required permissions
                var readExternal: Boolean = true
                var writeExternal: Boolean = true

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    readExternal = (perms[Manifest.permission.READ_EXTERNAL_STORAGE] != null
                    && perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED)

                    writeExternal = (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] != null
                    && perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED)

                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    readExternal = (perms[Manifest.permission.READ_EXTERNAL_STORAGE] != null
                    && perms[Manifest.permission.READ_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED)

                } else {
                    readExternal = (perms[Manifest.permission.READ_MEDIA_IMAGES] != null
                            && perms[Manifest.permission.READ_MEDIA_IMAGES] == PackageManager.PERMISSION_GRANTED)
                }

                if (readExternal && writeExternal) {
                    menuViewModel.getTotalRecords()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permissionExplain),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Navigates to the consult screen without reading grantResults, so it goes there
            // whatever the user answered.
            REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_CONSULT -> {
                mFirebaseAnalytics!!.logEvent("consultFromMenu",null)
                findNavController().navigate(R.id.action_menuFragment_to_ConsultFragment)
            }
        }
    }


    /**
     * Called from the backup confirmation sheet and, as a listener override, by the backup dialog.
     * It checks the sign-in flag and the Drive scope again, then closes the database before
     * BackupTask copies its file from disk.
     */
    override  fun exportDB() {
        if (isSigned()) {
            if (isDrivePermissionsOk()) {
                WeltaVoDatabase.getDatabase(requireContext()).close()

                BackupTask(requireContext()).execute()
            }
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                showDoLoginBottomSheet()
            } else {
                showMessageOK(getString(R.string.loginNotDetected)) { dialog, _ -> dialog.dismiss() }
            }
        }

    }


    /**
     * Starts the restore after the user confirms. It rebuilds the Drive helper from the last
     * signed-in account, so downloadBackupFiles has a service whichever path led here.
     */
    override fun importDB() {

        if (isSigned()) {
            if (isDrivePermissionsOk()) {
                // Logged before any download, so it counts restore attempts, not completed
                // restores.
                mFirebaseAnalytics!!.logEvent("RestoreDB",null)

                val signedInAccount =
                    GoogleSignIn.getLastSignedInAccount(requireContext().applicationContext)

                mDriveServiceHelper = DriveServiceHelper(
                    DriveServiceHelper.getGoogleDriveService(
                        requireContext().applicationContext,
                        signedInAccount, "appName"
                    )
                )


                // downloadBackupFiles locks the screen itself before its first Drive call.
                downloadBackupFiles()
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                showDoLoginBottomSheet()
            } else {
                showMessageOK(getString(R.string.loginNotDetected)) { dialog, _ -> dialog.dismiss() }
            }
        }


    }

    /**
     * Restores from files already in the local backup folder, with no Drive step. The screen is
     * locked here and unlocked by the restoreDone observer once restoreBackup reports back.
     */
    override  fun importLocalDB() {
        binding.progressBar.visibility = View.VISIBLE
        binding.textProgressBar.visibility = View.VISIBLE
        binding.textProgressBar.text = getString(R.string.labelProgressRestore)
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

        menuViewModel.restoreBackup()

    }

    /**
     * Uses the same gates as backupAction, but once storage access is in place it shows the
     * restore confirmation instead of counting records. Because of the return, the "restore" event
     * is skipped when a permission request was started.
     */
    private fun restoreAction() {
        if (isInternetAvailable()) {
            if (isSigned()) {
                if (isDrivePermissionsOk()) {
                    // CHECK PERMISSION
                    var permissionsList = ArrayList<String>()
                    var messages = ArrayList<String>()

                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        if (!addPermission(
                                permissionsList,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                        ) {
                            messages.add(getString(R.string.permissionReadExternalStorage))
                        }
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!addPermission(
                                permissionsList,
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                        ) {
                            messages.add(getString(R.string.permissionReadExternalStorage))
                        }
                    }

                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        if (!addPermission(
                                permissionsList,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        ) {
                            messages.add(getString(R.string.permissionWriteExternalStorage))
                        }
                    }

                    if (permissionsList.isNotEmpty()) {
                        if (messages.size > 0) {
                            var message = getString(R.string.permissionMessage)
                            message = "$message ${messages[0]}"
                            for (i in 1 until messages.size) message = "$message, ${messages[i]}"
                            // OK requests with the restore code; Cancel leaves the permissions
                            // missing and nothing else happens.
                            showMessageOKCancel(message) { _, _ ->
                                requestPermissions(
                                    permissionsList.toTypedArray(),
                                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_RESTORE
                                )
                            }
                        } else {
                            requestPermissions(
                                permissionsList.toTypedArray(),
                                REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_RESTORE
                            )
                        }
                        return
                    } else {
                        // All storage permissions are present: the same confirmation as in the
                        // permission-result branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            showRestoreBottomSheet()
                        } else {
                            val notice = ConfirmRestoreDialogFragment()
                            notice.listener = this
                            notice.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog)
                            notice.show(requireActivity().fragmentManager, "Confirm change dialog")
                        }
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    showDoLoginBottomSheet()
                } else {
                    showMessageOK(getString(R.string.loginNotDetected)) { dialog, _ -> dialog.dismiss() }
                }
            }
        } else {
            showMessageOK(getString(R.string.internetConnectionError)) { dialog, _ -> dialog.dismiss() }
        }
        mFirebaseAnalytics!!.logEvent("restore",null)
    }


    /**
     * Opens an email composer. ACTION_SENDTO with a mailto URI limits the choice to email apps.
     * The subject is a fixed prefix plus a localized label, URL-encoded so that spaces and
     * brackets survive inside the URI.
     */
    private fun redirectToContact() {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:support@app-contact.example?cc=&subject="+ Uri.encode("[MiniWheels Pro] "+getString(R.string.labelContact)))

        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(), getString(R.string.not_email_app_installed),
                Toast.LENGTH_SHORT
            ).show()
            Log.e(null,"There are no email applications installed.")
        }

        mFirebaseAnalytics!!.logEvent("redirectToContact",null)
    }

    /**
     * Rebuilds the client with the Drive file scope before launching, so the consent screen covers
     * Drive in the same step. The "login" event is logged when the intent is launched, not when
     * sign-in succeeds.
     */
    private fun signIn() {

            mGoogleSignInClient = buildGoogleSignInClient()
            // The result of the sign-in Intent is handled in on activity result.
            startActivityForResult(mGoogleSignInClient.signInIntent, REQUEST_CODE_SIGN_IN)
        mFirebaseAnalytics!!.logEvent("login",null)

    }

    /**
     * Signs out through a new client built with email only. On success it clears the stored
     * isLogged flag, which isSigned and the menu's login and logout entries read; on failure the
     * flag stays as it was.
     */
    private fun signOut() {

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        val googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)

        // The result arrives asynchronously, so the analytics event at the end is logged before
        // it, whatever the outcome.
        googleSignInClient.signOut()
            .addOnCompleteListener(
                OnCompleteListener<Void?> { task ->
                    if (task.isSuccessful) {

                        val pref =
                            requireActivity().getSharedPreferences("Login", Context.MODE_PRIVATE)

                        val editor = pref.edit()
                        editor.putBoolean(
                            "isLogged",
                            false
                        )
                        // commit writes synchronously, so isSigned returns false as soon as this
                        // call returns.
                        editor.commit()

                        Log.i(logTag, "signOutSuccess", task.exception)



                        val toast = Toast.makeText(
                            requireContext(),
                            getString(R.string.logoutDone),
                            Toast.LENGTH_SHORT
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        // Leaves the menu after a successful sign-out.
                        goHome()
                    } else {
                        val toast = Toast.makeText(
                            requireContext(),
                            getString(R.string.logoutFail),
                            Toast.LENGTH_SHORT
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        Log.e(logTag, "signOutFailed", task.exception)
                    }
                }
            )



        mFirebaseAnalytics!!.logEvent("logout",null)
    }


    /**
     * Build a Google SignIn client.
     */
    private fun buildGoogleSignInClient(): GoogleSignInClient {
        // Same options as the client built in onViewCreated, plus the Drive file scope, which
        // handleSignInResult later requires among the granted scopes.
        val signInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestScopes(Scope(DriveScopes.DRIVE_FILE))
                .requestEmail()
                .build()
        return GoogleSignIn.getClient(requireContext().applicationContext, signInOptions)
    }

    /**
     * BackupDownloadCallback also logs under TAG.
     */
    companion object {

        private val SCOPES = setOf<Scope>(
        Scope(Scopes.DRIVE_FILE),
        Scope(Scopes.DRIVE_APPFOLDER)
        )


        /**
         * Prefix for log statements of the Google Drive service.
         */
        const val TAG = "GoogleDriveService"
        /**
         * Request code for Google login.
         */
        const val REQUEST_CODE_SIGN_IN = 101

        /**
         * Request code to open a document
         */
        const val REQUEST_CODE_OPEN_ITEM = 100

        val documentMimeTypes = arrayListOf(
            "application/pdf",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
    }

     fun test() {
        println("test")
    }

    /**
     * Request codes passed to requestPermissions. onRequestPermissionsResult routes
     * on them, so each flow needs its own value.
     */
    private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_RESTORE = 124
    private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_BACKUP = 125
    private val REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS_EXTERNAL_STORAGE_FOR_CONSULT = 127

    /**
     * The sign-in intent and the Drive consent intent both end in handleSignInResult, and a null
     * data intent is ignored for either. resultCode is not read, so the outcome is judged from the
     * intent by handleSignInResult's task listeners.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            if (resultData != null) {
                handleSignInResult(resultData)
            }
        } else if (resultData != null && (requestCode == RC_REQUEST_PERMISSION_SUCCESS_CONTINUE_FILE_CREATION)) {
            handleSignInResult(resultData)
        }
        super.onActivityResult(requestCode, resultCode, resultData)
    }

    /**
     * Turns a sign-in or consent result into the stored login state. With the Drive file scope
     * granted, it sets isLogged, builds the Drive helper, records the user in Firebase Realtime
     * Database and goes home. Without that scope it only shows a toast and stores nothing.
     */
    private fun handleSignInResult(result: Intent) {

        GoogleSignIn.getSignedInAccountFromIntent(result)
            .addOnSuccessListener {
                // The account is read with a safe call; a null account and missing scopes both
                // lead to the error-toast branch.
                if (isDrivePermissionsOk(it?.grantedScopes)) {

                    val pref =
                        requireActivity().getSharedPreferences("Login", Context.MODE_PRIVATE)

                    val editor = pref.edit()
                    editor.putBoolean(
                            "isLogged",
                            true
                        )
                    // commit is synchronous, so isSigned returns true once this call returns.
                    editor.commit()

                    Log.d(logTag, "Signed in as " +it.email)


                    // The helper is built from the account just returned, not from the cached last
                    // account.
                    mDriveServiceHelper = DriveServiceHelper(
                        DriveServiceHelper.getGoogleDriveService(
                            requireContext().applicationContext,
                            it, "appName"
                        )
                    )

                    // Saving the user is wrapped so that a failure, including a null email hitting
                    // the !! below, goes to Crashlytics without stopping the login.
                    try{
                        val user = User(it.email , true)

                        Firebase.database.reference.apply {
                            // The key is the text before the first @; for example, first.last@host
                            // becomes firstlast after the removals below. A blank local part skips
                            // the write entirely.
                            val userName = it.email!!.split("@")[0]
                            if(userName.isNotBlank()){
                                // Characters not allowed in Firebase keys are removed
                                val sanitizedUserName = userName
                                    .replace(".","")
                                    .replace("#","")
                                    .replace("$","")
                                    .replace("[","")
                                    .replace("]","")
                                // Writes the user node under users and the key, overwriting what
                                // an earlier login stored there.
                                child("users").child(sanitizedUserName).setValue(user)
                            }
                        }

                    }catch (ex:Exception){
                        Log.e(logTag,"Error saving email")
                        FirebaseCrashlytics.getInstance().log("Error saving email")
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }

                    Log.d(logTag, "handleSignInResult: $mDriveServiceHelper")
                    val toast = Toast.makeText(
                        requireContext(),
                        getString(R.string.loginDone),
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()

                    // Navigates home only on full success; the failure branches stay on the menu.
                    goHome()
                } else {

                    val toast = Toast.makeText(
                        requireContext(),
                        getString(R.string.googleDrivePermissionErrorMsg),
                        Toast.LENGTH_SHORT
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            }
            .addOnFailureListener { exception ->
                val toast = Toast.makeText(
                    requireContext(),
                    getString(R.string.loginFail),
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                Log.e(logTag, "Unable to sign in.", exception)
            }
    }

    /**
     * Scopes are matched by substring in their URI: any granted scope whose URI contains
     * "drive.file" is enough. A set holding only email and profile scopes returns false, as does
     * null or an empty set.
     */
    private fun isDrivePermissionsOk(grantedScopes: Set<Scope>?): Boolean {
        if (grantedScopes == null || grantedScopes.isEmpty()) {
            return false
        }

        grantedScopes.filter { it.scopeUri.contains("drive.file") }.apply {
            if (isNotEmpty()) {
                return true
            }
        }

        return false
    }


    /**
     * Uploads the two files that BackupTask wrote, one after the other: it creates or finds the
     * backup folder on Drive, uploads the records zip, then uploads images.zip. A failure at any
     * step unlocks the screen and stops the chain, so images are never uploaded without the
     * records. Only a folder failure shows a toast, and success shows the sheet that exits the
     * app.
     */
    private fun uploadBackupFiles() {
        binding.progressBar.visibility = View.VISIBLE
        binding.textProgressBar.visibility = View.VISIBLE
        binding.textProgressBar.text = getString(R.string.labelProgressBackup)
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        // The id of the folder returned here is the parent for both uploads below.
        mDriveServiceHelper.createFolderIfNotExist("MiniWheels/backup", null)
            .addOnSuccessListener { folderCreatedFile ->

                var gson = Gson()
                Log.d(logTag, "onSuccess: ${gson.toJson(folderCreatedFile)}")

                // The same backupFileName resource names the file in BackupTask and in
                // downloadBackupFiles, so a later restore finds what is uploaded here.
                val fileNameRecords = getString(R.string.backupFileName)

                val localFileRecords =
                    File(MainActivity.BASE_PATH + "/MiniWheels/backup/$fileNameRecords")


                // Uploaded as application/zip into the folder that was just found or created.
                mDriveServiceHelper.uploadFile(
                    localFileRecords,
                    "application/zip",
                    folderCreatedFile.id
                )
                    .addOnSuccessListener { googleDriveFileHolder ->

                        val localFileImages =
                            File(MainActivity.BASE_PATH + "/MiniWheels/backup/images.zip")
                        // Runs only after the records upload has succeeded, and puts images.zip in
                        // the same folder.
                        mDriveServiceHelper.uploadFile(
                            localFileImages,
                            "application/zip",
                            folderCreatedFile.id
                        )
                            .addOnSuccessListener { googleDriveFileHolder: GoogleDriveFileHolder? ->
                                gson = Gson()
                                Log.d(logTag, "onSuccess: ${gson.toJson(googleDriveFileHolder)}")
                                binding.progressBar.visibility = View.GONE
                                binding.textProgressBar.visibility = View.GONE
                                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

                                // Both uploads are done; the sheet's button ends the app.
                                showBackupDoneSuccessfully()

                            }
                            .addOnFailureListener { exception: Exception ->

                                binding.progressBar.visibility = View.GONE
                                binding.textProgressBar.visibility = View.GONE
                                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                                Log.e(
                                    logTag,
                                    "onFailure: ${exception.message}"
                                )
                            }
                    }
                    .addOnFailureListener { exception: Exception ->

                        binding.progressBar.visibility = View.GONE
                        binding.textProgressBar.visibility = View.GONE
                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        Log.e(
                            logTag,
                            "onFailure: ${exception.message}"
                        )
                    }


            }
            .addOnFailureListener {

                binding.progressBar.visibility = View.GONE
                binding.textProgressBar.visibility = View.GONE
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                // A folder failure is reported with the Drive permission message, as a long toast.
                val toast = Toast.makeText(
                    requireContext(),
                    getString(R.string.googleDrivePermissionErrorMsg),
                    Toast.LENGTH_LONG
                )
                toast.setGravity(
                    Gravity.CENTER,
                    0,
                    0
                )
                toast.show()
            }

    }


    /**
     * Restore download chain: find the backup folder, find the records zip in the first folder
     * found, download it to the local backup folder, then find and download images.zip, and
     * finally call restoreBackup. Each failure listener unlocks the screen and logs the error.
     * When there is no folder on Drive, it offers a local restore instead.
     */
    private fun downloadBackupFiles() {
        binding.progressBar.visibility = View.VISIBLE
        binding.textProgressBar.visibility = View.VISIBLE
        binding.textProgressBar.text = getString(R.string.labelProgressRestore)
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        // The same name that BackupTask and uploadBackupFiles use, so the search finds the file an
        // earlier backup uploaded.
        val fileNameRecords = getString(R.string.backupFileName)

        mDriveServiceHelper.searchFolder("MiniWheels/backup")
            .addOnSuccessListener { googleDriveFileHolderList ->
                if (googleDriveFileHolderList.isNotEmpty()) {

                    // Only the first matching folder is searched, and the records download also
                    // takes the first result.
                    mDriveServiceHelper.searchFile(fileNameRecords, "application/zip", googleDriveFileHolderList[0].id)
                        .addOnSuccessListener { recordsFileList ->
                            var fileId = recordsFileList[0].id
                            Log.d(logTag, "downloadBackupFiles: $fileId")
                            var localFile = File(MainActivity.BASE_PATH + "/MiniWheels/backup/$fileNameRecords")
                            // Creates the local backup folder if it is missing, so the download
                            // has a place to write on a device that has never run a backup.
                            localFile.parentFile?.mkdirs()
                            mDriveServiceHelper.downloadFile(
                                localFile,
                                fileId,
                                DownloadProgressListener()
                            )
                                .addOnSuccessListener {
                                    // The same variables are now reused for images.zip; the
                                    // records file just downloaded stays on disk.
                                    localFile = File(MainActivity.BASE_PATH + "/MiniWheels/backup/images.zip")
                                    // images.zip is searched for in the same Drive folder as the
                                    // records file.
                                    mDriveServiceHelper.searchFile("images.zip", "application/zip", googleDriveFileHolderList[0].id).addOnSuccessListener { imagesZipList ->
                                    // Without images.zip on Drive nothing is restored.
                                    if (imagesZipList.isEmpty()) {
                                        binding.progressBar.visibility = View.GONE
                                        binding.textProgressBar.visibility = View.GONE
                                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                                        return@addOnSuccessListener
                                    }
                                    fileId = imagesZipList[0].id
                                    localFile.parentFile?.mkdirs()
                                    // Downloads to the same local path that BackupTask writes
                                    // images.zip to.
                                    mDriveServiceHelper.downloadFile(
                                        localFile,
                                        fileId,
                                        ImagesDownloadProgressListener()
                                    )
                                        .addOnSuccessListener {
                                            // Both files are now local; the view model takes over,
                                            // and its restoreDone result unlocks the screen.
                                            menuViewModel.restoreBackup()
                                        }
                                        .addOnFailureListener { exception ->
                                            binding.progressBar.visibility = View.GONE
                                            binding.textProgressBar.visibility = View.GONE
                                            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                                            Log.e(logTag, "onFailure: ${exception.message}")
                                        }
                                    }.addOnFailureListener { exception ->
                                        binding.progressBar.visibility = View.GONE
                                        binding.textProgressBar.visibility = View.GONE
                                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                                        Log.e(logTag, "onFailure: ${exception.message}")
                                    }
                                }
                                .addOnFailureListener { exception ->

                                    binding.progressBar.visibility = View.GONE
                                    binding.textProgressBar.visibility = View.GONE
                                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                                    Log.e(logTag, "onFailure: ${exception.message}")
                                }
                        }
                        .addOnFailureListener { exception ->
                            binding.progressBar.visibility = View.GONE
                            binding.textProgressBar.visibility = View.GONE
                            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                            Log.e(logTag, "onFailure: ${exception.message}")
                        }
                } else {

                    // No backup folder on Drive: unlock the screen, then offer a restore from
                    // files already on the device, as a bottom sheet from API 28 and a dialog
                    // below that.
                    binding.progressBar.visibility = View.GONE
                    binding.textProgressBar.visibility = View.GONE
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        showLocalRestoreBottomSheet()
                    } else {
                        val notice = ConfirmRestoreLocalBackupDialogFragment()
                        // The fragment is set as the listener for
                        // NoticeConfirmLocalBackupDialogListener, whose importLocalDB this
                        // fragment implements.
                        notice.listener = this
                        notice.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                        notice.show(requireActivity().fragmentManager, "Confirm change dialog")
                    }
                }
            }
            .addOnFailureListener {

                binding.progressBar.visibility = View.GONE
                binding.textProgressBar.visibility = View.GONE
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                Log.e(logTag, "onFailure: ${it.message}")
            }
    }

    /**
     * Internal rather than private because BackupDownloadCallback shows it too. The message fills
     * both placeholders with MESSAGE_BASE_PATH, and confirming runs importLocalDB.
     */
    internal fun showLocalRestoreBottomSheet() {
        val restoreText = getString(
            R.string.msgConfirmRestoreStep2,
            MainActivity.MESSAGE_BASE_PATH,
            MainActivity.MESSAGE_BASE_PATH
        )
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_local_restore)
        val backupStep1: TextView =
            bottomSheetDialog.findViewById(R.id.titleBackup)!!
        backupStep1.setText(restoreText)
        val confirmButton: MaterialButton =
            bottomSheetDialog.findViewById(R.id.confirmLocalRestore)!!
        confirmButton.setOnClickListener {
            bottomSheetDialog.dismiss()
            importLocalDB()
        }


        val cancelButton: MaterialButton = bottomSheetDialog.findViewById(R.id.cancel)!!
        cancelButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    private val logTag = "MenuActivity"
    /**
     * Login state here is only the stored flag: handleSignInResult sets it, signOut clears it, and
     * it reads false if it was never written. It does not query Google Sign-In itself.
     */
    private fun isSigned(): Boolean {
        val pref = requireActivity().getSharedPreferences("Login", Context.MODE_PRIVATE)

        return pref.getBoolean("isLogged",false)
    }

    /**
     * Only mobile and Wi-Fi networks are checked. A connection still being set up counts as available,
     * and a connection of any other type returns false.
     */
    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.isConnectedOrConnecting == true ||
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnectedOrConnecting == true
    }

    /**
     * Drops the binding; any read of binding after this throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Inner so it can reach this fragment's binding, requireActivity and Drive helper.
     * onPreExecute locks the screen, and doInBackground writes the records copy and images.zip
     * into the local backup folder. onPostExecute unlocks and, on success, hands over to
     * uploadBackupFiles, which locks the screen again for the upload.
     */
    @SuppressLint("StaticFieldLeak")
    inner class BackupTask(val context: Context) : AsyncTask<AppCompatActivity, Void, Int>() {
        private var progressDialog: ProgressDialog? = null

        override fun onPreExecute() {
            super.onPreExecute()
            // The same lock that uploadBackupFiles uses; the window ignores touches until
            // onPostExecute clears the flag.
            binding.progressBar.visibility = View.VISIBLE
            binding.textProgressBar.visibility = View.VISIBLE
            binding.textProgressBar.text = getString(R.string.labelProgressBackup)
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }

        override fun doInBackground(vararg params: AppCompatActivity): Int {

            // Creates the backup folder on first use; mkdirs also creates any missing parent
            // folders.
            val folder = File(MainActivity.BASE_PATH + "/MiniWheels/backup")

            if (!folder.exists()) {

                folder.mkdirs()
            }

            val fileNameRecords = context.getString(R.string.backupFileName)

            // The source is the file at the pathBD resource under Environment.getDataDirectory().
            val dbToSaveRecords = File(Environment.getDataDirectory(), context.getString(R.string.pathBD))


            // The destination is named from backupFileName, the same name uploadBackupFiles reads
            // later.
            val fileRecords = File(MainActivity.BASE_PATH + "/MiniWheels/backup/" + fileNameRecords)
            return try {
                val srcRecords = FileInputStream(dbToSaveRecords).channel
                val dstRecords = FileOutputStream(fileRecords).channel


                // Copies srcRecords.size() bytes into the destination starting at position 0, so a
                // 4096-byte database file gives a 4096-byte copy.
                dstRecords.transferFrom(srcRecords, 0, srcRecords.size())

                srcRecords.close()
                dstRecords.close()

                // listFiles() returns null when the images folder does not exist: the zip then
                // holds no pictures, and the records are uploaded all the same.
                val imageFiles = File(MainActivity.BASE_PATH + "/MiniWheels/media/Miniwheels Images/").listFiles().orEmpty()
                // Each entry directly inside the images folder is passed by absolute path; an
                // empty folder gives an empty array.
                val filesToZip = imageFiles.map { it.absolutePath }.toTypedArray()

                // images.zip is written next to the records copy, where uploadBackupFiles expects
                // to find it.
                ZipManager().zip(
                    filesToZip,
                    MainActivity.BASE_PATH + "/MiniWheels/backup/images.zip"
                )
                // 1 and 0 are the only results, and onPostExecute treats 1 as success; any
                // exception from the copy or the zip gives 0.
                1
            } catch (e: Exception) {

                0
            }
        }

        override fun onPostExecute(result: Int) {
            super.onPostExecute(result)
            if (result == 1) {

                binding.progressBar.visibility = View.GONE
                binding.textProgressBar.visibility = View.GONE
                // Unlocked here and locked again at once by uploadBackupFiles.
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)


                val account =
                    GoogleSignIn.getLastSignedInAccount(requireContext().applicationContext)

                // The helper is rebuilt from the last signed-in account, so the upload does not
                // depend on an earlier sign-in in this session having set it.
                mDriveServiceHelper = DriveServiceHelper(
                    DriveServiceHelper.getGoogleDriveService(
                        requireContext().applicationContext,
                        account, "appName"
                    )
                )

                uploadBackupFiles()

            } else {

                // Failure: the screen is unlocked, a fixed error toast is shown and nothing is
                // uploaded.
                binding.progressBar.visibility = View.GONE
                binding.textProgressBar.visibility = View.GONE
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                val toast = Toast.makeText(
                    context,
                    "Ocorreu um erro ao realizar o backup",
                    Toast.LENGTH_SHORT
                )
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }

    }

    /**
     * Passed to downloadFile for the records zip, both here and in BackupDownloadCallback. It is
     * nested rather than inner, so creating it needs no fragment instance. The in-progress and
     * complete states take no action.
     */
    class DownloadProgressListener : MediaHttpDownloaderProgressListener {
        @Throws(IOException::class)
        override fun progressChanged(downloader: MediaHttpDownloader) {
            when (downloader.downloadState) {
                MediaHttpDownloader.DownloadState.NOT_STARTED ->
                    throw NotImplementedError()
                MediaHttpDownloader.DownloadState.MEDIA_IN_PROGRESS -> {
                }
                MediaHttpDownloader.DownloadState.MEDIA_COMPLETE -> {
                }
                else -> {}
            }
        }


    }

    /**
     * Passed to downloadFile for images.zip, both here and in BackupDownloadCallback; the
     * in-progress and complete states take no action.
     */
    class ImagesDownloadProgressListener : MediaHttpDownloaderProgressListener {
        @Throws(IOException::class)
        override fun progressChanged(downloader: MediaHttpDownloader) {
            when (downloader.downloadState) {
                MediaHttpDownloader.DownloadState.NOT_STARTED ->
                    throw NotImplementedError()

                MediaHttpDownloader.DownloadState.MEDIA_IN_PROGRESS -> {
                }
                MediaHttpDownloader.DownloadState.MEDIA_COMPLETE -> {
                }
                else -> {}
            }
        }


    }
}
