/*
 * Builds and edits lists of image paths for a miniature code. All paths sit in one folder under
 * MainActivity.BASE_PATH. The first image is "<code>.jpg" and each extra one is "<code>#<n>.jpg",
 * with n counting from 2. Only the first two methods read the disk to see which files exist; the
 * others just compute names or edit a list the caller passes in. Removal renumbers the remaining
 * entries through normalizeImagesPath so the suffixes stay consecutive.
 */
package br.com.weltavo.util.service

import android.graphics.Bitmap
import br.com.weltavo.ui.home.MainActivity
import java.io.File
import java.util.ArrayList

class RetrieveImagesPath {

    companion object{
        /**
         * Cap on images per code, the base image included: the scan below and
         * addImagePathByPosition stop at suffix #3.
         */
        const val IMAGE_MAX_NUMBER_BY_MINIATURE = 3
    }

    fun getImagesFilePathByMiniatureCode(miniatureCode: String): ArrayList<String>{
        val mediaPathList = ArrayList<String>()
        if (File("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/$miniatureCode.jpg").exists()){
            mediaPathList.add("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/$miniatureCode.jpg")
            // Suffixes #2 and #3 are checked only when the base file exists, and a missing #2 is
            // skipped, so the list can hold the base and #3 alone.
            for (i in 2 until IMAGE_MAX_NUMBER_BY_MINIATURE + 1) {
                if (File("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/$miniatureCode#$i.jpg").exists()){
                    mediaPathList.add("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/$miniatureCode#$i.jpg")
                }
            }
        }

        return mediaPathList
    }

    fun buildImagesPathByMiniatureCodeAndQuantity(miniatureCode: String, quantity: Int): ArrayList<String>{
        val mediaPathList = ArrayList<String>()
        if (File("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/$miniatureCode.jpg").exists()){
            mediaPathList.add("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/$miniatureCode.jpg")
            // Same scan, but bounded by quantity; a quantity below 2 gives an empty range, leaving
            // at most the base path.
            for (i in 2..quantity) {
                if (File("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/$miniatureCode#$i.jpg").exists()) mediaPathList.add(
                    "${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/$miniatureCode#$i.jpg"
                )
            }
        }

        return mediaPathList
    }

    fun removeImagePathByPosition(currentImagesPath: ArrayList<String>, position: Int): ArrayList<String>{
        if (currentImagesPath.isNotEmpty()) {
            // Edits the caller's list in place and returns that same list; removeAt throws
            // IndexOutOfBoundsException for a position outside the list.
            currentImagesPath.removeAt(position)
            normalizeImagesPath(currentImagesPath)
        }

        return currentImagesPath
    }

    fun addImagePathByPosition(currentImagesPath: ArrayList<String>, miniatureCode: String): ArrayList<String>{
        if (currentImagesPath.isEmpty()) {
            currentImagesPath.add("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/$miniatureCode.jpg")
        }else {
            // The next suffix comes from the current size: two entries give "#3", and at three
            // entries the list is left unchanged. No file is checked.
            if (currentImagesPath.size < IMAGE_MAX_NUMBER_BY_MINIATURE) currentImagesPath.add("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/${miniatureCode}#${currentImagesPath.size + 1}.jpg")
        }

        return currentImagesPath
    }

    fun updateCodeOfImagesPath(currentImagesPath: ArrayList<String>, newMiniatureCode: String, oldCode: String): ArrayList<String>{
        val newPathList = ArrayList<String>()
        currentImagesPath.forEach {
            // Case-sensitive, and only the code that starts the file name changes, so the folder
            // and a "#n" suffix stay as they are.
            val newPath = it.substringBeforeLast('/') + "/" + it.substringAfterLast('/').replaceFirst(oldCode, newMiniatureCode, false)
            newPathList.add(newPath)
        }

        return newPathList
    }

    fun getImagesPathByBitmapList(miniatureCode: String, images: ArrayList<Bitmap>): ArrayList<String>{
        val mediaPathList = ArrayList<String>()
        if (images.isNotEmpty()) {
            mediaPathList.add("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/$miniatureCode.jpg")
            if (images.size > 1){
                // Names follow the bitmap count only, with no existence check: three bitmaps give
                // "<code>.jpg", "<code>#2.jpg" and "<code>#3.jpg".
                for (i in 1 until images.size){
                    mediaPathList.add("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/$miniatureCode#${i+1}.jpg")
                }
            }
        }

        return mediaPathList
    }

    /**
     * Rewrites entries in place so index 0 has no "#n" and index i gets "#(i+1)". For example,
     * removing the first of [A.jpg, A#2.jpg, A#3.jpg] leaves [A#2.jpg, A#3.jpg], which becomes
     * [A.jpg, A#2.jpg]. The regex matches "#" plus a single digit, and an entry with no match
     * stays as it is.
     */
    private fun normalizeImagesPath(currentImagesPath: ArrayList<String>): ArrayList<String>{
        var onlyIndicator = ""
        if (currentImagesPath.isNotEmpty()) {

            currentImagesPath[0] = currentImagesPath[0].replace("(#[0-9])".toRegex()) { matchResult ->
                onlyIndicator = matchResult.value
                ""
            }
            if (currentImagesPath.size > 1) {
                for (i in 1 until currentImagesPath.size) {
                    currentImagesPath[i] = currentImagesPath[i].replace("(#[0-9])".toRegex()) { matchResult ->
                        onlyIndicator = matchResult.value
                        "#${i + 1}"
                    }
                }
            }
        }

        return currentImagesPath
    }
}
