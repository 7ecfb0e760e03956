/*
 * Lets a ViewModelProvider build SearchViewModel with the given CollectionRepository, which a
 * no-argument factory could not supply; any class not assignable from SearchViewModel fails with
 * IllegalArgumentException.
 */
package br.com.weltavo.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import br.com.weltavo.dao.CollectionRepository

class SearchViewModelFactory(
    private val repository: CollectionRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SearchViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SearchViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
