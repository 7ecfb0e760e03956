/*
 * Helpers for the Robolectric tests. prepare() resets static state and sets up the environment,
 * launch() starts the launcher activity, and idle() waits for work to settle. screenshot() and
 * visibleTexts() record what the screen shows. Every test must call prepare() before launch() and
 * before anything opens the database.
 */
package br.com.weltavo

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.core.content.FileProvider
import br.com.weltavo.dao.WeltaVoDatabase
import br.com.weltavo.stubs.MediaStoreStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream

/** Prepares Robolectric as the app's host (storage, the media stand-in, granted permissions) and starts activities. */
object AppHost {

    /**
     * A getter, so each test gets its own current application rather than one kept from an earlier
     * test.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun prepare() {
        // The database singleton outlives Robolectric's per-test application: open it afresh in each test
        WeltaVoDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps each authority's roots in a static cache, which would point at an earlier test's dirs
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.addExternalDir("sd")
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        // Granted on the application's shadow, so permission checks pass without a dialog.
        shadowOf(context as android.app.Application).grantPermissions(
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"
        )
        // The app reads its database as Environment.getDataDirectory() + "/data/<package>/databases/…" (as on a
        // device): let that path lead to Robolectric's application data dir
        val dataRoot = RuntimeEnvironment.getTempDirectory().createIfNotExists("android-data")
        val appData = File(dataRoot.toFile(), "data/" + context.packageName).toPath()
        // NOFOLLOW_LINKS makes a link left by an earlier test count as existing, so the link is
        // created only once.
        if (!java.nio.file.Files.exists(appData, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
            appData.parent.toFile().mkdirs()
            java.nio.file.Files.createSymbolicLink(appData, context.dataDir.toPath())
        }
        // Environment.getDataDirectory() reads this field, so <dataRoot>/data/<package> now
        // resolves through the link to context.dataDir.
        ReflectionHelpers.setStaticField(Environment::class.java, "DIR_ANDROID_DATA", dataRoot.toFile())
    }

    /** Starts the manifest's launcher activity, as the launcher icon does. */
    fun launch(): ActivityController<out Activity> {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start and resume and makes the activity visible; idle() then lets
        // its first work finish.
        return Robolectric.buildActivity(cls, intent).setup().also { idle() }
    }

    /** Runs the main looper while background work (coroutines, executors) finishes. */
    fun idle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        // The loop runs at least once, and the short sleeps give background threads time to post
        // to the main looper. The last idle() runs whatever they posted during the final sleep.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // Bitmap.createBitmap throws for a zero width or height, which a view that is not yet laid
        // out has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun visibleTexts(view: View): List<String> {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown) return emptyList()
        val texts = mutableListOf<String>()
        // Any TextView subclass counts, buttons and edit fields included; texts come in
        // depth-first order.
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts += visibleTexts(view.getChildAt(i))
        return texts
    }
}
