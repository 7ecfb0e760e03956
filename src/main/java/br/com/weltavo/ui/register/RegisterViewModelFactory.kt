/*
 * Lets a ViewModelProvider build RegisterViewModel with the repository handed to this factory,
 * which the default no-argument path could not supply.
 */
package br.com.weltavo.ui.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import br.com.weltavo.dao.CollectionRepository

/**
 * Every RegisterViewModel this factory builds shares this one repository.
 */
class RegisterViewModelFactory(
    private val repository: CollectionRepository
) : ViewModelProvider.Factory {

    /**
     * Builds only RegisterViewModel or a requested supertype of it. Any other class throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RegisterViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RegisterViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
