/*
 * Gives a ViewModelProvider a MenuViewModel built with the supplied CollectionRepository, and
 * throws IllegalArgumentException for any other class.
 */
package br.com.weltavo.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import br.com.weltavo.dao.CollectionRepository

class MenuViewModelFactory (private val repository: CollectionRepository) : ViewModelProvider.Factory {
    override fun <T: ViewModel?> create(modelClass: Class<T>): T {
        if(modelClass.isAssignableFrom(MenuViewModel::class.java))
            return MenuViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
