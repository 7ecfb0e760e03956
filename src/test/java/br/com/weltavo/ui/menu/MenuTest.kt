/*
 * Drives the app's menu end to end under Robolectric: it navigates to each screen, asks for
 * permissions, signs in and out, backs up and restores with Drive or locally, and opens settings,
 * contact, privacy policy and help. A DriveStandInServer is started with each test instance, and
 * setUp points DriveServiceHelper at it through a system property. Every scenario goes through the
 * same helpers: openMenu launches or reuses MainActivity, click performs a click and then idles
 * the looper, and waitFor polls the latest showing dialog. Tests create their data with seed and
 * deleteOneMiniatureAndPicture, and assertRestored checks both the database file on disk and the
 * picture folder.
 */
package br.com.weltavo.ui.menu

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.os.Environment
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import br.com.weltavo.AppHost
import br.com.weltavo.R
import br.com.weltavo.SettingsActivity
import br.com.weltavo.application.WeltaVoApplication
import br.com.weltavo.bean.User
import br.com.weltavo.dao.MiniatureEntity
import br.com.weltavo.dialog.ConfirmBackupDialogFragment
import br.com.weltavo.dialog.ConfirmRestoreDialogFragment
import br.com.weltavo.dialog.ConfirmRestoreLocalBackupDialogFragment
import br.com.weltavo.dialog.HelpDialogFragment
import br.com.weltavo.dialog.PrivacyPolicyDialogFragment
import br.com.weltavo.googledrive.DriveServiceHelper
import br.com.weltavo.stubs.drive.DriveStandInServer
import br.com.weltavo.ui.home.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own server; it is a var
     * because restoresLocallyWhenDriveHasNoBackup swaps it mid-test, and tearDown stops whichever
     * one is current.
     */
    private var drive = DriveStandInServer().start()
    /**
     * These are getters rather than initialised vals, so they are read only after setUp has run
     * AppHost.prepare, never at construction.
     */
    private val base get() = AppHost.context.externalMediaDirs[0].path
    private val images get() = File(base, "MiniWheels/media/Miniwheels Images")
    private val backup get() = File(base, "MiniWheels/backup")
    /**
     * The repository is the application's own, so records seeded here are the ones the menu's
     * backup and restore read.
     */
    private val repository get() = (AppHost.context as WeltaVoApplication).collectionRepository

    @Before
    fun setUp() {
        AppHost.prepare()
        File(base, "MiniWheels").deleteRecursively()   // Robolectric keeps one external storage dir for all tests
        // Signs out any account an earlier test left, so login state always starts empty.
        GoogleSignIn.getClient(AppHost.context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
        // DriveServiceHelper reads this property to find its root URL, so every Drive call in the
        // test goes to the local server.
        System.setProperty(DriveServiceHelper.ROOT_URL_PROPERTY, drive.rootUrl)
    }

    @After
    fun tearDown() {
        drive.stop()
        // Clears the property so no later test inherits this server's URL.
        System.clearProperty(DriveServiceHelper.ROOT_URL_PROPERTY)
    }

    @Test
    fun navigatesFromTheMenuAndShowsTheVersion() {
        val activity = openMenu()
        assertEquals("Versão 1.10.51", activity.findViewById<TextView>(R.id.menu_version_text).text.toString())
        // Each pair is a menu item and the navigation destination it must reach.
        for ((item, screen) in listOf(R.id.menu_register to R.id.registerScreen, R.id.menu_catalog to R.id.catalogScreen,
                R.id.menu_consult to R.id.searchScreen, R.id.menu_home to R.id.homeScreen)) {
            // The menu is reopened on every pass because each click navigates away from it.
            openMenu(activity)
            click(activity, item)
            assertEquals(screen, destination(activity))
        }
    }

    @Test
    fun consultAsksForTheStoragePermissionAndGoesOnWhenGranted() {
        val activity = openMenu()
        val app = shadowOf(AppHost.context as Application)
        // Denied first, so the consult item must explain the need and request the permission
        // instead of navigating.
        app.denyPermissions("android.permission.READ_MEDIA_IMAGES")
        click(activity, R.id.menu_consult)
        (latest() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()   // the explanation first
        AppHost.idle(300)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf("android.permission.READ_MEDIA_IMAGES"), request.requestedPermissions.toList())
        // Until the request is answered, the app stays on the menu.
        assertEquals(R.id.menuScreen, destination(activity))

        app.grantPermissions("android.permission.READ_MEDIA_IMAGES")
        // Delivers the answer by hand; 0 is PackageManager.PERMISSION_GRANTED, so the app should
        // go on to the search screen.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        AppHost.idle(300)
        assertEquals(R.id.searchScreen, destination(activity))
    }

    @Test
    fun signsInWithDriveAccessAndOut() {
        val activity = openMenu()
        // The email's local part "ana.collector" appears without its dot as the users/anacollector
        // key checked below.
        signIn(activity, "ana.collector@example.com")
        assertTrue(prefs().getBoolean("isLogged", false))
        assertEquals(User("ana.collector@example.com", true),
            FirebaseDatabase.getInstance().reference.child("users/anacollector").value)
        assertEquals(AppHost.context.getString(R.string.loginDone), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.homeScreen, destination(activity))

        openMenu(activity)
        // Once signed in, the menu hides login and offers logout; after logout the two swap back.
        assertFalse(activity.findViewById<View>(R.id.menu_login).isShown)
        click(activity, R.id.menu_logout)
        assertFalse(prefs().getBoolean("isLogged", true))
        assertEquals(AppHost.context.getString(R.string.logoutDone), ShadowToast.getTextOfLatestToast())
        openMenu(activity)
        assertTrue(activity.findViewById<View>(R.id.menu_login).isShown)
        assertFalse(activity.findViewById<View>(R.id.menu_logout).isShown)
    }

    @Test
    fun signInWithoutDriveAccessOrWithoutAnAccountStaysSignedOut() {
        val activity = openMenu()
        // With withDrive false the drive.file scope is left out of the granted set, which the app
        // must treat as a failed login.
        signIn(activity, "bob@example.com", withDrive = false)
        assertEquals(AppHost.context.getString(R.string.googleDrivePermissionErrorMsg), ShadowToast.getTextOfLatestToast())
        assertFalse(prefs().getBoolean("isLogged", false))

        click(activity, R.id.menu_login)
        // A cancelled sign-in result must give the loginFail toast and leave the user on the menu.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, Intent())
        AppHost.idle(300)
        assertEquals(AppHost.context.getString(R.string.loginFail), ShadowToast.getTextOfLatestToast())
        assertFalse(prefs().getBoolean("isLogged", false))
        assertEquals(R.id.menuScreen, destination(activity))
    }

    @Test
    fun backsUpToDriveAndRestoresFromDrive() {
        seed()
        val activity = openMenu()
        signIn(activity)
        openMenu(activity)
        backUp(activity)
        // One backup leaves both the records file and the pictures archive in the local backup
        // folder.
        assertEquals(setOf("miniwheels.bkp", "images.zip"), backup.list()!!.toSet())

        deleteOneMiniatureAndPicture()
        backup.listFiles()!!.forEach { it.delete() }   // so the restore has to fetch both files from Drive
        click(activity, R.id.menu_restore)
        sheetButton(R.id.confirmGDriveRestore).performClick()
        assertRestored()
    }

    @Test
    fun backsUpWithoutAPicturesFolder() {
        seed()
        val activity = openMenu()
        signIn(activity)
        openMenu(activity)
        // Removes the pictures folder entirely; the backup must still produce images.zip.
        assertTrue(images.deleteRecursively())
        backUp(activity)
        assertEquals(setOf("miniwheels.bkp", "images.zip"), backup.list()!!.toSet())
    }

    @Test
    fun driveRestoreWithoutThePicturesArchiveRestoresNothingAndGivesTheScreenBack() {
        seed()
        val activity = openMenu()
        signIn(activity)
        openMenu(activity)
        // Builds its own helper for the account signed in above, so it can put files on the server
        // outside the menu.
        val helper = DriveServiceHelper(DriveServiceHelper.getGoogleDriveService(AppHost.context,
            GoogleSignIn.getLastSignedInAccount(AppHost.context), "appName"))
        // Only the records file is written and uploaded, so the Drive folder holds no pictures
        // archive.
        val records = File(backup, AppHost.context.getString(R.string.backupFileName)).apply { parentFile!!.mkdirs(); writeText("records") }
        // Tasks.await throws when called on the main thread, so the upload runs on a separate
        // executor and get() blocks until it finishes.
        Executors.newSingleThreadExecutor().submit {
            Tasks.await(helper.uploadFile(records, "application/zip", Tasks.await(helper.createFolderIfNotExist("MiniWheels/backup", null)).id))
        }.get()
        click(activity, R.id.menu_restore)
        sheetButton(R.id.confirmGDriveRestore).performClick()
        // The restore must end with the progress bar hidden and the window touchable again, even
        // though it restored nothing.
        waitFor { !activity.findViewById<View>(R.id.progressBar).isShown }
        assertFalse(activity.findViewById<View>(R.id.progressBar).isShown)
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // The three seeded records must be untouched.
        assertEquals(3, runBlocking { repository.getTotalRecords() })
    }

    @Test
    fun restoresLocallyWhenDriveHasNoBackup() {
        seed()
        val activity = openMenu()
        signIn(activity)
        openMenu(activity)
        click(activity, R.id.menu_restore)
        // With nothing on Drive yet, the app offers a local restore instead.
        sheetButton(R.id.confirmGDriveRestore).performClick()
        waitFor { sheetHas(R.id.confirmLocalRestore) }
        sheetButton(R.id.confirmLocalRestore).performClick()
        val notFound = AppHost.context.getString(R.string.backupFileNotFound)
        // With no local backup either, the app reports backupFileNotFound and the data stays as it
        // was.
        waitFor { ShadowToast.getTextOfLatestToast() == notFound }
        assertEquals(notFound, ShadowToast.getTextOfLatestToast())
        assertEquals(3, runBlocking { repository.getTotalRecords() })

        // Now a backup exists both locally and on the first server; restarting the server below
        // drops the Drive copy, so only the local one can restore.
        backUp(activity)
        deleteOneMiniatureAndPicture()
        drive.stop()
        drive = DriveStandInServer().start()   // a Drive without the backup folder
        System.setProperty(DriveServiceHelper.ROOT_URL_PROPERTY, drive.rootUrl)
        click(activity, R.id.menu_restore)
        sheetButton(R.id.confirmGDriveRestore).performClick()
        waitFor { sheetHas(R.id.confirmLocalRestore) }
        sheetButton(R.id.confirmLocalRestore).performClick()
        assertRestored()
    }

    @Test
    fun confirmDialogsUsedBelowApi28BackUpAndRestoreThroughTheMenu() {
        seed()
        val activity = openMenu()
        signIn(activity)
        openMenu(activity)
        // The single child of the nav host while the menu is shown is the MenuFragment, which is
        // set as each dialog's listener.
        val menu = (activity as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
            .childFragmentManager.fragments.single() as MenuFragment
        // Shows a framework DialogFragment the way the menu does on older platforms, then presses
        // its continue button.
        fun confirm(dialog: android.app.DialogFragment) {
            dialog.show(activity.fragmentManager, "confirm")   // as the Menu shows them below API 28 (this host runs 35)
            AppHost.idle(300)
            latest()!!.findViewById<View>(R.id.buttonContinue).performClick()
        }

        confirm(ConfirmBackupDialogFragment().apply { listener = menu })
        waitFor { sheetText() == AppHost.context.getString(R.string.msgBackupDone) }
        assertEquals(setOf("miniwheels.bkp", "images.zip"), backup.list()!!.toSet())
        deleteOneMiniatureAndPicture()
        // Deletes the local files so this restore must come from Drive.
        backup.listFiles()!!.forEach { it.delete() }
        confirm(ConfirmRestoreDialogFragment().apply { listener = menu })
        assertRestored()
        // The app reopens its database only on its next start, so the local restore is checked by its pictures
        latest()!!.dismiss()
        // A missing HW02 picture proves the local restore put the pictures back.
        assertTrue(File(images, "HW02.jpg").delete())
        confirm(ConfirmRestoreLocalBackupDialogFragment().apply { listener = menu })
        assertRestored()
    }

    @Test
    fun backupChecksConnectionLoginAndData() {
        val activity = openMenu()
        click(activity, R.id.menu_backup)
        // Not signed in yet, so backup shows the do-login sheet.
        assertTrue(sheetHas(R.id.buttonOk))   // the do-login sheet
        assertTrue(AppHost.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
            .contains(AppHost.context.getString(R.string.msgDoLogin)))

        // Signed in on an earlier run, but no account with Drive access now: backup asks for it first
        prefs().edit().putBoolean("isLogged", true).commit()
        // The stored login flag makes backup start the sign-in flow; answerSignIn answers the
        // request it starts.
        click(activity, R.id.menu_backup)
        answerSignIn(activity, "collector@example.com", withDrive = true)
        assertEquals(AppHost.context.getString(R.string.loginDone), ShadowToast.getTextOfLatestToast())
        openMenu(activity)
        click(activity, R.id.menu_backup)
        // Signed in, but there are no records to back up.
        assertEquals(AppHost.context.getString(R.string.noData), alertMessage())

        val connectivity = shadowOf(AppHost.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // With no mobile or wifi network info, both backup and restore must stop with the
        // connection error.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null)
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null)
        click(activity, R.id.menu_backup)
        assertEquals(AppHost.context.getString(R.string.internetConnectionError), alertMessage())
        click(activity, R.id.menu_restore)
        assertEquals(AppHost.context.getString(R.string.internetConnectionError), alertMessage())
    }

    @Test
    fun settingsChangeTheHomeView() {
        seed()
        val activity = openMenu()
        click(activity, R.id.menu_settings)
        // Opening settings finishes MainActivity and starts SettingsActivity, which is built from
        // that intent.
        assertTrue(activity.isFinishing)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The last-item view is the option checked by default.
        assertTrue(settings.findViewById<RadioButton>(R.id.lastItemOption).isChecked)
        settings.findViewById<RadioButton>(R.id.galleryOption).performClick()
        settings.findViewById<View>(R.id.buttonConfirm).performClick()
        // Choosing the gallery must store 3 under "option" in defaultHomeDisplay.
        assertEquals(3, AppHost.context.getSharedPreferences("defaultHomeDisplay", Context.MODE_PRIVATE).getInt("option", 0))

        // Confirming restarts MainActivity, which is built from that intent to check the home
        // view.
        val restarted = shadowOf(settings).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restarted.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, restarted).setup().get()
        // The longer idle lets the home screen load the seeded records before its layouts are
        // checked.
        AppHost.idle(3000)
        assertTrue(main.findViewById<View>(R.id.layoutGallery).isShown)
        assertFalse(main.findViewById<View>(R.id.layoutVerticalDetailList).isShown)
    }

    @Test
    fun contactPrivacyPolicyAndHelp() {
        val activity = openMenu()
        click(activity, R.id.menu_contact)
        // The first contact click starts a mailto ACTION_SENDTO intent.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // From here Robolectric makes starting an activity with no resolving app fail, so the
        // second contact click must show the no-email-app toast.
        shadowOf(AppHost.context as Application).checkActivities(true)
        click(activity, R.id.menu_contact)
        assertEquals(AppHost.context.getString(R.string.not_email_app_installed), ShadowToast.getTextOfLatestToast())

        click(activity, R.id.menu_privacy_policy)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Privacy policy and help open as framework DialogFragments on the activity's
        // fragmentManager.
        assertTrue(activity.fragmentManager.fragments.any { it is PrivacyPolicyDialogFragment })
        click(activity, R.id.menu_help)
        assertTrue(activity.fragmentManager.fragments.any { it is HelpDialogFragment })
    }

    // --- helpers ---

    private fun seed() = runBlocking {
        // Three records but pictures for only HW01 and HW02, so MB03 has no picture file.
        for ((i, code) in listOf("HW01", "HW02", "MB03").withIndex()) {
            repository.insertMiniature(MiniatureEntity(code, "Car $i", "Series", "", "Hot Wheels", "2021", 1, null))
        }
        images.mkdirs()
        for (code in listOf("HW01", "HW02")) {
            // Each picture is a small solid JPEG, so a restored file can be checked by its length.
            File(images, "$code.jpg").outputStream().use {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
        }
    }

    private fun deleteOneMiniatureAndPicture() {
        // Leaves two records and removes HW02's picture, so a restore has both a record and a file
        // to bring back.
        runBlocking { repository.delete(repository.findByCode("HW02")!!) }
        assertTrue(File(images, "HW02.jpg").delete())
        assertEquals(2, runBlocking { repository.getTotalRecords() })
    }

    /** The restore-done sheet shows, and the database file in place (read as the next start will) and the pictures hold all three again. */
    private fun assertRestored() {
        waitFor { sheetText() == AppHost.context.getString(R.string.msgRestoreDone) }
        assertEquals(AppHost.context.getString(R.string.msgRestoreDone), sheetText())
        // The database file is copied and the copy is read, so the app's open connection to the
        // original is never used.
        val copy = File.createTempFile("restored", ".db").also {
            File(Environment.getDataDirectory(), AppHost.context.getString(R.string.pathBD)).copyTo(it, overwrite = true)
        }
        // Reads the codes in order, so the result can be compared to the seeded list.
        val codes = SQLiteDatabase.openDatabase(copy.path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.rawQuery("select code from miniature order by code", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
            }
        }
        assertEquals(listOf("HW01", "HW02", "MB03"), codes)
        // HW02.jpg must exist with content again, and HW01.jpg must still be there.
        assertTrue(File(images, "HW02.jpg").length() > 0)
        assertTrue(File(images, "HW01.jpg").exists())
    }

    private fun backUp(activity: Activity) {
        // Opens the backup sheet, confirms its first step, then waits for the done message and
        // checks the progress bar is hidden.
        click(activity, R.id.menu_backup)
        waitFor { sheetHas(R.id.confirmBackupStep1) }
        sheetButton(R.id.confirmBackupStep1).performClick()
        waitFor { sheetText() == AppHost.context.getString(R.string.msgBackupDone) }
        assertEquals(AppHost.context.getString(R.string.msgBackupDone), sheetText())
        assertFalse(activity.findViewById<View>(R.id.progressBar).isShown)
    }

    /**
     * The default account has Drive access, which most backup and restore tests need.
     */
    private fun signIn(activity: Activity, email: String = "collector@example.com", withDrive: Boolean = true) {
        click(activity, R.id.menu_login)
        answerSignIn(activity, email, withDrive)
    }

    /** Answers the sign-in intent the app started, as the sign-in service would, granting the scopes asked for. */
    private fun answerSignIn(activity: Activity, email: String, withDrive: Boolean) {
        // Takes the sign-in request the app started and checks that it asks for the drive.file
        // scope.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.action)
        val asked = request.getStringArrayExtra(GoogleSignIn.EXTRA_SCOPES)!!.toList()
        assertTrue(asked.any { it.endsWith("drive.file") })
        // Grants every requested scope, leaving out drive.file when withDrive is false.
        val granted = asked.filter { withDrive || !it.endsWith("drive.file") }.map { Scope(it) }.toSet()
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, GoogleSignInAccount(email, granted)))
        // Gives the app time to handle the result before anything is checked.
        AppHost.idle(300)
    }

    /**
     * With no activity given, it launches MainActivity through AppHost; either way it then opens
     * the menu tab.
     */
    private fun openMenu(current: Activity? = null): Activity {
        val activity = current ?: AppHost.launch().get()
        click(activity, R.id.menuScreen)
        return activity
    }

    /**
     * The 300 ms idle after every click lets navigation and dialogs settle before a check.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        AppHost.idle(300)
    }

    /**
     * Returns the id of the nav controller's current destination, compared against R.id screen
     * ids.
     */
    private fun destination(activity: Activity) =
        ((activity as MainActivity).supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .navController.currentDestination!!.id

    private fun prefs() = AppHost.context.getSharedPreferences("Login", Context.MODE_PRIVATE)

    /**
     * Returns a dialog only while it is showing, so a dismissed sheet reads as no sheet.
     */
    private fun latest(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun sheetHas(id: Int) = latest()?.findViewById<View>(id) != null

    /**
     * Waits for the view to appear first, so callers can click right after an asynchronous step.
     */
    private fun sheetButton(id: Int): View {
        waitFor { sheetHas(id) }
        return latest()!!.findViewById(id)
    }

    /**
     * Returns null when no sheet shows or the sheet has no title, so a comparison with a message
     * simply fails until it appears.
     */
    private fun sheetText() = latest()?.findViewById<TextView>(R.id.backupExportedTitle)?.text?.toString()

    private fun alertMessage() =
        (latest() as AlertDialog).findViewById<TextView>(android.R.id.message).text.toString()

    /**
     * Polls every 100 ms for up to 20 s and returns without failing on timeout, so the assertion
     * that follows gives the failure message.
     */
    private fun waitFor(millis: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) AppHost.idle(100)
    }
}
