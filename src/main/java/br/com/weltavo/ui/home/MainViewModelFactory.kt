/*
 * Builds MainViewModel instances with both repositories injected, for use by a ViewModelProvider.
 */
package br.com.weltavo.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.weltavo.dao.CollectionRepository
import br.com.weltavo.dao.WishListRepository

class MainViewModelFactory(
    private val collectionRepository: CollectionRepository,
    private val wishListRepository: WishListRepository
): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>):T {
        // This check passes for MainViewModel or any supertype of it, such as ViewModel; any other
        // class reaches the throw below.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            return MainViewModel(collectionRepository, wishListRepository) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
