/*
 * Shows the privacy policy layout as a framework dialog whose only wired control, OK, dismisses
 * it.
 */
package br.com.weltavo.dialog

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.weltavo.databinding.DialogPpBinding

/**
 * Privacy policy, shown on the framework FragmentManager. All texts come from the layout; OK
 * closes the dialog.
 */
class PrivacyPolicyDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No binding field is kept: the button is the only view touched, and only here, while the
        // view is being built.
        val binding = DialogPpBinding.inflate(inflater, container, false)
        binding.buttonOk.setOnClickListener { dismiss() }
        return binding.root
    }
}
