/*
 * UI tests of the catalogue screen. Each test opens the app with network images disabled, switches
 * to the catalogue tab and usually dismisses the quick-tip sheet shown there. Helpers read what
 * the grid lists through its adapter's pictureList and reach its laid-out rows. The tests cover
 * search, brand switching, the order of quick successive searches, leaving mid-search, brand
 * marking, the picture pager, inserting through RegisterActivity and the tip's "don't show again"
 * option.
 */
package br.com.weltavo.ui.catalog

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import br.com.weltavo.AppHost
import br.com.weltavo.R
import br.com.weltavo.application.WeltaVoApplication
import br.com.weltavo.dialog.CatalogHelpDialogFragment
import br.com.weltavo.ui.register.RegisterActivity
import br.com.weltavo.util.BrandFacer
import br.com.weltavo.util.BrandHolder2
import br.com.weltavo.util.BrandsListAdapter2
import br.com.weltavo.util.BrandsListClickListener
import br.com.weltavo.util.PictureCatalogListDetailAdapter
import br.com.weltavo.util.catalog.dto.HotWheelsDTO
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class CatalogTest {

    /** Glide on this host loads no URL at all (the catalogue's Photo URLs are on example.com): each load fails, as offline. */
    private object NoNetwork : ModelLoaderFactory<GlideUrl, InputStream>, ModelLoader<GlideUrl, InputStream> {
        override fun build(factory: MultiModelLoaderFactory) = this
        override fun teardown() {}
        /**
         * Returns no load data and claims no GlideUrl model, and replace() removes Glide's own
         * GlideUrl loaders, so no loader is left for such URLs.
         */
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: com.bumptech.glide.load.Options) = null
        override fun handles(model: GlideUrl) = false
    }

    private lateinit var controller: ActivityController<out Activity>

    private fun openCatalog(): Activity {
        AppHost.prepare()
        // Replaced before launch, so no image request from the catalogue reaches the network.
        Glide.get(AppHost.context).registry.replace(GlideUrl::class.java, InputStream::class.java, NoNetwork)
        controller = AppHost.launch()
        val main = controller.get()
        // Selecting the tab item navigates the same way a tap on it would.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.catalogScreen
        AppHost.idle(500)
        return main
    }

    private fun search(a: Activity, text: String) {
        a.findViewById<SearchView>(R.id.catalogFastSearch).setQuery(text, false)
        AppHost.idle(500)
    }

    private fun listed(a: Activity) =
        (a.findViewById<RecyclerView>(R.id.catalogLayoutListDetail).adapter as PictureCatalogListDetailAdapter).pictureList

    private fun holder(a: Activity, position: Int) =
        a.findViewById<RecyclerView>(R.id.catalogLayoutListDetail).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun searchesTheChosenBrandsCatalogue() {
        val main = openCatalog()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).dismiss()
        search(main, "RA")
        // single() fails unless exactly one item matches.
        val item = listed(main).single()
        assertEquals(listOf("HWX03", "Track Racer", "Speed Team 3/5", "Hot Wheels", "2023"),
            listOf(item.pictureCode, item.pictureName, item.series, item.brand, item.year))

        // Tapping the second brand row switches the catalogue; the "RA" query still applies, so
        // only that brand's matching item is listed.
        main.findViewById<RecyclerView>(R.id.brandsList).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHost.idle(500)
        assertEquals(listOf("MBX01" to "Matchbox"), listed(main).map { it.pictureCode to it.brand })

        search(main, "rescue")
        assertEquals(listOf("MBX02"), listed(main).map { it.pictureCode })
        search(main, "zzqx")
        assertEquals(0, listed(main).size)
        // A blank query lists nothing, the same as a query with no match.
        search(main, " ")
        assertEquals(0, listed(main).size)
    }

    @Test
    fun anItemWithASeriesNumberButNoSeriesIsListed() {
        val main = openCatalog() as FragmentActivity
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).dismiss()
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        // Replaces the catalogue fragment's private list field by reflection with one entry whose
        // third field is null and whose fourth is "2/5".
        ReflectionHelpers.setField(navHost.childFragmentManager.primaryNavigationFragment!!, "hotWheels",
            listOf(HotWheelsDTO("HWX09", "Ghost Car", null, "2/5", "https://example.com/hotwheels/hwx09.png", "Hot Wheels", "2023")))
        search(main, "ghost")
        // The listed series is the number alone.
        assertEquals(listOf("HWX09" to "2/5"), listed(main).map { it.pictureCode to it.series })
    }

    @Test
    fun aSearchTypedFastShowsItsOwnResultsFirst() {
        val main = openCatalog()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).dismiss()
        val grid = main.findViewById<RecyclerView>(R.id.catalogLayoutListDetail)
        val shown = grid.adapter
        // Both queries are set without idling, so both searches start before either result is
        // shown.
        main.findViewById<SearchView>(R.id.catalogFastSearch).setQuery("city", false)
        main.findViewById<SearchView>(R.id.catalogFastSearch).setQuery("truck", false)
        Thread.sleep(1000) // both runs done, neither shown yet
        // Runs main-looper tasks one at a time until the adapter instance changes, so only the
        // first result applied is checked.
        while (grid.adapter === shown) shadowOf(Looper.getMainLooper()).runOneTask()
        // These are the matches for "city", the first query, as the tap test shows, so the first
        // result applied belongs to the first query.
        assertEquals(listOf("HWX01", "HWX05"), listed(main).map { it.pictureCode })
    }

    @Test
    fun leavingTheCatalogWhileASearchRunsDoesNotCrash() {
        val main = openCatalog()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).dismiss()
        main.findViewById<SearchView>(R.id.catalogFastSearch).setQuery("city", false)
        // The activity is destroyed while the "city" search may still be running; the idle lets
        // any late result arrive, and the test passes if nothing throws.
        controller.pause().stop().destroy()
        AppHost.idle(500)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun brandsListTwoMarksOnlyTheLastTappedBrand() {
        val main = openCatalog()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).dismiss()
        val list = main.findViewById<RecyclerView>(R.id.brandsList)
        // Installs a BrandsListAdapter2 with two brands and a listener that does nothing,
        // replacing the screen's own adapter.
        list.adapter = BrandsListAdapter2(arrayListOf(BrandFacer("HotWheels"), BrandFacer("MatchBox")), main, BrandsListClickListener { _, _ -> })
        AppHost.idle(300)
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position) as BrandHolder2
        // A row counts as marked when its brand text has a bold typeface; a null typeface counts
        // as not bold.
        fun bold() = (0..1).map { row(it).brand.typeface?.isBold == true }
        row(0).brand.performClick()
        // The rows are rebound by hand after the first tap but not after the second, so the second
        // check relies on the adapter updating the rows itself.
        list.adapter!!.notifyDataSetChanged()
        AppHost.idle(300)
        assertEquals(listOf(true, false), bold())
        row(1).brand.performClick()
        AppHost.idle(300)
        assertEquals(listOf(false, true), bold())
    }

    @Test
    fun tappingAnItemShowsItsPictureAndBackReturnsToTheList() {
        val main = openCatalog()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).dismiss()
        search(main, "city")
        assertEquals(listOf("HWX01", "HWX05"), listed(main).map { it.pictureCode })

        // Tapping the second item's picture opens the pager at that position.
        holder(main, 1).findViewById<View>(R.id.image).performClick()
        AppHost.idle(300)
        val pager = main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.imagePager)
        assertEquals(1, pager.currentItem)
        assertTrue(pager.isShown)

        // Back closes the pager and returns to the list with the same two results, without
        // finishing the activity.
        main.onBackPressed()
        AppHost.idle(300)
        assertNull(main.findViewById<View>(R.id.imagePager))
        assertTrue(main.findViewById<View>(R.id.catalogLayoutListDetail).isShown)
        assertEquals(2, listed(main).size)
        assertFalse(main.isFinishing)
    }

    @Test
    fun insertingAnItemOpensRegisterPrefilledAndSavingAddsIt() {
        val main = openCatalog()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).dismiss()
        search(main, "truck")
        holder(main, 0).findViewById<View>(R.id.collectionInsertButton).performClick()

        // nextStartedActivity returns the Intent that the insert button started, without running
        // RegisterActivity.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, intent.component!!.className)
        assertEquals("https://example.com/hotwheels/hwx02.png", intent.getStringExtra("imageUrl"))
        // The photo comes from a server on this machine instead of the catalogue's example host
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Port 0 lets the system choose a free port, which is read back through
        // server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Serves the PNG for that path with status 200 and its exact length.
        server.createContext("/hwx02.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { b -> b.write(png) } }
        server.start()
        try {
            intent.putExtra("imageUrl", "http://127.0.0.1:${server.address.port}/hwx02.png")
            // The same Intent, now carrying the local image URL, starts RegisterActivity, so its
            // other extras prefill the fields.
            val register = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
            // Time for the image download and the prefill.
            AppHost.idle(1000)
            assertEquals("Desert Truck", register.findViewById<TextView>(R.id.nameField).text.toString())
            val button = register.findViewById<View>(R.id.buttonRegister)
            assertTrue(button.isShown)
            button.performClick()
            AppHost.idle(800)
        } finally {
            // Stopped with no delay, even when an assertion fails.
            server.stop(0)
        }

        val row = runBlocking { (AppHost.context as WeltaVoApplication).collectionRepository.findByCode("HWX02") }!!
        // The stored series text joins the series name and number, and the new row holds one copy.
        assertEquals(listOf("Desert Truck", "Off Road 2/5", "Hot Wheels", "2023", "1"),
            listOf(row.name, row.serie, row.brand, row.year, row.number.toString()))
    }

    @Test
    fun quickTipShowsUntilDontShowAgainAndOpensTheHelp() {
        val main = openCatalog() as FragmentActivity
        var sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // The sheet's OK button opens the help dialog, which is then found by its tag.
        sheet.findViewById<View>(R.id.exportedButtonOk)!!.performClick()
        AppHost.idle(300)
        val help = main.supportFragmentManager.findFragmentByTag("Help dialog") as DialogFragment
        assertTrue(help is CatalogHelpDialogFragment && help.dialog!!.isShowing)
        help.dialog!!.findViewById<View>(R.id.buttonOk).performClick()
        AppHost.idle(300)

        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        nav.selectedItemId = R.id.homeScreen
        // Leaving the catalogue and coming back shows a new sheet while the box is unchecked.
        nav.selectedItemId = R.id.catalogScreen
        AppHost.idle(300)
        assertTrue(ShadowDialog.getLatestDialog() !== sheet)
        sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<CheckBox>(R.id.dontShowMessageAgain)!!.isChecked = true
        sheet.findViewById<View>(R.id.exportedButtonOk)!!.performClick()
        AppHost.idle(300)
        // With the box checked, OK closes the sheet.
        assertFalse(sheet.isShowing)

        nav.selectedItemId = R.id.homeScreen
        nav.selectedItemId = R.id.catalogScreen
        AppHost.idle(300)
        // No tip sheet appears any more, yet the catalogue is shown, as its search view proves.
        assertTrue(ShadowDialog.getLatestDialog() !is BottomSheetDialog)
        assertNotNull(main.findViewById<View>(R.id.catalogFastSearch))
    }
}
