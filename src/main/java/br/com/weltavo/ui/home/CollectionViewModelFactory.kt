/*
 * Lets a ViewModelProvider build CollectionViewModel, which needs no constructor arguments,
 * through an explicit factory.
 */
package br.com.weltavo.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CollectionViewModelFactory : ViewModelProvider.Factory {

    /**
     * Builds only CollectionViewModel or a requested supertype of it. Any other class throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CollectionViewModel::class.java)) {
            // The cast holds because the check above proved T is CollectionViewModel or a
            // supertype of it.
            @Suppress("UNCHECKED_CAST")
            return CollectionViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
