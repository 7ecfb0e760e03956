/*
 * Entry point for the camera flow: activity() gives a Builder whose Intent makes CropImageActivity
 * take a photo first, and getActivityResult reads the result.
 */
package br.com.weltavo.util.cropper

import android.content.Intent

/**
 * Crop screen that first takes a picture with the camera app, then lets the user crop it.
 */
object CropCameraImage {

    fun activity(): CropImageActivity.Builder = CropImageActivity.Builder(true)

    /**
     * Null when the crop screen returned no Intent (cancelled).
     */
    fun getActivityResult(data: Intent?): CropImageActivity.Result? = CropImageActivity.getActivityResult(data)
}
