/*
 * Entry point for the picker flow: activity() gives a Builder whose Intent makes CropImageActivity
 * open the image picker first, and getActivityResult reads the result.
 */
package br.com.weltavo.util.cropper

import android.content.Intent

/**
 * Crop screen that first lets the user pick an image with the system picker, then crop it.
 */
object CropGalleryImage {

    fun activity(): CropImageActivity.Builder = CropImageActivity.Builder(false)

    /**
     * Null when the crop screen returned no Intent (cancelled).
     */
    fun getActivityResult(data: Intent?): CropImageActivity.Result? = CropImageActivity.getActivityResult(data)
}
