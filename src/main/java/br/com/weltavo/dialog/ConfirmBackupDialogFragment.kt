/*
 * Shows the backup prompt with MainActivity.MESSAGE_BASE_PATH filled into its text. Continue
 * becomes a call to exportDB on whichever listener the caller attached, and Cancel only closes.
 */
package br.com.weltavo.dialog

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.weltavo.R
import br.com.weltavo.databinding.DialogContinueBinding
import br.com.weltavo.ui.home.MainActivity

/**
 * Backup confirmation (used below API 28). It is shown on the activity's framework
 * FragmentManager while the listener is a support Fragment, so the caller sets [listener].
 */
class ConfirmBackupDialogFragment : DialogFragment() {

    interface NoticeConfirmBackupDialogListener {
        fun exportDB()
    }

    /**
     * Not kept across recreation; a dialog restored by the system only closes.
     */
    var listener: NoticeConfirmBackupDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogContinueBinding.inflate(inflater, container, false)
        // getString formats the message resource with the base path as its only argument.
        binding.textDialog.text =
            getString(R.string.msgConfirmBackupStep1, MainActivity.MESSAGE_BASE_PATH)
        // dismiss() comes first so the prompt is gone before exportDB starts its work; the ?. call
        // turns an unset listener into a plain close.
        binding.buttonContinue.setOnClickListener {
            dismiss()
            listener?.exportDB()
        }
        binding.buttonCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
