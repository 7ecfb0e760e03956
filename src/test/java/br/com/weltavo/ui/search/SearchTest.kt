/*
 * Robolectric tests of searching from MainActivity's Search tab, of the ImageDisplay results
 * screen it starts, and of what that screen opens. The top-level helpers seed five miniatures,
 * three of them with picture files, fill and submit the search form, and build ImageDisplay from
 * the intent the search recorded. rows binds every adapter item to a fresh holder, and shown reads
 * the adapter's list by reflection, so results are checked without scrolling or layout.
 */
package br.com.weltavo.ui.search

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.weltavo.AppHost
import br.com.weltavo.R
import br.com.weltavo.application.WeltaVoApplication
import br.com.weltavo.dao.MiniatureEntity
import br.com.weltavo.databinding.ActivityImageDisplayBinding
import br.com.weltavo.databinding.FragmentSearchBinding
import br.com.weltavo.dialog.HelpDialogFragment
import br.com.weltavo.fragments.PictureBrowserFragment
import br.com.weltavo.ui.changedelete.ChangeDeleteActivity
import br.com.weltavo.ui.home.MainActivity
import br.com.weltavo.util.PicFullDataHolder
import br.com.weltavo.util.PictureFullDataFacer
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchTest {

    @Test
    fun searchListsTheMatchesInBothViewsInTheChosenOrderOrSaysNothingWasFound() {
        // The expected orders below follow from the five seeded rows.
        val main = startWithFiveMiniatures()

        val byBrand = openResults(main) { brandField.setText("Hot Wheels"); orderByName.performClick() }
        // Ordered by name: Bone Shaker (HW02), Deora II (HW10), Twin Mill (HW01). The gallery view
        // shows the same order.
        assertEquals(listOf("HW02", "HW10", "HW01"), listedCodes(byBrand))
        assertEquals(listOf("HW02", "HW10", "HW01"), galleryCodes(byBrand))

        val byName = openResults(main) { nameField.setText("rover"); orderByCode.performClick() }
        // rover matches Land Rover Defender and Rover Mini, inside the name and regardless of
        // case; by code, MB03 comes before MB07.
        assertEquals(listOf("MB03", "MB07"), listedCodes(byName))
        assertEquals(listOf("MB03", "MB07"), galleryCodes(byName))

        // "Without image" lists only the matches that have no picture file.
        val withoutImage = openResults(main) { brandField.setText("Matchbox"); withoutImage.performClick() }
        // Of the two Matchbox rows, only MB03 was seeded without a picture file.
        assertEquals(listOf("MB03"), listedCodes(withoutImage))

        search(main) { nameField.setText("Batmobile") }
        // With no match, no results screen is started; a toast is shown instead.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(main.getString(R.string.msgRecNotFound), ShadowToast.getTextOfLatestToast())
    }

    /**
     * The search is submitted and the Home tab chosen before any idle, so the search's result
     * arrives after Search is gone. Nothing may be started from it then.
     */
    @Test
    fun leavingSearchBeforeItsResultArrivesOpensNothing() {
        val main = startWithFiveMiniatures() as AppCompatActivity
        main.findViewById<View>(R.id.searchScreen).performClick()
        AppHost.idle(300)
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        val form = FragmentSearchBinding.bind(navHost.childFragmentManager.primaryNavigationFragment!!.requireView())
        form.nameField.setText("Twin")
        form.buttonSearch.performClick()
        main.findViewById<View>(R.id.homeScreen).performClick()
        // Runs the pending navigation now, so Search is gone before the queued work runs.
        navHost.childFragmentManager.executePendingTransactions()
        AppHost.idle()
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /**
     * ImageDisplay is opened directly with isTodos false and no search run first. allPictures must
     * be an empty list; the !! fails the test if it is null.
     */
    @Test
    fun resultsWithoutASavedSearchListNothing() {
        AppHost.prepare()
        val intent = Intent(AppHost.context, ImageDisplay::class.java).putExtra("isTodos", false)
        val display = Robolectric.buildActivity(ImageDisplay::class.java, intent).setup().get()
        assertEquals(0, display.allPictures!!.size)
    }

    @Test
    fun resultsShowPicturesOrPlaceholderOpenHelpTheBrowserTheEditorAndTheExport() {
        val main = startWithFiveMiniatures()
        val display = openResults(main) { brandField.setText("Hot Wheels"); orderByCode.performClick() }
        val binding = ActivityImageDisplayBinding.bind(display.findViewById(R.id.displayContainer))
        // The total label is the string resource followed by the count, which is 3 Hot Wheels
        // rows.
        assertEquals(display.getString(R.string.labelListResultSize) + "3", binding.totalRegister.text.toString())
        // HW10 has no picture file: its row shows the placeholder.
        assertEquals(listOf(true, true, false), shown(binding.layoutListDetail).map { File(it.picturePath!!).exists() })

        // In code order HW01, HW02, HW10, index 1 is HW02; its edit view starts
        // ChangeDeleteActivity with that code as an extra.
        val edit = rows(binding.layoutListDetail)[1]
        edit.viewItem!!.performClick()
        val editor = shadowOf(display).nextStartedActivity
        assertEquals(ChangeDeleteActivity::class.java.name, editor.component!!.className)
        assertEquals("HW02", editor.getStringExtra("code"))

        binding.searchResultToolbar.menu.performIdentifierAction(R.id.help, 0)
        AppHost.idle(300)
        // The help dialog is looked up under its tag in the platform fragmentManager, not in
        // supportFragmentManager.
        assertTrue((display.fragmentManager.findFragmentByTag("Help dialog") as HelpDialogFragment).dialog.isShowing)

        binding.searchResultToolbar.menu.performIdentifierAction(R.id.galleryView, 0)
        AppHost.idle(300)
        assertEquals(View.GONE, binding.layoutListDetail.visibility)
        // Gallery item 0 is HW01. Tapping its picture places PictureBrowserFragment in
        // displayContainer.
        rows(binding.layoutGallery)[0].picture!!.performClick()
        AppHost.idle(300)
        assertTrue(display.supportFragmentManager.findFragmentById(R.id.displayContainer) is PictureBrowserFragment)

        // Back is pressed before sharing, and the share item must then leave the export bottom
        // sheet as the latest dialog.
        display.onBackPressed()
        binding.searchResultToolbar.menu.performIdentifierAction(R.id.share, 0)
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertNotNull(sheet.findViewById(R.id.confirmExportPDF))
    }
}

// Shared with the change/delete tests, which reach their screen from the search results.

internal val imagesDir get() = File("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images")

/**
 * The same folder and name form the app uses for a miniature's picture, which is its code plus
 * .jpg.
 */
internal fun picture(code: String) = File(imagesDir, "$code.jpg")

/**
 * A solid red bitmap of the given size, encoded as a JPEG at quality 90.
 */
internal fun jpeg(width: Int, height: Int): ByteArray {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
    return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
}

internal fun writeJpeg(file: File, width: Int, height: Int) {
    // Creates the images folder first, so the write works on a fresh install.
    file.parentFile!!.mkdirs()
    file.writeBytes(jpeg(width, height))
}

/**
 * A getter, so each read resolves the repository through the current AppHost.context.
 */
internal val repository get() = (AppHost.context as WeltaVoApplication).collectionRepository

/** Launches the app, then stores five miniatures; all but HW10 and MB03 have a picture. */
internal fun startWithFiveMiniatures(): Activity {
    // The app is launched before seeding. runBlocking makes all five inserts finish before the
    // function returns.
    AppHost.prepare()
    val main = AppHost.launch().get()
    runBlocking {
        listOf(
            MiniatureEntity("HW01", "Twin Mill", "Legends", "", "Hot Wheels", "2021", 1, null),
            MiniatureEntity("HW02", "Bone Shaker", "Legends", "", "Hot Wheels", "2020", 2, null),
            MiniatureEntity("HW10", "Deora II", "Surf", "", "Hot Wheels", "2019", 1, null),
            MiniatureEntity("MB07", "Land Rover Defender", "Off Road", "", "Matchbox", "2020", 1, null),
            MiniatureEntity("MB03", "Rover Mini", "City", "", "Matchbox", "2018", 1, null),
        ).forEach { repository.insertMiniature(it) }
    }
    // 40x20 pictures for three codes. HW10 and MB03 get none, which the without-image and
    // placeholder checks rely on.
    listOf("HW01", "HW02", "MB07").forEach { writeJpeg(picture(it), 40, 20) }
    return main
}

/** Opens Search from the bottom navigation, fills the form and taps Search. */
internal fun search(main: Activity, fill: FragmentSearchBinding.() -> Unit) {
    main.findViewById<View>(R.id.searchScreen).performClick()
    AppHost.idle(300)
    // The shown screen is the primary navigation fragment of the nav host's child manager; its
    // view is bound as the search form.
    val navHost = (main as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
    val form = FragmentSearchBinding.bind(navHost.childFragmentManager.primaryNavigationFragment!!.requireView())
    // Clears every text field and taps all before applying fill, so values and choices from an
    // earlier search in the same activity do not carry over.
    listOf(form.codeField, form.nameField, form.seriesField, form.brandField, form.yearField, form.noteField).forEach { it.setText("") }
    form.all.performClick()
    form.fill()
    form.buttonSearch.performClick()
    AppHost.idle()
}

/** Searches and starts the results screen from the Intent the search started. */
internal fun openResults(main: Activity, fill: FragmentSearchBinding.() -> Unit): ImageDisplay {
    search(main, fill)
    // nextStartedActivity takes the recorded intent off the queue, so each openResults gets the
    // one started by its own search.
    val intent: Intent = shadowOf(main).nextStartedActivity
    return Robolectric.buildActivity(ImageDisplay::class.java, intent).setup().get().also { AppHost.idle(300) }
}

/** Binds every item of the recycler to a holder, as the recycler does when it shows it. */
internal fun rows(recycler: RecyclerView): List<PicFullDataHolder> {
    // Holders are created and bound outside the recycler's layout, so every item gets one whether
    // or not it was laid out.
    @Suppress("UNCHECKED_CAST")
    val adapter = recycler.adapter as RecyclerView.Adapter<PicFullDataHolder>
    return (0 until adapter.itemCount).map { i ->
        adapter.createViewHolder(recycler, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
    }
}

internal fun shown(recycler: RecyclerView): List<PictureFullDataFacer> {
    val adapter = recycler.adapter!!
    @Suppress("UNCHECKED_CAST")
    return adapter.javaClass.getDeclaredField("pictureList").apply { isAccessible = true }.get(adapter) as List<PictureFullDataFacer>
}

internal fun listedCodes(display: ImageDisplay): List<String> {
    val list = display.findViewById<RecyclerView>(R.id.layoutListDetail)
    // Fails unless the list view is the one shown.
    assertEquals(View.VISIBLE, list.visibility)
    return rows(list).map { it.code!!.text.toString() }
}

internal fun galleryCodes(display: ImageDisplay): List<String?> {
    val toolbar = display.findViewById<androidx.appcompat.widget.Toolbar>(R.id.searchResultToolbar)
    // Switches to the gallery, reads its codes, then switches back to the list, so later calls
    // find the list visible again.
    toolbar.menu.performIdentifierAction(R.id.galleryView, 0)
    val gallery = display.findViewById<RecyclerView>(R.id.layoutGallery)
    assertEquals(View.VISIBLE, gallery.visibility)
    val codes = shown(gallery).map { it.pictureCode }
    toolbar.menu.performIdentifierAction(R.id.listView, 0)
    return codes
}
