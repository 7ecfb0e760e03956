/*
 * Starts building an A4 PDF from an HTML document in a WebView and reports two separate outcomes
 * through LiveData. partialPDFStarted says whether the setup and the create() call threw.
 * partialPDFCreated carries the later result from the PDF callback. Both are set with postValue,
 * so they can be updated from any thread. Observers get only the read-only LiveData views.
 */
package br.com.weltavo.ui.search

import android.print.PrintAttributes
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.weltavo.util.service.pdf.CreatePdf
import br.com.weltavo.viewmodel.ResultOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ImageDisplayViewModel : ViewModel() {
    private val _partialPDFStarted = MutableLiveData<ResultOf<Boolean>>()
    val partialPDFStarted: LiveData<ResultOf<Boolean>>
        get() = _partialPDFStarted

    private val _partialPDFCreated = MutableLiveData<ResultOf<Boolean>>()
    val partialPDFCreated: LiveData<ResultOf<Boolean>>
        get() = _partialPDFCreated

    fun createPartialPDF(
        partialPDFName: String,
        htmlDocument: StringBuilder,
        webView: WebView,
        cacheDirPath: String,
    ): Job = viewModelScope.launch {
        // runCatching covers only the synchronous setup and create() call. A failure reported
        // later through onFailure goes to partialPDFCreated, not to partialPDFStarted.
        kotlin.runCatching {
            CreatePdf(webView, cacheDirPath)
                .setPdfName(partialPDFName)
                .openPrintDialog(true)
                .setContentBaseUrl(null)
                .setPageSize(PrintAttributes.MediaSize.ISO_A4)
                .setContent(htmlDocument.toString())
                .setCallbackListener(object : CreatePdf.PdfCallbackListener {
                    override fun onFailure(error: String) {
                        // The callback's error text is not passed on; observers receive a fixed
                        // message.
                        _partialPDFCreated.postValue(ResultOf.Error(Exception("Create PDF Error")))
                    }

                    override fun onSuccess(filePath: String) {
                        _partialPDFCreated.postValue(ResultOf.Success(true))
                    }
                }).create()
        }.onSuccess {
            _partialPDFStarted.postValue(ResultOf.Success(true))
        }.onFailure {
            _partialPDFStarted.postValue(ResultOf.Error(it))
        }
    }
}
