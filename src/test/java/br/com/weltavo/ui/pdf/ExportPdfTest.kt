/*
 * Exercises PDF export of the whole collection and of a search result. The data is split into
 * WebView parts, each part is printed to a file, the files are merged, and the merged file goes to
 * the print framework. PrintingWebView records each WebView that loads HTML, and the test drives
 * each load to completion with finishLoading. Its print adapter writes a real PDF whose page count
 * equals the part's position, so the merged page count shows which parts went in.
 * CapturingPrintManager keeps the adapter the app hands over, and printsBothParts prints it
 * through PdfPrint to compare the bytes with the merged file.
 */
package br.com.weltavo.ui.pdf

import android.app.Activity
import android.app.ProgressDialog
import android.os.ParcelFileDescriptor
import android.os.CancellationSignal
import android.os.Bundle
import android.print.PageRange
import android.print.PdfPrint
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import br.com.weltavo.AppHost
import br.com.weltavo.R
import br.com.weltavo.adapter.PdfDocumentAdapter
import br.com.weltavo.application.WeltaVoApplication
import br.com.weltavo.dao.MiniatureEntity
import br.com.weltavo.dialog.ConfirmExportPDFDialogFragment
import br.com.weltavo.ui.search.ImageDisplay
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Host side for the WebView printing: Robolectric's WebView loads nothing, so the test says when a page has
 * finished loading (finishLoading) and its print adapter writes a real PDF of n pages for the n-th part, as
 * Chromium would write the rendered page.
 */
@Implements(WebView::class)
class PrintingWebView : ShadowWebView() {
    /**
     * The WebView this shadow belongs to, passed to onPageFinished as the page that finished.
     */
    @RealObject
    private lateinit var view: WebView

    /**
     * Calls the page-finished callback of the client the app set, which makes the app print this
     * part.
     */
    fun finishLoading() = webViewClient.onPageFinished(view, "file:///")

    @Implementation
    public override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        // Every WebView that loads data is recorded in order, so pages[i] is the i-th part.
        pages += this
    }

    /**
     * With renders false it returns null, which the app must report as a failed part; otherwise it
     * returns an adapter for a PDF with one page per position, 1 for the first part and 2 for the
     * second.
     */
    @Implementation
    protected fun createPrintDocumentAdapter(documentName: String): PrintDocumentAdapter? =
        if (renders) PartAdapter(pages.indexOf(this) + 1) else null

    class PartAdapter(private val pageCount: Int) : PrintDocumentAdapter() {
        /**
         * Finishes layout at once and reports that the content changed.
         */
        override fun onLayout(old: PrintAttributes?, new: PrintAttributes, cancel: CancellationSignal, callback: LayoutResultCallback, extras: Bundle?) =
            callback.onLayoutFinished(PrintDocumentInfo.Builder("part").build(), true)

        /**
         * Writes the whole document whatever page ranges are asked for, then reports all pages
         * written.
         */
        override fun onWrite(ranges: Array<out PageRange>, destination: ParcelFileDescriptor, cancel: CancellationSignal, callback: WriteResultCallback) {
            val bytes = ByteArrayOutputStream()
            // PDFBox builds the document in memory first, so only complete bytes reach the
            // descriptor.
            PDDocument().use { doc -> repeat(pageCount) { doc.addPage(PDPage()) }; doc.save(bytes) }
            FileOutputStream(destination.fileDescriptor).write(bytes.toByteArray())
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        }
    }

    companion object {
        /**
         * Shared by all instances, so ExportPdfTest.seed clears this list and renders before each
         * test.
         */
        val pages = mutableListOf<PrintingWebView>()
        var renders = true
    }
}

/** Keeps the adapter the app hands to the print framework (Robolectric has no print service). */
@Implements(PrintManager::class)
class CapturingPrintManager {
    @Implementation
    fun print(printJobName: String, documentAdapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
        // Keeps the adapter and starts no job, so the test can drive printing itself.
        printed = documentAdapter
        return null
    }

    companion object {
        var printed: PrintDocumentAdapter? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PrintingWebView::class, CapturingPrintManager::class])
class ExportPdfTest {

    /**
     * Twelve codes, C101 to C112.
     */
    private val codes = (1..12).map { "C1%02d".format(it) }

    /**
     * Resets the shadows' shared state before the host is prepared, then inserts the twelve
     * miniatures.
     */
    @Before
    fun seed() {
        PrintingWebView.pages.clear()
        PrintingWebView.renders = true
        CapturingPrintManager.printed = null
        AppHost.prepare()
        val repository = (AppHost.context as WeltaVoApplication).collectionRepository
        runBlocking {
            codes.forEach { repository.insertMiniature(MiniatureEntity(it, "Car $it", "Series", "", "Hot Wheels", "2021", 1, null)) }
        }
    }

    @Test
    fun exportsTheCollectionAsOnePrintedPdf() {
        val activity = AppHost.launch().get()
        activity.findViewById<View>(R.id.floatingShare).performClick()
        confirmExport(includePictures = true)

        // Only the first part is loaded until it finishes, so exactly one WebView exists here.
        val first = PrintingWebView.pages.single().lastLoadDataWithBaseURL.data
        assertTrue(first.contains(activity.getString(R.string.labelListResultSize) + " 12"))
        assertEquals(8, Regex("<img ").findAll(first).count()) // the logo and one picture per item
        printsBothParts(activity)
    }

    @Test
    fun exportsASearchResultAsOnePrintedPdf() {
        val display = searchResult()
        // Shares from the search result's menu item instead of the collection's floating button.
        shadowOf(display).clickMenuItem(R.id.share)
        confirmExport(includePictures = false)

        val first = PrintingWebView.pages.single().lastLoadDataWithBaseURL.data
        assertTrue(first, first.contains(display.getString(R.string.labelSeries) + ": Series"))
        assertEquals(1, Regex("<img ").findAll(first).count()) // the logo only
        printsBothParts(display)
    }

    @Test
    fun overTwoHundredSeventyMiniaturesEachIsInExactlyOnePart() {
        // 268 more codes bring the total to 280, enough for a third part.
        val more = (1..268).map { "D%03d".format(it) }
        runBlocking {
            val repository = (AppHost.context as WeltaVoApplication).collectionRepository
            more.forEach { repository.insertMiniature(MiniatureEntity(it, "", "", "", "Hot Wheels", "2021", 1, null)) }
        }
        val activity = AppHost.launch().get()
        activity.findViewById<View>(R.id.floatingShare).performClick()
        confirmExport(includePictures = false)
        // Finishing the first two parts makes the app load the third.
        repeat(2) { PrintingWebView.pages[it].finishLoading(); AppHost.idle() }

        val parts = PrintingWebView.pages.map { it.lastLoadDataWithBaseURL.data }
        // The 280 miniatures split 7, 270 and 3: the first part is as small as in the twelve-item
        // exports, and the second takes 270 of the remaining 273.
        assertEquals(listOf(7, 270, 3), parts.map { part -> (codes + more).count { part.contains(it) } })
        // No code may be lost or appear in two parts.
        assertTrue((codes + more).all { code -> parts.count { it.contains(code) } == 1 })
    }

    @Test
    fun aPartThatCannotBePrintedIsReportedAndNothingIsMerged() {
        PrintingWebView.renders = false // no print adapter, as Robolectric's own WebView gives
        val activity = AppHost.launch().get()
        activity.findViewById<View>(R.id.floatingShare).performClick()
        confirmExport(includePictures = true)
        // Finishing the only part finds no print adapter, so the export must stop there.
        PrintingWebView.pages.single().finishLoading()
        AppHost.idle()

        assertEquals("Erro ao criar PDF", ShadowToast.getTextOfLatestToast())
        // The progress dialog must be closed, no second part may be loaded, nothing may be printed
        // and no merged file may be left.
        assertFalse(ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().single().isShowing)
        assertEquals(1, PrintingWebView.pages.size)
        assertEquals(null, CapturingPrintManager.printed)
        assertFalse(File(activity.cacheDir, "MiniWheelsCollectionMerged.pdf").exists())
    }

    @Test
    fun aSearchResultPartThatCannotBePrintedIsReportedAndFreesTheScreen() {
        // The same failure, started from a search result.
        PrintingWebView.renders = false
        val display = searchResult()
        shadowOf(display).clickMenuItem(R.id.share)
        confirmExport(includePictures = true)
        PrintingWebView.pages.single().finishLoading()
        AppHost.idle()

        assertEquals("Erro ao criar PDF", ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().single().isShowing)
    }

    @Test
    fun belowApi28TheConfirmDialogStartsTheSameExport() {
        val display = searchResult()
        // What ImageDisplay's share item shows before API 28 (this host runs API 35)
        ConfirmExportPDFDialogFragment().show(display.fragmentManager, "Confirm change dialog")
        // Lets the dialog show before its views are looked up.
        AppHost.idle()
        val dialog = ShadowDialog.getLatestDialog()
        // Unchecking pictures leaves only the logo image, as the check below shows.
        dialog.findViewById<CheckBox>(R.id.imagesCheckbox).isChecked = false
        dialog.findViewById<View>(R.id.confirmExportPDF).performClick()
        AppHost.idle()

        // Confirming must close the dialog and start the same export, with seven codes in the
        // first part.
        assertFalse(dialog.isShowing)
        val first = PrintingWebView.pages.single().lastLoadDataWithBaseURL.data
        assertEquals(7, codes.count { first.contains(it) })
        assertEquals(1, Regex("<img ").findAll(first).count())
    }

    /**
     * All twelve seeded miniatures have the series "Series", so the search matches all of them;
     * the resulting ImageDisplay is built from the intent the search started.
     */
    private fun searchResult(): ImageDisplay {
        val main = AppHost.launch().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.searchScreen
        AppHost.idle()
        main.findViewById<EditText>(R.id.seriesField).setText("Series")
        main.findViewById<View>(R.id.buttonSearch).performClick()
        AppHost.idle()
        val intent = shadowOf(main).nextStartedActivity!!
        return Robolectric.buildActivity(ImageDisplay::class.java, intent).setup().get().also { AppHost.idle() }
    }

    private fun confirmExport(includePictures: Boolean) {
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        // Sets the pictures option, then confirms so the export starts.
        sheet.findViewById<CheckBox>(R.id.imagesCheckbox)!!.isChecked = includePictures
        sheet.findViewById<View>(R.id.confirmExportPDF)!!.performClick()
        AppHost.idle()
    }

    /** The first part holds 7 miniatures; once it is written the next part holds the other 5; both are merged and printed. */
    private fun printsBothParts(activity: Activity) {
        val inFirst = codes.filter { PrintingWebView.pages[0].lastLoadDataWithBaseURL.data.contains(it) }
        assertEquals(7, inFirst.size)
        // Finishing the first part writes its PDF to the cache and loads the second part.
        PrintingWebView.pages[0].finishLoading()
        AppHost.idle()
        assertTrue(File(activity.cacheDir, "MiniWheelsCollection_1#.pdf").exists())
        assertEquals(codes - inFirst, codes.filter { PrintingWebView.pages[1].lastLoadDataWithBaseURL.data.contains(it) })

        PrintingWebView.pages[1].finishLoading()
        AppHost.idle()
        val merged = File(activity.cacheDir, "MiniWheelsCollectionMerged.pdf")
        // One page from the first part plus two from the second: both parts are in the merged
        // file, in that order.
        PDDocument.load(merged).use { assertEquals(1 + 2, it.numberOfPages) }
        // The part files are gone from the cache, and only the merged PDF is left.
        assertEquals(listOf(merged.name), activity.cacheDir.list()!!.filter { it.endsWith("pdf") })

        val adapter = CapturingPrintManager.printed as PdfDocumentAdapter
        val printed = File.createTempFile("printed", ".pdf")
        var written = false
        // Prints the captured adapter to a file; any failure is thrown as an assertion error.
        PdfPrint.print(adapter, PrintAttributes.Builder().build(), printed, object : PdfPrint.Callback {
            override fun onSuccess() { written = true }
            override fun onFailure(error: String) = throw AssertionError(error)
        })
        assertTrue(written)
        // The printed bytes must equal the merged file, so the adapter passes it on unchanged.
        assertArrayEquals(merged.readBytes(), printed.readBytes())
    }
}
