package start

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The start command (README, "Start"): starts the backend stand-in on a free localhost port and points the app at it
 * (the squire.backend.url setting), launches MainActivity under Robolectric with SquireApp as the application
 * (start/robolectric.properties), waits for the first screen to settle, prints its visible texts and saves a
 * screenshot of it as target/start.png.
 *
 *     mvn -B -q test -Dtest=StartApp
 *
 * Its name keeps it out of the test run. The screenshot is drawn from the laid-out views (background colours, texts),
 * since Robolectric's native graphics have no build for every machine.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val backend = Backend.startForApp()
        try {
            @Suppress("UNCHECKED_CAST")
            val mainActivity = Class.forName("com.privovik.squire.android.main.MainActivity") as Class<out Activity>
            val activity = Robolectric.buildActivity(mainActivity).setup().get()
            val root = activity.window.decorView
            // The home screen's shops come from the backend on background threads: let the main looper run until
            // the visible texts stay the same for three seconds (at most 30 seconds; the shops show about a second after the
            // first texts).
            var texts = emptyList<String>()
            var stableSince = System.currentTimeMillis()
            val end = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                val now = visibleTexts(root)
                if (now != texts) {
                    texts = now
                    stableSince = System.currentTimeMillis()
                } else if (texts.isNotEmpty() && System.currentTimeMillis() - stableSince > 3_000) {
                    break
                }
                Thread.sleep(100)
            }
            println("First screen of ${activity.javaClass.simpleName} (backend ${backend.url()}):")
            texts.forEach { println("  $it") }
            val file = File("target/start.png")
            screenshot(root, file)
            println("Screenshot: ${file.absolutePath}")
        } finally {
            backend.stop()
            // The next test's app opens MainActivity's scope (named by its class) anew.
            toothpick.Toothpick.reset()
        }
    }

    private fun visibleTexts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
        val children = if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) } else emptyList()
        return own + children
    }

    private fun screenshot(root: View, file: File) {
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.color = Color.WHITE
        g.fillRect(0, 0, width, height)
        fun draw(view: View) {
            if (view.visibility != View.VISIBLE) return
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            val fill = when (val background = view.background) {
                is ColorDrawable -> background.color
                is GradientDrawable -> background.color?.defaultColor
                else -> null
            }
            if (fill != null) {
                g.color = Color(fill, true)
                g.fillRect(at[0], at[1], view.width, view.height)
            }
            if (view is TextView && view.text.isNotBlank()) {
                g.color = Color(view.currentTextColor, true)
                g.font = Font(Font.SANS_SERIF, Font.PLAIN, view.textSize.toInt().coerceAtLeast(8))
                g.drawString(view.text.toString(), at[0] + view.paddingLeft, at[1] + view.paddingTop + g.fontMetrics.ascent)
            }
            if (view is ViewGroup) (0 until view.childCount).forEach { draw(view.getChildAt(it)) }
        }
        draw(root)
        g.dispose()
        file.parentFile?.mkdirs()
        ImageIO.write(image, "png", file)
    }
}
