/*
 * Shows the catalog help layout through view binding in a support-library DialogFragment; its only
 * button dismisses it, and nothing is stored, so a recreated dialog has nothing to restore.
 */
package br.com.weltavo.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import br.com.weltavo.databinding.CatalogDialogHelpBinding

/**
 * Catalog help. All texts come from the layout; OK closes the dialog.
 */
class CatalogHelpDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        val binding = CatalogDialogHelpBinding.inflate(inflater, container, false)
        binding.buttonOk.setOnClickListener { dismiss() }
        return binding.root
    }
}
