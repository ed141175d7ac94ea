package ru.ixtefen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import ru.ixtefen.testing.AppTest

/**
 * The start command (tools/start.sh), not a test of the normal run: launches the manifest's launcher
 * activity as a phone does on a first run, prints the texts on screen and writes
 * target/start-screen.png (and .txt). With -Dstart.accept=true it taps Accept on the privacy dialog
 * and starts again, as the app's own restart does.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launcher.name) as Class<Activity>
        launch(type, Intent(main).setClassName(app, launcher.name))
        settle()
        if (System.getProperty("start.accept") == "true") {
            runCatching { tap("Accept") } // ends the process (ProcessExit); the next start follows
            restartApp()
            launch(type, Intent(main).setClassName(app, launcher.name))
            settle()
        }
        val shown = "Launcher: ${launcher.name}\nOn screen:\n" + screenTexts().joinToString("\n") { "  $it" }
        File("target").mkdirs()
        File("target/start-screen.txt").writeText(shown + "\n")
        println(shown)
        println(screenshot(File("target/start-screen.png")))
    }

    /** Runs the main looper until the texts on screen stay the same for a second (at most 20 s). */
    private fun settle() {
        var last = emptyList<String>()
        var stable = 0
        val end = System.currentTimeMillis() + 20_000
        while (stable < 10 && System.currentTimeMillis() < end) {
            idle()
            val now = screenTexts()
            stable = if (now == last) stable + 1 else 0
            last = now
            Thread.sleep(100)
        }
    }

    private fun screenshot(file: File): String = runCatching {
        val top = windows().last()
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        top.measure(exactly(top.width), exactly(top.height))
        top.layout(0, 0, top.width, top.height)
        val bitmap = Bitmap.createBitmap(top.width, top.height, Bitmap.Config.ARGB_8888)
        top.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        "Screenshot: ${file.absolutePath} (${top.width}x${top.height})"
    }.getOrElse { "No screenshot: drawing the screen failed ($it)" }
}
