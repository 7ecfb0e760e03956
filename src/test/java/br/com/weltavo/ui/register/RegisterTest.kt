/*
 * Robolectric tests that drive the Register screen through its views and check what reaches the
 * collection repository and the pictures folder. Each test opens Register with openRegister or
 * builds RegisterActivity directly. It fills the form with fill, may attach a picture through the
 * crop screen with pickThroughGallery or takeWithCamera, saves with save, and reads the results
 * back through rows and picture. Robolectric records started activities without running them, so
 * the picture helpers build each screen from its recorded intent and pass results back by hand.
 * The order peek, build, answer, receiveResult is what links the screens.
 */
package br.com.weltavo.ui.register

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.weltavo.AppHost
import br.com.weltavo.R
import br.com.weltavo.application.WeltaVoApplication
import br.com.weltavo.dao.MiniatureEntity
import br.com.weltavo.fragments.PictureRegisterChangeDeleteBrowserFragment
import br.com.weltavo.ui.home.MainActivity
import br.com.weltavo.util.cropper.CropImageActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegisterTest {

    /**
     * A getter rather than a stored value, so every read goes back to AppHost.context at that
     * moment instead of holding a repository from before a test prepared the app.
     */
    private val repository get() = (AppHost.context as WeltaVoApplication).collectionRepository
    /**
     * runBlocking runs the suspending getAll to completion on the test thread; the tests assert on
     * the order of this list exactly as returned.
     */
    private fun rows(): List<MiniatureEntity> = runBlocking { repository.getAll() }
    /**
     * A saved miniature's picture is its code plus .jpg in the images folder under
     * MainActivity.BASE_PATH; the tests check whether it exists and its decoded size.
     */
    private fun picture(code: String) = File("${MainActivity.BASE_PATH}/MiniWheels/media/Miniwheels Images/$code.jpg")
    private fun string(id: Int) = AppHost.context.getString(id)

    private fun openRegister(): Activity {
        AppHost.prepare()
        val main = AppHost.launch().get()
        // Selecting the Register item of the bottom navigation switches the shown screen. The idle
        // after it lets the switch finish before any field id is looked up.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.registerScreen
        AppHost.idle(300)
        // Returns MainActivity itself, because the Register form lives inside it and all the
        // form's ids resolve through it.
        return main
    }

    /**
     * Overwrites every field on each call, so a later call replaces all earlier values. The name
     * is derived from the code, so HW100 gives Name HW100. The defaults form a valid entry, so
     * each check in the tests changes only the one field it is about.
     */
    private fun fill(a: Activity, code: String, brand: String = "Hot Wheels", year: String = "2021", number: String = "1") {
        a.findViewById<TextView>(R.id.codeField).text = code
        a.findViewById<TextView>(R.id.nameField).text = "Name $code"
        a.findViewById<TextView>(R.id.brandField).text = brand
        a.findViewById<TextView>(R.id.yearField).text = year
        a.findViewById<TextView>(R.id.numberField).text = number
    }

    private fun save(a: Activity) {
        // The longer idle gives the save time to reach the repository and the pictures folder
        // before the test reads either of them.
        a.findViewById<View>(R.id.buttonRegister).performClick()
        AppHost.idle(800)
    }

    /** A 200x100 image, as a gallery holds it. */
    private fun galleryImage(): Uri {
        // Written into the app's external files folder so the crop screen can read it back through
        // a file Uri.
        val file = File(AppHost.context.getExternalFilesDir(null), "gallery.png")
        // A 2:1 picture; the first test expects its saved copy to be 720 wide.
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Gallery button → crop screen → the system picker answers with the image → crop menu item → back to Register. */
    private fun pickThroughGallery(a: Activity) {
        // The gallery button does not open a picker itself; it starts CropImageActivity for a
        // result, which the assert below checks.
        a.findViewById<View>(R.id.galleryButton).performClick()
        val toCrop = shadowOf(a).peekNextStartedActivityForResult()
        assertEquals(CropImageActivity::class.java.name, toCrop.intent.component!!.className)
        // The crop screen is built from the recorded intent, and on setup it records its own
        // content picker request, which is read next.
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, toCrop.intent).setup().get()
        val pick = shadowOf(crop).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Answers the picker as the system would, with the gallery file as the chosen data.
        shadowOf(crop).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(galleryImage()))
        // clickMenuItem returns true only if an item with id 1 handled the click. After it, the
        // crop screen is finishing with its result set.
        assertTrue(shadowOf(crop).clickMenuItem(1))
        assertTrue(crop.isFinishing)
        // Passes the crop screen's result code and intent back to Register, using the same request
        // intent so the request matches.
        shadowOf(a).receiveResult(toCrop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppHost.idle(300)
    }

    /** Camera button → crop screen → the camera app writes its photo to the Uri it is given → crop → back to Register. */
    private fun takeWithCamera(a: Activity) {
        a.findViewById<View>(R.id.cameraButton).performClick()
        val toCrop = shadowOf(a).peekNextStartedActivityForResult()
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, toCrop.intent).setup().get()
        val capture = shadowOf(crop).peekNextStartedActivityForResult()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The crop screen supplies the place the camera must write to. The test plays the camera
        // app and writes a JPEG there through the content resolver.
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        crop.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // RESULT_OK with no data, as a camera app answers when it was given EXTRA_OUTPUT. The crop
        // screen must then read the photo from the Uri it handed out.
        shadowOf(crop).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertTrue(shadowOf(crop).clickMenuItem(1))
        shadowOf(a).receiveResult(toCrop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppHost.idle(300)
    }

    /**
     * Saves one miniature with a gallery picture and one without, then checks both rows, the
     * parsed number and which picture files exist. The 200x100 pick is stored 720 wide, 720x360 at
     * the same 2:1 shape, so the save rescales it rather than copying it as picked.
     */
    @Test
    fun savesTwoMiniaturesOneWithAPictureFromTheGallery() {
        val main = openRegister()
        fill(main, "HW100", number = "2")
        pickThroughGallery(main)
        // The brand box is as high as its neighbours, whole in its row
        val brand = main.findViewById<View>(R.id.brandTIL)
        // Measured after the picture is picked, so the heights compared are those of the laid-out
        // form.
        assertEquals(main.findViewById<View>(R.id.codeTIL).height, brand.height)
        assertEquals(brand.height, (brand.parent as View).height)
        save(main)
        assertEquals(string(R.string.msgInsertedSucessfully), ShadowToast.getTextOfLatestToast())
        // The emptied code field shows that a successful save resets the form for the next entry.
        assertEquals("", main.findViewById<TextView>(R.id.codeField).text.toString())

        fill(main, "MB200", brand = "Matchbox")
        save(main)

        // The number is stored as an Int: "2" for HW100, and the default "1" for MB200.
        assertEquals(listOf("HW100" to 2, "MB200" to 1), rows().map { it.code to it.number })
        assertEquals("Hot Wheels", rows()[0].brand)
        val saved = BitmapFactory.decodeFile(picture("HW100").path)
        assertEquals(720, saved.width)
        // MB200 was saved without a picture, so no file may be written for it.
        assertFalse(picture("MB200").exists())
    }

    /**
     * Each invalid field puts its message on its own TextInputLayout and saves nothing. A second
     * save of the same code then shows a bottom sheet and leaves the first row as it was.
     */
    @Test
    fun fieldChecksAndDuplicateCodeSaveNothing() {
        val main = openRegister()
        // The error text a TextInputLayout shows, or null when it shows none.
        fun error(til: Int) = main.findViewById<TextInputLayout>(til).error?.toString()

        fill(main, "")
        save(main)
        assertEquals(string(R.string.msgInsertCode), error(R.id.codeTIL))
        fill(main, "HW/1")
        save(main)
        assertEquals(string(R.string.msgInvalidCode), error(R.id.codeTIL))
        // A two-digit year is refused, while the default 2021 passes.
        fill(main, "HW1", year = "99")
        save(main)
        assertEquals(string(R.string.msgInvalidYear), error(R.id.yearTIL))
        // The brand check is case-sensitive here: hot wheels is refused, while the default Hot
        // Wheels passes.
        fill(main, "HW1", brand = "hot wheels")
        save(main)
        assertEquals(string(R.string.msgInvalidBrand), error(R.id.brandTIL))
        fill(main, "HW1", number = "0")
        save(main)
        assertEquals(string(R.string.msgInvalidNumber), error(R.id.numberTIL))
        // Eleven digits are beyond Int's 2147483647. The save must end in the number error rather
        // than fail.
        fill(main, "HW1", number = "99999999999")
        save(main)
        assertEquals(string(R.string.msgInvalidNumber), error(R.id.numberTIL))
        // None of the six refused saves reached the repository.
        assertEquals(0, rows().size)

        fill(main, "HW1")
        save(main)
        // The surrounding spaces do not make a new code. The duplicate sheet appears, and the
        // stored row keeps Hot Wheels, so the empty brand is never written.
        fill(main, " HW1 ", brand = "")
        save(main)
        // The cast fails the test if the latest dialog is not the bottom sheet.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertTrue(AppHost.visibleTexts(sheet.window!!.decorView).contains(string(R.string.msgRegisterAlreadyExist)))
        assertEquals(listOf("HW1" to "Hot Wheels"), rows().map { it.code to it.brand })
    }

    /**
     * A camera photo fills the strip's first slot. Add, rotate and remove change the slots, a tap
     * opens the picture browser that back closes, and the save writes only the rotated photo.
     */
    @Test
    fun cameraPictureInTheStripAddsRotatesRemovesAndOpensTheBrowser() {
        val main = openRegister()
        fill(main, "HW7")
        takeWithCamera(main)
        val strip = main.findViewById<RecyclerView>(R.id.indicatorRecycler)
        assertEquals(1, strip.adapter!!.itemCount)

        main.findViewById<View>(R.id.rotateImageButton).performClick()
        main.findViewById<View>(R.id.addImageButton).performClick()
        // Two taps on add still leave 2 slots once the idle has run.
        main.findViewById<View>(R.id.addImageButton).performClick()
        AppHost.idle(300)
        assertEquals(2, strip.adapter!!.itemCount)
        // Remove takes one slot off, and the camera photo survives it, as the browser tap and the
        // saved file below show.
        main.findViewById<View>(R.id.buttonCleanImage).performClick()
        AppHost.idle(300)
        assertEquals(1, strip.adapter!!.itemCount)

        // Tapping a slot's image swaps the form for the picture browser, whose imagePager exists
        // only while it is shown. Back brings the form and its fields back.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image).performClick()
        AppHost.idle(300)
        assertNotNull(main.findViewById<View>(R.id.imagePager))
        main.onBackPressed()
        AppHost.idle(300)
        assertNull(main.findViewById<View>(R.id.imagePager))
        assertNotNull(main.findViewById<View>(R.id.codeField))

        save(main)
        val saved = BitmapFactory.decodeFile(picture("HW7").path)
        // The 200x100 photo turned a quarter turn is 100x200, saved with its long side at 720,
        // which gives 360x720. The unrotated gallery picture came out 720 wide.
        assertEquals(360 to 720, saved.width to saved.height)
        // No file for a second picture, named with #2 after the code, is written.
        assertFalse(File(picture("HW7").path.replace("HW7", "HW7#2")).exists())
        // After a save the form holds no slot at all: remove and rotate have nothing to act on
        main.findViewById<View>(R.id.buttonCleanImage).performClick()
        main.findViewById<View>(R.id.rotateImageButton).performClick()
        // The taps on remove and rotate with no slot left neither throw nor create a slot.
        assertEquals(0, strip.adapter!!.itemCount)
    }

    /**
     * RegisterActivity started with catalog extras fills its form from them. It downloads imageUrl
     * from a local HTTP server into the strip and saves a row built from the extras, with the
     * downloaded picture.
     */
    @Test
    fun registerActivityWithCatalogExtrasSavesTheItemWithItsDownloadedPicture() {
        AppHost.prepare()
        AppHost.launch()
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // Port 0 lets the system choose a free port, which is read back from server.address to
        // build the URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only this path is served. The declared length equals the byte count, so the client gets
        // a fixed-length body.
        server.createContext("/hwx02.jpg") { exchange ->
            exchange.sendResponseHeaders(200, jpeg.size.toLong())
            exchange.responseBody.use { it.write(jpeg) }
        }
        server.start()
        try {
            val intent = Intent(AppHost.context, RegisterActivity::class.java)
                .putExtra("name", "Desert Truck").putExtra("code", "HWX02").putExtra("series", "Off Road 2/5")
                .putExtra("brand", "Hot Wheels").putExtra("year", "2023")
                .putExtra("imageUrl", "http://127.0.0.1:${server.address.port}/hwx02.jpg")
            val register = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
            // The longer idle leaves time for the download to arrive before the strip is read.
            AppHost.idle(1500)
            assertEquals("Off Road 2/5", register.findViewById<TextView>(R.id.seriesField).text.toString())
            assertEquals(View.VISIBLE, register.findViewById<View>(R.id.buttonRegister).visibility)
            val strip = register.findViewById<RecyclerView>(R.id.indicatorRecycler)
            strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image).performClick()
            AppHost.idle(300)
            assertNotNull(register.findViewById<View>(R.id.imagePager))
            register.onBackPressed()
            AppHost.idle(300)
            assertNull(register.findViewById<View>(R.id.imagePager))
            // Back from the browser returns to the form instead of closing RegisterActivity.
            assertFalse(register.isFinishing)
            save(register)
        } finally {
            // Stopped in finally so a failing assert does not leave the port bound for later
            // tests.
            server.stop(0)
        }
        val row = rows().single()
        assertEquals(listOf("HWX02", "Desert Truck", "Off Road 2/5", "Hot Wheels", "2023"),
            listOf(row.code, row.name, row.serie, row.brand, row.year))
        // No number extra was sent, and the row still gets 1.
        assertEquals(1, row.number)
        // The 300x150 download is saved 680 wide, unlike the 720 of the pictures that came through
        // the crop screen.
        assertEquals(680, BitmapFactory.decodeFile(picture("HWX02").path).width)
    }
}
