/*
 * Lets a ViewModelProvider build ChangeDeleteViewModel with the given repository.
 */
package br.com.weltavo.ui.changedelete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.weltavo.dao.CollectionRepository

class ChangeDeleteViewModelFactory(
    private val repository: CollectionRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The cast to T relies on this check. Any other requested class gets an
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChangeDeleteViewModel::class.java)) {
            return ChangeDeleteViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
