/*
 * Prompts for restoring the local backup, with the base path formatted into the message. Continue
 * closes the dialog and then calls importLocalDB on the caller-set listener, and Cancel only
 * closes.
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
 * Local restore confirmation, offered when Drive holds no backup (used below API 28). It is shown
 * on the activity's framework FragmentManager while the listener is a support Fragment, so the
 * caller sets [listener].
 */
class ConfirmRestoreLocalBackupDialogFragment : DialogFragment() {

    interface NoticeConfirmLocalBackupDialogListener {
        fun importLocalDB()
    }

    /**
     * Not kept across recreation; a dialog restored by the system only closes.
     */
    var listener: NoticeConfirmLocalBackupDialogListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogContinueBinding.inflate(inflater, container, false)
        // Both placeholders receive the base path, as in the bottom sheet.
        binding.textDialog.text = getString(
            R.string.msgConfirmRestoreStep2,
            MainActivity.MESSAGE_BASE_PATH,
            MainActivity.MESSAGE_BASE_PATH
        )
        // dismiss() precedes importLocalDB so the prompt is off screen before the restore starts;
        // the ?. call leaves Continue as a plain close when no listener is set.
        binding.buttonContinue.setOnClickListener {
            dismiss()
            listener?.importLocalDB()
        }
        binding.buttonCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
