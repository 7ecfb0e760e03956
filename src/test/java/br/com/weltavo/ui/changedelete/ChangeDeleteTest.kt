/*
 * Robolectric tests that drive the change-and-delete editor from start to finish. Each test opens
 * the editor, either by tapping a search result's edit button or from an Intent holding a "code"
 * extra. It then edits the form through its view binding, confirms on the bottom sheet, and checks
 * the repository rows and picture files. Robolectric only records the activities an app starts, so
 * the helpers here build each started activity by hand and pass results back with receiveResult.
 * The `crop` helper chains editor, cropper, camera or gallery, cropper and editor in that order.
 * Every click that sets off background work needs an AppHost.idle before its effects can be
 * asserted.
 */
package br.com.weltavo.ui.changedelete

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import br.com.weltavo.AppHost
import br.com.weltavo.R
import br.com.weltavo.adapter.RegisterChangeDeleteIndicatorHolder
import br.com.weltavo.databinding.ChangeDelelteActivityBinding
import br.com.weltavo.dialog.ConfirmChangeDialogFragment
import br.com.weltavo.dialog.ConfirmDeleteDialogFragment
import br.com.weltavo.fragments.PictureRegisterChangeDeleteBrowserFragment
import br.com.weltavo.ui.home.MainActivity
import br.com.weltavo.ui.search.openResults
import br.com.weltavo.ui.search.picture
import br.com.weltavo.ui.search.repository
import br.com.weltavo.ui.search.rows
import br.com.weltavo.ui.search.startWithFiveMiniatures
import br.com.weltavo.ui.search.jpeg
import br.com.weltavo.ui.search.writeJpeg
import br.com.weltavo.util.cropper.CropImageActivity
import br.com.weltavo.util.service.RetrieveImagesPath
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File

/**
 * Native graphics mode makes BitmapFactory decode real pixels, so the picture sizes asserted below
 * are true decoded widths and heights.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChangeDeleteTest {

    @Test
    fun changingNameAndCodeUpdatesTheRowAndRenamesItsPicture() {
        // The editor opens prefilled from the HW01 row that the five-miniature seed holds.
        val (editor, form) = openEditor(startWithFiveMiniatures(), "HW01")
        assertEquals("Twin Mill", form.nameField.text.toString())
        assertEquals("Hot Wheels", form.brandField.text.toString())
        // The brand box is as high as its neighbours, whole in its row
        assertEquals(form.codeTIL.height, form.brandTIL.height)
        assertEquals(form.brandTIL.height, (form.brandTIL.parent as View).height)
        // HW01 starts with one picture, so the indicator strip has one entry.
        assertEquals(1, form.indicatorRecycler.adapter!!.itemCount)

        form.nameField.setText("Twin Mill III")
        form.codeField.setText("HW01X")
        form.buttonChange.performClick()
        // The sheet only exists after the change click's work has run, so the looper must go idle
        // before confirmOnSheet looks for it.
        AppHost.idle()
        confirmOnSheet(R.id.buttonConfirmChange)

        // Saving under a new code replaces the row rather than copying it: the new code finds the
        // row, and the old code finds nothing.
        val row = runBlocking { repository.findByCode("HW01X") }!!
        assertEquals("Twin Mill III", row.name)
        assertNull(runBlocking { repository.findByCode("HW01") })
        // The picture file follows the code, so HW01.jpg is renamed to HW01X.jpg.
        assertTrue(picture("HW01X").exists())
        assertFalse(picture("HW01").exists())
        assertEquals(editor.getString(R.string.msgReChangedSucessfully), ShadowToast.getTextOfLatestToast())
        // After a successful change, the editor starts MainActivity and finishes itself.
        assertReturnedToMain(editor)
    }

    @Test
    fun deletingAfterConfirmationRemovesTheRowAndItsPicture() {
        val (editor, form) = openEditor(startWithFiveMiniatures(), "MB07")
        // Delete goes straight to its confirmation sheet; nothing is removed until the sheet's
        // confirm button is tapped.
        form.buttonDelete.performClick()
        confirmOnSheet(R.id.buttonConfirmDelete)

        assertNull(runBlocking { repository.findByCode("MB07") })
        assertFalse(picture("MB07").exists())
        // Five seeded rows minus the deleted one leaves 4.
        assertEquals(4, runBlocking { repository.getTotalRecords() })
        assertReturnedToMain(editor)
    }

    @Test
    fun picturesAreAddedFromCameraAndGalleryRotatedRemovedAndOpenedFullScreen() {
        val (editor, form) = openEditor(startWithFiveMiniatures(), "HW02")
        // Second slot from the camera (60x40, kept with its long side at 720), third from the gallery (30x60).
        form.addImageButton.performClick()
        // A camera request carries its target Uri in EXTRA_OUTPUT, so the answer writes the JPEG
        // there and returns RESULT_OK with no data Intent.
        crop(editor, form.cameraButton) { camera ->
            val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            AppHost.context.contentResolver.openOutputStream(output)!!.use { it.write(jpeg(60, 40)) }
            Activity.RESULT_OK to null
        }
        form.addImageButton.performClick()
        // The gallery answer returns the picked file's Uri as the Intent data.
        val picked = File(AppHost.context.cacheDir, "picked.jpg").also { writeJpeg(it, 30, 60) }
        val shown = crop(editor, form.galleryButton) { Activity.RESULT_OK to Intent().setData(Uri.fromFile(picked)) }
        // The strip now holds the seeded picture plus the camera and gallery ones, so it has 3
        // entries.
        assertEquals(3, form.indicatorRecycler.adapter!!.itemCount)
        // The gallery picture turned a quarter (its shown file too), then removed.
        form.rotateImageButton.performClick()
        // Worked numbers: the 30x60 gallery picture is scaled so its long side is 720, giving
        // 360x720, and the quarter turn makes it 720x360 on disk.
        assertEquals(listOf(720, 360), BitmapFactory.decodeFile(shown.path).let { listOf(it.width, it.height) })
        // This removes the picture currently shown, which is the rotated gallery one, so 2 entries
        // remain.
        form.buttonCleanImage.performClick()
        assertEquals(2, form.indicatorRecycler.adapter!!.itemCount)
        // Tapping the first thumbnail puts the full-screen browser fragment into displayContainer;
        // the idle lets that transaction run before the check.
        indicatorRows(form.indicatorRecycler)[0].image.performClick()
        AppHost.idle(300)
        assertTrue(editor.supportFragmentManager.findFragmentById(R.id.displayContainer) is PictureRegisterChangeDeleteBrowserFragment)
        // Back pops the browser so the form's buttons can be used again.
        editor.onBackPressed()

        form.buttonChange.performClick()
        confirmOnSheet(R.id.buttonConfirmChange)
        val first = BitmapFactory.decodeFile(picture("HW02").path)
        // Extra pictures are stored as code#n.jpg next to the first one.
        val second = BitmapFactory.decodeFile(File(picture("HW02").parent, "HW02#2.jpg").path)
        // The second file is the camera picture: 60x40 scaled by 12 to a long side of 720 gives
        // 720x480.
        assertEquals(listOf(40, 20, 720, 480), listOf(first.width, first.height, second.width, second.height))
        // The removed gallery picture was never saved, so no third file exists.
        assertFalse(File(picture("HW02").parent, "HW02#3.jpg").exists())
    }

    @Test
    fun fieldChecksAndAUsedCodeChangeNothingUntilAFreeCodeIsSaved() {
        val (editor, form) = openEditor(startWithFiveMiniatures(), "HW02")
        // The count of shown dialogs is taken here so the test can later prove that no
        // confirmation sheet opened for invalid input.
        val dialogs = ShadowDialog.getShownDialogs().size
        // Each call applies one edit, taps change and expects the given error on the given layout.
        // Every edit block first repairs the previous bad field (for example, the year is set back
        // to 2020 before the code is blanked), so only one check fails at a time.
        fun tryChange(til: com.google.android.material.textfield.TextInputLayout, message: Int, edit: () -> Unit) {
            edit()
            form.buttonChange.performClick()
            AppHost.idle(300)
            assertEquals(editor.getString(message), til.error.toString())
        }
        tryChange(form.yearTIL, R.string.msgInvalidYear) { form.yearField.setText("98") }
        tryChange(form.codeTIL, R.string.msgInsertCode) { form.yearField.setText("2020"); form.codeField.setText("") }
        tryChange(form.brandTIL, R.string.msgInvalidBrand) { form.codeField.setText("HW02"); form.brandField.setText("Hotwheels") }
        tryChange(form.numberTIL, R.string.msgInvalidNumber) { form.brandField.setText("Hot Wheels"); form.numberField.setText("0") }
        // Eleven digits is above Int.MAX_VALUE (2147483647); this input is also rejected with the
        // invalid-number message.
        tryChange(form.numberTIL, R.string.msgInvalidNumber) { form.numberField.setText("99999999999") }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)

        form.numberField.setText("3")
        // HW01 already belongs to another row, so the change is refused with a toast and no sheet.
        form.codeField.setText("HW01")
        form.buttonChange.performClick()
        AppHost.idle()
        assertEquals(editor.getString(R.string.msgRecAlreadyExists), ShadowToast.getTextOfLatestToast())
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        val row = runBlocking { repository.findByCode("HW02") }!!
        // The refused change saved nothing: HW02 still has number 2 even though the form says 3.
        // The year is compared as a String and the number as an Int.
        assertEquals(listOf("Bone Shaker", "2020", 2), listOf(row.name, row.year, row.number))
        assertEquals("Twin Mill", runBlocking { repository.findByCode("HW01") }!!.name)

        // A picture added meanwhile, then a free code: the pictures go under the code saved.
        form.addImageButton.performClick()
        // This is the same camera answer as before: a 60x40 JPEG written to the EXTRA_OUTPUT Uri.
        crop(editor, form.cameraButton) { camera ->
            AppHost.context.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(jpeg(60, 40)) }
            Activity.RESULT_OK to null
        }
        form.codeField.setText("HW02B")
        form.buttonChange.performClick()
        AppHost.idle()
        confirmOnSheet(R.id.buttonConfirmChange)
        // The form's number 3, entered while the code clash was refused, is saved now that the
        // code is free.
        assertEquals(3, runBlocking { repository.findByCode("HW02B") }!!.number)
        // Both the existing picture and the one just added are stored under the new code.
        assertTrue(picture("HW02B").exists() && File(picture("HW02B").parent, "HW02B#2.jpg").exists())
        assertFalse(picture("HW02").exists() || File(picture("HW02").parent, "HW01#2.jpg").exists())
    }

    @Test
    fun unknownCodeAndFailedDeleteShowTheirMessages() {
        startWithFiveMiniatures()
        // The Intent is built directly because a search would find no row for ZZ99; the editor
        // reports the code as not found.
        val unknown = Robolectric.buildActivity(ChangeDeleteActivity::class.java, editIntent("ZZ99")).setup().get()
        AppHost.idle()
        assertEquals(unknown.getString(R.string.msgRecNotFound), ShadowToast.getTextOfLatestToast())

        val editor = Robolectric.buildActivity(ChangeDeleteActivity::class.java, editIntent("HW02")).setup().get()
        AppHost.idle()
        // The row is deleted behind the open editor's back, so the editor's own delete fails.
        runBlocking { repository.delete(repository.findByCode("HW02")!!) }
        editor.findViewById<View>(R.id.buttonDelete).performClick()
        confirmOnSheet(R.id.buttonConfirmDelete)
        assertEquals(editor.getString(R.string.msgRecDeletedError), ShadowToast.getTextOfLatestToast())
        // On a failed delete, the editor stays open and keeps the picture file.
        assertFalse(editor.isFinishing)
        assertTrue(picture("HW02").exists())
    }

    @Test
    fun dialogsUsedBelowApi28ConfirmChangeAndDelete() {
        startWithFiveMiniatures()
        // This test uses the platform dialog fragments, shown through the activity's android.app
        // FragmentManager rather than the bottom sheet.
        val editor = Robolectric.buildActivity(ChangeDeleteActivity::class.java, editIntent("HW01")).setup().get()
        AppHost.idle()
        // The name is typed before the dialogs open, because a confirmed change saves whatever the
        // form holds.
        editor.findViewById<android.widget.TextView>(R.id.nameField).text = "Twin Mill 2"

        ConfirmChangeDialogFragment().show(editor.fragmentManager, "change")
        // Running pending transactions shows the dialog at once, so getLatestDialog returns it.
        editor.fragmentManager.executePendingTransactions()
        // Declining leaves the stored name unchanged.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonNot).performClick()
        AppHost.idle()
        assertEquals("Twin Mill", runBlocking { repository.findByCode("HW01") }!!.name)

        ConfirmChangeDialogFragment().show(editor.fragmentManager, "change")
        editor.fragmentManager.executePendingTransactions()
        // Accepting saves the typed name.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonYes).performClick()
        AppHost.idle()
        assertEquals("Twin Mill 2", runBlocking { repository.findByCode("HW01") }!!.name)

        val deleter = Robolectric.buildActivity(ChangeDeleteActivity::class.java, editIntent("HW02")).setup().get()
        AppHost.idle()
        // The delete dialog's yes button removes the editor's row.
        ConfirmDeleteDialogFragment().show(deleter.fragmentManager, "delete")
        deleter.fragmentManager.executePendingTransactions()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonYes).performClick()
        AppHost.idle()
        assertNull(runBlocking { repository.findByCode("HW02") })
    }

    @Test
    fun picturePathsForACodeAndQuantityListOnlyFilesThatExist() {
        startWithFiveMiniatures()
        // A quantity of 2 would also cover a second picture for HW01. The seed holds only HW01's
        // first picture, so only that path is returned.
        assertEquals(listOf(picture("HW01").path), RetrieveImagesPath().buildImagesPathByMiniatureCodeAndQuantity("HW01", 2))
    }

    /**
     * The "code" extra is the same key the collection's edit button puts in its Intent.
     */
    private fun editIntent(code: String) = Intent(AppHost.context, ChangeDeleteActivity::class.java).putExtra("code", code)

    /** Searches the code and taps the edit button of its result row; starts the editor from that Intent. */
    private fun openEditor(main: Activity, code: String): Pair<ChangeDeleteActivity, ChangeDelelteActivityBinding> {
        val results = openResults(main) { codeField.setText(code) }
        // single() also asserts that the search returned exactly one row.
        rows(results.findViewById(R.id.layoutListDetail)).single().viewItem!!.performClick()
        // The edit button's started Intent, taken from the results activity, is what the editor is
        // built from.
        val editor = Robolectric.buildActivity(ChangeDeleteActivity::class.java, shadowOf(results).nextStartedActivity).setup().get()
        AppHost.idle()
        // The binding's root is the view with id displayContainer, so binding from it gives access
        // to every form field.
        return editor to ChangeDelelteActivityBinding.bind(editor.findViewById(R.id.displayContainer))
    }

    private fun confirmOnSheet(button: Int) {
        // The cast fails if the latest dialog is not a bottom sheet, for example when validation
        // stopped the flow before a sheet was shown.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<View>(button)!!.performClick()
        // The confirm button's save or delete completes during this idle, before the caller
        // asserts on it.
        AppHost.idle()
    }

    /**
     * A holder is created and bound for every position outside of layout, so items can be tapped
     * even when the recycler has not laid them out.
     */
    private fun indicatorRows(recycler: RecyclerView): List<RegisterChangeDeleteIndicatorHolder> {
        @Suppress("UNCHECKED_CAST")
        val adapter = recycler.adapter as RecyclerView.Adapter<RegisterChangeDeleteIndicatorHolder>
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(recycler, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }
        }
    }

    /**
     * Taps the button, runs the cropper from the Intent it started, answers the cropper's capture or pick with
     * [answer], crops, and hands the crop back. Returns the cropped picture's Uri.
     */
    private fun crop(editor: Activity, button: View, answer: (Intent) -> Pair<Int, Intent?>): Uri {
        button.performClick()
        // This is the Intent the editor started for a result, which launches the cropper.
        val toCrop = shadowOf(editor).nextStartedActivityForResult.intent
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, toCrop).setup().get()
        // The cropper first starts its own camera or gallery request; the answer replies to
        // exactly that Intent.
        val request = shadowOf(crop).nextStartedActivityForResult.intent
        val (code, data) = answer(request)
        shadowOf(crop).receiveResult(request, code, data)
        AppHost.idle(300)
        val cropBar = toolbarIn(crop.window.decorView)!!
        // Performing the toolbar's first menu item ends the cropper and sets its result code and
        // Intent.
        cropBar.menu.performIdentifierAction(cropBar.menu.getItem(0).itemId, 0)
        // The cropper's result is passed to the editor against the original toCrop request, as if
        // the cropper had returned.
        shadowOf(editor).receiveResult(toCrop, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppHost.idle(300)
        // The cropper's result Intent holds the Uri of the cropped file, which is the file the
        // editor shows.
        return CropImageActivity.getActivityResult(shadowOf(crop).resultIntent)!!.uri!!
    }

    /**
     * Depth-first search that returns the first Toolbar found in the view tree, or null if there
     * is none.
     */
    private fun toolbarIn(view: View): Toolbar? = when (view) {
        is Toolbar -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { toolbarIn(view.getChildAt(it)) }
        else -> null
    }

    private fun assertReturnedToMain(editor: Activity) {
        // Returning to main means MainActivity is the next started activity and the editor is
        // finishing.
        assertEquals(MainActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        assertTrue(editor.isFinishing)
    }
}
