/*
 * Fills the shared confirm layout with the change question. On Yes it resolves the host activity
 * as the listener at click time, closes the dialog, then calls confirmChange.
 */
package br.com.weltavo.dialog

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.weltavo.R
import br.com.weltavo.databinding.DialogConfirmBinding

/**
 * Asks before saving the changed record (used below API 28). The host activity must implement
 * [NoticeConfirmChangeDialogListener]. Yes confirms, No only closes.
 */
class ConfirmChangeDialogFragment : DialogFragment() {

    interface NoticeConfirmChangeDialogListener {
        fun confirmChange()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogConfirmBinding.inflate(inflater, container, false)
        // Same question as the bottom-sheet twin.
        binding.textDialog.setText(R.string.msgConfirmChange)
        binding.buttonYes.setOnClickListener {
            // The cast runs on each click, so a host without the interface fails with
            // ClassCastException only when Yes is pressed; taking the reference before dismiss()
            // keeps the callback from depending on the fragment still being attached.
            val listener = activity as NoticeConfirmChangeDialogListener
            dismiss()
            listener.confirmChange()
        }
        binding.buttonNot.setOnClickListener { dismiss() }
        return binding.root
    }
}
