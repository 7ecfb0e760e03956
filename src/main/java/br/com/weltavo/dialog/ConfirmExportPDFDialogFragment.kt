/*
 * Offers the PDF export with an images checkbox. Confirming closes the dialog and passes the
 * checkbox state to exportPDF on the host activity, and cancelling only closes.
 */
package br.com.weltavo.dialog

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.weltavo.databinding.DialogExportPdfBinding

/**
 * Confirms the PDF export (used below API 28, where the bottom sheet is not shown). The host
 * activity must implement [NoticeConfirmExportPDFDialogListener].
 */
class ConfirmExportPDFDialogFragment : DialogFragment() {

    interface NoticeConfirmExportPDFDialogListener {
        fun exportPDF(imagesInPDF: Boolean)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogExportPdfBinding.inflate(inflater, container, false)
        binding.confirmExportPDF.setOnClickListener {
            // Read before dismissing; the listener builds the PDF with or without the images.
            val includeImages = binding.imagesCheckbox.isChecked
            // The host is resolved only when the button is pressed; an activity lacking the
            // interface throws ClassCastException here, after the checkbox has already been read.
            val listener = activity as NoticeConfirmExportPDFDialogListener
            dismiss()
            listener.exportPDF(includeImages)
        }
        binding.cancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
