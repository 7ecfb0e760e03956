/*
 * Builds an A4 PDF from an HTML string with the CreatePdf builder, running inside viewModelScope,
 * and reports two separate outcomes through LiveData. partialPDFStarted only tells whether
 * configuring the builder and calling create() threw. partialPDFCreated is posted later from the
 * builder's callback once generation ends. Observers need both, because a Success on the first
 * says nothing about whether the file was written.
 */
package br.com.weltavo.ui.home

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

class CollectionViewModel : ViewModel() {

    /**
     * Set once per call, right after create() returns or throws.
     */
    private val _partialPDFStarted = MutableLiveData<ResultOf<Boolean>>()
    val partialPDFStarted: LiveData<ResultOf<Boolean>>
        get() = _partialPDFStarted
    /**
     * Set from the CreatePdf callback, possibly well after partialPDFStarted.
     */
    private val _partialPDFCreated = MutableLiveData<ResultOf<Boolean>>()
    val partialPDFCreated: LiveData<ResultOf<Boolean>>
        get() = _partialPDFCreated

    fun createPartialPDF(
        partialPDFName: String,
        htmlDocument: StringBuilder,
        webView: WebView,
        cacheDirPath: String
    ): Job = viewModelScope.launch {
        // Only exceptions thrown synchronously land here; failures the builder reports through
        // onFailure never reach this block.
        runCatching {
            CreatePdf(webView, cacheDirPath)
                .setPdfName(partialPDFName)
                .openPrintDialog(true)
                .setContentBaseUrl(null)
                .setPageSize(PrintAttributes.MediaSize.ISO_A4)
                .setContent(htmlDocument.toString())
                .setCallbackListener(object : CreatePdf.PdfCallbackListener {
                    override fun onFailure(error: String) {
                        // The callback's error text is dropped, and observers receive an Error
                        // wrapping a fixed message.
                        _partialPDFCreated.postValue(ResultOf.Error(Exception("Create PDF Error")))
                    }

                    override fun onSuccess(filePath: String) {
                        // postValue rather than setValue lets this run from whatever thread the
                        // callback uses.
                        _partialPDFCreated.postValue(ResultOf.Success(true))
                    }
                })
                .create()
        }.onSuccess {
            _partialPDFStarted.postValue(ResultOf.Success(true))
        }.onFailure {
            _partialPDFStarted.postValue(ResultOf.Error(it))
        }
    }

}
