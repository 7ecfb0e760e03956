/*
 * Builder.getIntent puts the source choice and the menu title into the Intent. onCreate reads the
 * choice and launches one of two activity-result launchers, and both callbacks lead to showImage.
 * showImage decodes a reduced bitmap and hands it to the CropImageView. The menu item then calls
 * cropAndFinish, which takes the view's cropped bitmap, writes it and finishes. sourceUri is the
 * only state kept across recreation. The launchers are fields so they are registered before the
 * Activity starts, as registerForActivityResult requires.
 */
package br.com.weltavo.util.cropper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import br.com.weltavo.databinding.CropImageActivityBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Gets an image from the camera app or from the system picker, shows it in a CropImageView and,
 * when the menu item is chosen, writes the cropped part as a JPEG into the cache dir. The result
 * Intent carries that file's file:// Uri, so callers can both open it and read its path. Cancelling
 * the capture or the pick finishes with RESULT_CANCELED and no Intent.
 *
 * The menu item lives in the action bar, so the theme of this Activity must have one.
 */
class CropImageActivity : AppCompatActivity() {

    private lateinit var binding: CropImageActivityBinding

    /**
     * The image being cropped. It is saved with the instance state so the image is loaded again
     * after recreation.
     */
    private var sourceUri: Uri? = null

    /**
     * The camera app writes the picture into captureFile through the FileProvider Uri.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved == true) showImage(Uri.fromFile(captureFile())) else cancel()
    }

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) showImage(uri) else cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CropImageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A saved Uri means an image was already on screen. It is decoded again, and the crop
        // rectangle starts over as the whole image because setImageBitmap resets it.
        val savedUri = savedInstanceState?.getString(STATE_SOURCE_URI)
        when {
            savedUri != null -> showImage(Uri.parse(savedUri))
            // A capture or pick is still pending; its result arrives through the launcher.
            savedInstanceState != null -> {}
            // The FileProvider Uri lets the camera app write into the cache dir. The authority
            // must match a provider declared with FILE_PROVIDER_AUTHORITY, or getUriForFile
            // throws.
            intent.getBooleanExtra(EXTRA_CAMERA, false) ->
                takePicture.launch(FileProvider.getUriForFile(this, FILE_PROVIDER_AUTHORITY, captureFile()))
            else -> pickImage.launch("image/*")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is stored until an image is shown, which is how onCreate tells a pending capture
        // or pick from an image already on screen.
        sourceUri?.let { outState.putString(STATE_SOURCE_URI, it.toString()) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The title is null when the Builder's setter was never called.
        menu.add(Menu.NONE, CROP_MENU_ITEM_ID, Menu.NONE, intent.getCharSequenceExtra(EXTRA_BUTTON_TITLE))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == CROP_MENU_ITEM_ID) {
            cropAndFinish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The name is fixed, so the takePicture callback can rebuild the same path even after
     * recreation; each capture overwrites the last one.
     */
    private fun captureFile() = File(cacheDir, "camera_capture.jpg")

    private fun showImage(uri: Uri) {
        val bitmap = loadBitmap(uri)
        if (bitmap == null) {
            cancel()
            return
        }
        sourceUri = uri
        binding.cropImageView.setImageBitmap(bitmap)
    }

    /**
     * Decodes the image, halving its size until neither side is above MAX_IMAGE_SIDE, so a
     * full-resolution photo fits in memory and on the canvas. Null when it cannot be read.
     */
    private fun loadBitmap(uri: Uri): Bitmap? {
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // The first pass reads only the size, and the stream is opened again below because
            // this decode consumed it. If the size cannot be read, outWidth stays negative and
            // sampleSize stays 1.
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sampleSize = 1
            // Integer division with doubling: a 4000 x 3000 photo gives 4000 > 2048 at 1 and 2000
            // at 2, so it decodes at about 2000 x 1500.
            while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_IMAGE_SIDE) {
                sampleSize *= 2
            }
            val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
            // A stream that BitmapFactory cannot decode yields null here, which showImage turns
            // into a cancel.
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: IOException) {
            Log.e(TAG, "Could not read the image", e)
            null
        }
    }

    /**
     * Each crop gets its own file, since callers keep the path of every image they show.
     */
    private fun cropAndFinish() {
        // Without a shown image the menu tap does nothing and the screen stays open.
        val cropped = binding.cropImageView.getCroppedImage() ?: return
        try {
            // createTempFile puts a random number between prefix and suffix, so earlier crops are
            // not overwritten.
            val file = File.createTempFile("cropped", ".jpg", cacheDir)
            FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT_URI, Uri.fromFile(file)))
        } catch (e: IOException) {
            Log.e(TAG, "Could not write the cropped image", e)
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun cancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * Builds the Intent that starts this Activity.
     */
    class Builder internal constructor(private val camera: Boolean) {
        private var cropMenuCropButtonTitle: CharSequence? = null

        fun setCropMenuCropButtonTitle(title: CharSequence): Builder {
            cropMenuCropButtonTitle = title
            return this
        }

        /**
         * Both extras are read back by the Activity: the flag in onCreate and the title in
         * onCreateOptionsMenu.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, CropImageActivity::class.java)
                .putExtra(EXTRA_CAMERA, camera)
                .putExtra(EXTRA_BUTTON_TITLE, cropMenuCropButtonTitle)
        }
    }

    /**
     * The cropped image: a file:// Uri of a JPEG in the cache dir.
     */
    class Result(val uri: Uri?)

    companion object {
        private const val TAG = "CropImageActivity"
        private const val EXTRA_CAMERA = "br.com.weltavo.cropper.CAMERA"
        private const val EXTRA_BUTTON_TITLE = "br.com.weltavo.cropper.BUTTON_TITLE"
        private const val EXTRA_RESULT_URI = "br.com.weltavo.cropper.RESULT_URI"
        private const val STATE_SOURCE_URI = "sourceUri"
        private const val FILE_PROVIDER_AUTHORITY = "br.com.weltavo.provider"
        private const val CROP_MENU_ITEM_ID = 1
        /**
         * Upper bound, in pixels, for the longer side after the halving in loadBitmap.
         */
        private const val MAX_IMAGE_SIDE = 2048

        /**
         * Null when no Intent came back, which is the case when the crop was cancelled.
         */
        @Suppress("DEPRECATION")
        fun getActivityResult(data: Intent?): Result? {
            if (data == null) return null
            // The Result's uri is null when the Intent has no EXTRA_RESULT_URI.
            return Result(data.getParcelableExtra(EXTRA_RESULT_URI))
        }
    }
}
