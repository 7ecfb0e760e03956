/*
 * Callback for a tapped picture, receiving the holder, its position and the whole picture list.
 */
package br.com.weltavo.util

import br.com.weltavo.adapter.RegisterChangeDeleteIndicatorHolder

interface ItemRegisterChangeDeleteClickListener {
    fun onPicClicked(holder: RegisterChangeDeleteIndicatorHolder, position: Int,  pics: ArrayList<PictureRegisterChangeDeleteFacer>)

}
