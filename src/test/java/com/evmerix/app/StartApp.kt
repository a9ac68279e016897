package com.evmerix.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evmerix.app.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.dns.DnsProbeServer
import stubs.imageapi.ImageApiServer
import stubs.vision.VisionServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command: runs the app under Robolectric, its host, with the loopback replacements,
 * prints the texts of the first screen and saves a PNG of it (target/start-screen.png). Not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // The loopback replacements of the image API, Vision and the network probe's DNS servers; the app's settings point at them.
        println("Image API stand-in: " + ImageApiServer.startForApp())
        println("Vision stand-in: " + VisionServer.startForApp())
        println("DNS probe stand-in: " + DnsProbeServer.startForApp())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(10) { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        val root = activity.window.decorView
        println("First screen texts:")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
