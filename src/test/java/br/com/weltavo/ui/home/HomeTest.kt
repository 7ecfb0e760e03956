/*
 * Robolectric tests of the start screen. MainActivity hosts a NavHostFragment whose HomeFragment
 * holds the collection and summary tab fragments. `seed` resets the app host, empties the
 * MiniWheels folder, publishes a remote version_code, inserts three miniatures and, optionally,
 * writes JPEG pictures for HW01 and HW02. The helpers reach each screen by walking from the
 * activity to the nav host, then HomeFragment, then the tab fragment. Lists are measured and laid
 * out by hand before their view holders are read. The tests cover folder creation and migration,
 * the update sheet, storage permission, view modes, sorting, search, the picture browser and the
 * brand summary.
 */
package br.com.weltavo.ui.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import br.com.weltavo.AppHost
import br.com.weltavo.R
import br.com.weltavo.application.WeltaVoApplication
import br.com.weltavo.dao.MiniatureEntity
import br.com.weltavo.databinding.FragmentCollectionBinding
import br.com.weltavo.databinding.FragmentSummaryBinding
import br.com.weltavo.fragments.PictureBrowserFragment
import br.com.weltavo.ui.changedelete.ChangeDeleteActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {

    /**
     * The pictures folder lies three levels below the first external media directory. BASE_PATH is
     * later asserted to be that media directory.
     */
    private val images get() = File(AppHost.context.externalMediaDirs[0], "MiniWheels/media/Miniwheels Images")

    /** Three miniatures (two Hot Wheels, one without brand, HW02 held twice) and pictures of HW01 and HW02. */
    private fun seed(versionOnServer: String? = null, pictures: Boolean = true) {
        AppHost.prepare()
        // BASE_PATH is a static field that outlives a test, so it is cleared here; the value
        // asserted later must come from this test's launch.
        MainActivity.BASE_PATH = null
        // The host's external storage outlives a test: start each from an empty disk
        File(AppHost.context.externalMediaDirs[0], "MiniWheels").deleteRecursively()
        // With no server version, an empty map is published.
        FirebaseRemoteConfig.getInstance().publish(versionOnServer?.let { mapOf("version_code" to it) } ?: emptyMap())
        val repository = (AppHost.context as WeltaVoApplication).collectionRepository
        runBlocking {
            repository.insertMiniature(MiniatureEntity("HW01", "Twin Mill", "Legends", "", "Hot Wheels", "2021", 1, null))
            repository.insertMiniature(MiniatureEntity("HW02", "Bone Shaker", "Fast Lane", "", "Hot Wheels", "2022", 2, null))
            // XX03 has an empty brand and is the "no brand" row in the summary. HW02, with number
            // 2, is the only miniature held more than once.
            repository.insertMiniature(MiniatureEntity("XX03", "Land Rover", "Off Road", "", "", "2020", 1, null))
        }
        // Without pictures, the images folder is not created, so tests can check whether the app
        // makes it.
        if (!pictures) return
        images.mkdirs()
        for ((code, color) in listOf("HW01" to Color.RED, "HW02" to Color.BLUE)) {
            // A solid-colour 64x48 bitmap is enough to make a valid JPEG file.
            val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            FileOutputStream(File(images, "$code.jpg")).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }

    private fun home(activity: Activity): HomeFragment {
        val host = (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // single() fails unless exactly one HomeFragment is attached.
        return host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    private inline fun <reified F : Fragment> tab(activity: Activity): F =
        home(activity).childFragmentManager.fragments.filterIsInstance<F>().single()

    private fun collection(activity: Activity) = FragmentCollectionBinding.bind(tab<CollectionFragment>(activity).requireView())

    /** The codes the recycler view shows, in order. */
    private fun codes(list: RecyclerView): List<String> {
        // Forcing a 1080x8000 layout gives every row a bound holder;
        // findViewHolderForAdapterPosition returns null for rows that were not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<android.widget.TextView>(R.id.codeField).text.toString()
        }
    }

    /**
     * Shown dialogs build up across launches within one test, so this count grows with each sheet
     * shown.
     */
    private fun bottomSheets() = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>()

    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    fun startShowsHomeWithTheCollectionInItsFolders() {
        seed()
        val activity = AppHost.launch().get() as MainActivity
        // Saves an image of the started screen to target/home-start.png.
        AppHost.screenshot(activity, File("target/home-start.png"))

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        assertEquals(R.id.homeScreen, host.navController.currentDestination!!.id)
        assertEquals(R.id.homeScreen, activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_nav_view).selectedItemId)
        // The action bar is hidden on Home and shown again once the search screen is selected.
        assertFalse(activity.supportActionBar!!.isShowing)
        // Tracing the parents: Miniwheels Images, then media, then MiniWheels, then the external
        // media directory, which is the path expected in BASE_PATH.
        assertEquals(images.parentFile!!.parentFile!!.parent, MainActivity.BASE_PATH)
        assertTrue(File(images, ".nomedia").isFile)
        assertTrue(File(MainActivity.BASE_PATH, "MiniWheels/backup").isDirectory)

        val binding = collection(activity)
        assertEquals("3", binding.floatingTotal.text.toString())
        // With no stored order, the list shows the rows in reverse of their insertion order.
        assertEquals(listOf("XX03", "HW02", "HW01"), codes(binding.layoutVerticalDetailList!!))
        assertTrue(AppHost.visibleTexts(activity.window.decorView).containsAll(listOf("Land Rover", "HW02")))
        assertTrue(bottomSheets().isEmpty())

        // The bottom navigation leaves Home with the action bar shown, and comes back to it
        activity.findViewById<View>(R.id.searchScreen).performClick()
        AppHost.idle(300)
        assertEquals(R.id.searchScreen, host.navController.currentDestination!!.id)
        assertTrue(activity.supportActionBar!!.isShowing)
    }

    @Test
    fun updateSheetOnlyForAVersionAboveTheApps() {
        // A server version above the app's version makes the launch show exactly one update sheet.
        seed(versionOnServer = "1.10.52")
        AppHost.launch()
        val sheet = bottomSheets().single()
        assertTrue(sheet.isShowing)
        // Tapping buttonNot dismisses the sheet.
        sheet.findViewById<View>(R.id.buttonNot)!!.performClick()
        assertFalse(sheet.isShowing)

        for (version in listOf("1.10.51", "1.10.50")) {
            FirebaseRemoteConfig.getInstance().publish(mapOf("version_code" to version))
            AppHost.launch()
            // Lower server versions add no sheet, so the count stays at the one from the first
            // launch; the version string serves as the failure message.
            assertEquals(version, 1, bottomSheets().size)
        }
        // A next version with fewer digits is above the app's too
        FirebaseRemoteConfig.getInstance().publish(mapOf("version_code" to "1.11"))
        AppHost.launch()
        // 1.11 compared part by part is above 1.10.x, because 11 > 10, so a second sheet appears.
        assertEquals(2, bottomSheets().size)
    }

    @Test
    fun firstStartMovesThePicturesAndBackupsOfTheSharedFolder() {
        // Pictures are not seeded so that any picture in the new folder must have come from the
        // old shared folder.
        seed(pictures = false)
        val old = File(android.os.Environment.getExternalStorageDirectory(), "MiniWheels")
        File(old, "media/Miniwheels Images").mkdirs()
        File(old, "media/Miniwheels Images/HW01.jpg").writeText("picture")
        File(old, "backup").mkdirs()
        File(old, "backup/miniwheels.bkp").writeText("records")
        AppHost.launch()
        // Deleting the old tree before asserting means the reads below only succeed on files that
        // now sit in the new place.
        old.deleteRecursively()
        assertEquals("picture", File(images, "HW01.jpg").readText())
        assertEquals("records", File(MainActivity.BASE_PATH, "MiniWheels/backup/miniwheels.bkp").readText())
    }

    @Test
    fun leavingHomeBeforeItsCollectionArrivesIsSafe() {
        seed()
        // The database work waits until Home has been left
        val held = mutableListOf<Runnable>()
        // Disk IO tasks handed to the arch executor are collected instead of run, while posts to
        // the main thread still go to the main looper.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) { synchronized(held) { held += runnable } }
            override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            override fun isMainThread() = Looper.getMainLooper().isCurrentThread
        })
        val activity = try {
            AppHost.launch().get().also { it.findViewById<View>(R.id.searchScreen).performClick() }
        } finally {
            // The default executor is restored in finally, even if the launch throws, so later
            // tests are not left with the holding delegate.
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
        AppHost.idle(300)
        // The held work runs on a worker thread once Home is gone, as database work would; idle
        // then delivers any results it posted.
        thread { synchronized(held) { held.toList() }.forEach { it.run() } }.join()
        AppHost.idle()
        val host = (activity as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // The late results neither crash the app nor pull navigation back to Home.
        assertEquals(R.id.searchScreen, host.navController.currentDestination!!.id)
    }

    @Test
    fun withADueRationaleNoPicturesAreReadBeforeThePermissionIsGranted() {
        seed()
        shadowOf(AppHost.context as android.app.Application).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // With the permission denied and a rationale due, the app does not read any pictures at
        // start.
        shadowOf(AppHost.context.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true)
        val activity = AppHost.launch().get()
        assertTrue(home(activity).allPictures.isEmpty())
    }

    @Test
    fun withoutStoragePermissionItAsksForReadMediaImagesAndMakesTheFoldersWhenGranted() {
        seed(pictures = false)
        shadowOf(AppHost.context as android.app.Application).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        assertFalse(images.exists())
        val activity = AppHost.launch().get() as MainActivity

        // A rationale first, then the request for the one permission of this API level
        ShadowDialog.getShownDialogs().filterIsInstance<android.app.AlertDialog>().first()
            .getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        AppHost.idle(100)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        // Nothing is created while the request is still unanswered.
        assertFalse(images.exists())

        // A denial brings up the permissionExplain toast and still creates no folders.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(activity.getString(R.string.permissionExplain), ShadowToast.getTextOfLatestToast())
        assertFalse(images.exists())

        // A grant creates the images folder with its .nomedia file and the backup folder.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(File(images, ".nomedia").isFile)
        assertTrue(File(MainActivity.BASE_PATH, "MiniWheels/backup").isDirectory)
    }

    @Test
    fun collectionTabViewsSortsSearchesAndOpensPicturesAndEdit() {
        seed()
        val activity = AppHost.launch().get()
        val binding = collection(activity)

        // Each view button shows its own layout and hides the others.
        binding.buttonListView.performClick()
        assertEquals(View.VISIBLE, binding.layoutListDetail!!.visibility)
        assertEquals(View.GONE, binding.layoutVerticalDetailList!!.visibility)
        binding.buttonGalleryView.performClick()
        assertEquals(View.VISIBLE, binding.layoutGallery!!.visibility)
        assertEquals(View.GONE, binding.layoutListDetail!!.visibility)
        binding.buttonVerticalDetailList.performClick()
        assertEquals(View.VISIBLE, binding.layoutVerticalDetailList!!.visibility)

        // The sort sheet saves the order and re-sorts the list
        binding.cardSort.performClick()
        bottomSheets().last().findViewById<View>(R.id.byCodeAZ)!!.performClick()
        // The chosen order is stored under "order" in the defaultHomeDisplay preferences;
        // storedViewModeAndOrderAreUsedAtStart reads that same preference.
        assertEquals("BY_CODE_AZ", activity.getSharedPreferences("defaultHomeDisplay", Context.MODE_PRIVATE).getString("order", null))
        assertEquals(activity.getString(R.string.byCodeAZ), binding.sortInfo.text.toString())
        assertEquals(listOf("HW01", "HW02", "XX03"), codes(binding.layoutVerticalDetailList!!))

        // The fast search filters by any field and shows the total found
        binding.fastSearch.setQuery("rover", false)
        assertEquals("1", binding.floatingTotal.text.toString())
        assertEquals(listOf("XX03"), codes(binding.layoutVerticalDetailList!!))
        // Clearing the query brings back all three rows.
        binding.fastSearch.setQuery("", false)
        assertEquals("3", binding.floatingTotal.text.toString())

        // The edit button opens the change screen with the code
        val list = binding.layoutVerticalDetailList!!
        // Called again to lay out the list so the holders used below exist.
        codes(list)
        // In code order, position 1 is HW02, so its code travels in the edit Intent.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.viewItem).performClick()
        val edit = shadowOf(activity).nextStartedActivity
        assertEquals(ChangeDeleteActivity::class.java.name, edit.component!!.className)
        assertEquals("HW02", edit.getStringExtra("code"))

        // A picture opens the browser at it, with the thumbnail strip
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.image).performClick()
        val open = shadowOf(activity).nextStartedActivity
        val browser = Robolectric.buildActivity(HomePictureBrowserActivity::class.java, open).setup().get()
        AppHost.idle(300)
        val pager = browser.findViewById<ViewPager>(R.id.imagePager)
        val strip = browser.findViewById<RecyclerView>(R.id.indicatorRecycler)
        // The browser has one page per miniature in the collection (3), even though only two
        // pictures were seeded, and it opens at the tapped position 1.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        assertEquals(3, strip.adapter!!.itemCount)
        // Tapping a thumbnail in the strip moves the pager to that page.
        strip.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.imageIndicator).performClick()
        assertEquals(2, pager.currentItem)

        // Without the stored miniatures the browser has nothing to show and closes
        File(AppHost.context.cacheDir.path + "temp").deleteRecursively()
        assertTrue(Robolectric.buildActivity(HomePictureBrowserActivity::class.java, open).setup().get().isFinishing)
    }

    @Test
    fun storedViewModeAndOrderAreUsedAtStart() {
        seed()
        AppHost.context.getSharedPreferences("defaultHomeDisplay", Context.MODE_PRIVATE).edit()
            .putInt("option", 3).putString("order", "BY_NAME_ZA").commit()
        val activity = AppHost.launch().get()
        val binding = collection(activity)
        // Option 3 opens in the gallery layout.
        assertEquals(View.VISIBLE, binding.layoutGallery!!.visibility)
        assertEquals(View.GONE, binding.layoutVerticalDetailList!!.visibility)
        // With BY_NAME_ZA, the names run from Twin Mill down to Bone Shaker.
        assertEquals(listOf("Twin Mill", "Land Rover", "Bone Shaker"), tab<CollectionFragment>(activity).fullCollection.map { it.pictureName })
    }

    @Test
    fun emptyDatabaseShowsTheEmptyCollectionAndSummary() {
        seed(pictures = false)
        // All rows are removed so both tabs show their empty states.
        runBlocking { (AppHost.context as WeltaVoApplication).collectionRepository.deleteAll() }
        val activity = AppHost.launch().get()
        val binding = collection(activity)
        assertEquals(View.VISIBLE, binding.cardEmptyCollection.visibility)
        assertEquals(View.GONE, binding.cardCollection.visibility)
        // Tab 1 is the summary; the idle lets the pager create that fragment before it is looked
        // up.
        home(activity).requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppHost.idle(500)
        val summary = FragmentSummaryBinding.bind(tab<SummaryFragment>(activity).requireView())
        assertEquals(View.VISIBLE, summary.summaryBrandEmpty.visibility)
        assertEquals(View.GONE, summary.viewEquals.visibility)
    }

    @Test
    fun summaryTabCountsBrandsAndDuplicatesAndOpensThem() {
        seed()
        val activity = AppHost.launch().get()
        home(activity).requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppHost.idle(500)
        val summary = FragmentSummaryBinding.bind(tab<SummaryFragment>(activity).requireView())
        // The brand list is laid out by hand so that every row has a holder to read.
        val rows = summary.summaryBrandList!!.let { list ->
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        }
        val noBrand = activity.getString(R.string.labelNotBrand)
        // Worked numbers: Hot Wheels has 2 of 3 rows (66.7%) and the no-brand row has 1 of 3
        // (33.3%). Each row's name, total and percentage are joined with spaces.
        assertEquals(listOf("Hot Wheels 2 66.7%", "$noBrand 1 33.3%"), rows.map { row ->
            listOf(R.id.summaryBrandName, R.id.summaryBrandTotal, R.id.summaryBrandPercentage)
                .joinToString(" ") { row.findViewById<android.widget.TextView>(it).text }
        })
        // Only HW02 is held more than once, so the duplicates value is 1.
        assertEquals("1", summary.summaryCollectionEqualsValue.text.toString())

        // The no-brand row opens just the miniature without brand
        rows[1].findViewById<View>(R.id.summaryBrandViewButton).performClick()
        val byBrand = shadowOf(activity).nextStartedActivity
        assertEquals(noBrand, byBrand.getStringExtra("title"))
        val filtered = Robolectric.buildActivity(FilteredMiniaturesActivity::class.java, byBrand).setup().get()
        assertEquals(listOf("XX03"), codes(filtered.findViewById(R.id.layoutVerticalDetailList)))

        // The duplicates open just the one held twice, whose picture opens the browser
        summary.viewEquals.performClick()
        val equals = shadowOf(activity).nextStartedActivity
        assertEquals(activity.getString(R.string.labelEquals), equals.getStringExtra("title"))
        val duplicates = Robolectric.buildActivity(FilteredMiniaturesActivity::class.java, equals).setup().get()
        val list = duplicates.findViewById<RecyclerView>(R.id.layoutVerticalDetailList)
        assertEquals(listOf("HW02"), codes(list))
        // A picture in the filtered list opens the browser fragment in place, and its pager has
        // the one filtered miniature.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image).performClick()
        AppHost.idle(300)
        val browser = duplicates.supportFragmentManager.findFragmentById(R.id.displayContainer) as PictureBrowserFragment
        assertEquals(1, browser.requireView().findViewById<ViewPager>(R.id.imagePager).adapter!!.count)
    }
}
