/*
 * Smoke run of the app's start: it prepares the host, launches the launcher activity, saves a
 * screenshot and prints the activity's class name and visible texts, asserting nothing.
 */
package br.com.weltavo

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start on its host: the manifest's launcher activity under Robolectric. Writes the screen it shows to
 * target/start.png and prints the screen's visible texts. Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        AppHost.prepare()
        val activity = AppHost.launch().get()
        // The path is relative to the working directory of the test run.
        AppHost.screenshot(activity, File("target/start.png"))
        println("Screen: " + activity.javaClass.name)
        AppHost.visibleTexts(activity.window.decorView).forEach { println("  " + it) }
    }
}
