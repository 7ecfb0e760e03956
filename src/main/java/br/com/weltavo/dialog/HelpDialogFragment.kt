/*
 * Shows the help layout as a framework dialog whose OK button dismisses it.
 */
package br.com.weltavo.dialog

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.weltavo.databinding.DialogHelpBinding

/**
 * General help, shown on the framework FragmentManager. All texts come from the layout; OK closes
 * the dialog.
 */
class HelpDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the framework adds the returned root view to the dialog's
        // container itself.
        val binding = DialogHelpBinding.inflate(inflater, container, false)
        binding.buttonOk.setOnClickListener { dismiss() }
        return binding.root
    }
}
