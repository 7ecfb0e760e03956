/*
 * Shows the Drive restore prompt; Continue closes the dialog and then calls importDB on the
 * listener the caller set, and Cancel only closes.
 */
package br.com.weltavo.dialog

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.weltavo.R
import br.com.weltavo.databinding.DialogContinueBinding

/**
 * Google Drive restore confirmation (used below API 28). It is shown on the activity's framework
 * FragmentManager while the listener is a support Fragment, so the caller sets [listener].
 */
class ConfirmRestoreDialogFragment : DialogFragment() {

    interface NoticeConfirmRestoreDialogListener {
        fun importDB()
    }

    /**
     * Not kept across recreation; a dialog restored by the system only closes.
     */
    var listener: NoticeConfirmRestoreDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogContinueBinding.inflate(inflater, container, false)
        // getText, unlike getString, keeps any styling spans in the string resource; no format
        // arguments are applied to this message.
        binding.textDialog.text = getText(R.string.msgConfirmRestoreStep1)
        binding.buttonContinue.setOnClickListener {
            dismiss()
            // Runs after dismiss(), so the prompt is closed before the restore begins; with no
            // listener, Continue is just a close.
            listener?.importDB()
        }
        binding.buttonCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
