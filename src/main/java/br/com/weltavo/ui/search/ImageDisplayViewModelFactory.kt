/*
 * Lets a ViewModelProvider build ImageDisplayViewModel, which takes no constructor arguments,
 * through an explicit factory.
 */
package br.com.weltavo.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ImageDisplayViewModelFactory : ViewModelProvider.Factory {

    /**
     * Builds only ImageDisplayViewModel or a requested supertype of it. Any other class throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ImageDisplayViewModel::class.java)) {
            // The cast holds because the check above proved T is ImageDisplayViewModel or one of
            // its supertypes.
            @Suppress("UNCHECKED_CAST")
            return ImageDisplayViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
