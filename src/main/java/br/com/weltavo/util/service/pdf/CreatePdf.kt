/*
 * The setters store options and return this, so a call chain can end in create(). create()
 * registers the instance in pending, installs a WebViewClient and loads the HTML. The first
 * onPageFinished calls writePdf, which hands the WebView's print adapter, the print attributes and
 * the target File to PdfPrint. pending is shared by all instances. It holds each instance from
 * create() until PdfPrint reports success or failure, or until starting the print throws.
 */
package br.com.weltavo.util.service.pdf

import android.print.PdfPrint
import android.print.PrintAttributes
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.File

/**
 * Prints an HTML page to "$cacheDirPath/$pdfName.pdf" through the given WebView. create() loads
 * the HTML; once the page has finished loading, the WebView's print adapter writes the PDF with
 * the page size at 600 dpi and no margins, and the listener hears of the outcome on the main
 * thread. Call it on the main thread.
 */
class CreatePdf(private val webView: WebView, private val cacheDirPath: String) {

    interface PdfCallbackListener {
        fun onFailure(error: String)
        fun onSuccess(filePath: String)
    }

    /**
     * Used both as the base name of the file and as the name of the print document.
     */
    private var pdfName = ""
    /**
     * Kept but unused: callers print the merged file themselves, so no print dialog is opened here.
     */
    private var openPrintDialog = false
    private var contentBaseUrl: String? = null
    private var pageSize: PrintAttributes.MediaSize = PrintAttributes.MediaSize.ISO_A4
    private var content = ""
    /**
     * Optional; with no listener set, the outcome is not reported.
     */
    private var callbackListener: PdfCallbackListener? = null
    /**
     * Never reset, so one instance writes at most one PDF; a second create() loads the page but
     * prints nothing.
     */
    private var printStarted = false

    fun setPdfName(pdfName: String): CreatePdf {
        this.pdfName = pdfName
        return this
    }

    fun openPrintDialog(openPrintDialog: Boolean): CreatePdf {
        this.openPrintDialog = openPrintDialog
        return this
    }

    fun setContentBaseUrl(contentBaseUrl: String?): CreatePdf {
        this.contentBaseUrl = contentBaseUrl
        return this
    }

    fun setPageSize(pageSize: PrintAttributes.MediaSize): CreatePdf {
        this.pageSize = pageSize
        return this
    }

    fun setContent(content: String): CreatePdf {
        this.content = content
        return this
    }

    fun setCallbackListener(callbackListener: PdfCallbackListener): CreatePdf {
        this.callbackListener = callbackListener
        return this
    }

    /**
     * A null base URL loads the page with a file:// origin: the HTML shows file:// images, and a
     * page with the default about:blank origin may not load local files.
     */
    fun create() {
        // The WebView is often only a local of the caller; holding this instance (and through it
        // the WebView) until the PDF is written keeps it from being collected mid-way.
        pending.add(this)
        webView.settings.allowFileAccess = true
        // Replaces any client the caller had set on this WebView.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Printed once, should the page report more than one finish.
                if (!printStarted) {
                    printStarted = true
                    writePdf()
                }
            }
        }
        // The last argument is the history URL; null leaves none.
        webView.loadDataWithBaseURL(contentBaseUrl ?: "file:///", content, "text/html", "UTF-8", null)
    }

    private fun writePdf() {
        val file = File(cacheDirPath, "$pdfName.pdf")
        val attributes = PrintAttributes.Builder()
            .setMediaSize(pageSize)
            .setResolution(PrintAttributes.Resolution("pdf", "pdf", 600, 600))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()
        try {
            PdfPrint.print(webView.createPrintDocumentAdapter(pdfName), attributes, file, object : PdfPrint.Callback {
                override fun onSuccess() {
                    // this@CreatePdf, because a bare this here would be the callback object.
                    pending.remove(this@CreatePdf)
                    callbackListener?.onSuccess(file.absolutePath)
                }

                override fun onFailure(error: String) {
                    pending.remove(this@CreatePdf)
                    callbackListener?.onFailure(error)
                }
            })
        } catch (e: Exception) {
            // Only exceptions thrown while starting the print land here; later failures arrive
            // through onFailure.
            pending.remove(this)
            callbackListener?.onFailure(e.toString())
        }
    }

    private companion object {
        val pending = HashSet<CreatePdf>()
    }
}
