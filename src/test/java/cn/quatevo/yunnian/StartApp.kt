package cn.quatevo.yunnian

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.quatevo.yunnian.pages.home.MainActivity
import cn.quatevo.yunnian.pages.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (README): `mvn test -Pstart`. Starts the backend stand-in, launches the real App
 * and its launcher SplashActivity under Robolectric, prints what the screen shows and writes PNG
 * screenshots to target/screenshots. -Dstart.agree=false stops at the agreement dialog.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        TestEnv.reset()
        println("backend stand-in: ${TestEnv.server.baseUrl()}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash, "1-splash")
        if (System.getProperty("start.agree", "true") != "true") return
        val dialog = ShadowDialog.getLatestDialog() ?: return
        dialog.findViewById<View>(R.id.tv_agree)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        val intent = shadowOf(splash).nextStartedActivity
        println("started: ${intent.component?.className}")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        TestEnv.waitUntil(10000) { true }
        Thread.sleep(1500)
        TestEnv.waitUntil { true }
        show(main, "2-main")
    }

    private fun show(activity: Activity, name: String) {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("== foreground activity: ${activity.javaClass.name}${if (dialog != null) " (with a dialog)" else ""}")
        val roots = listOfNotNull(activity.window.decorView, dialog?.window?.decorView)
        roots.forEach { root -> texts(root).forEach { println("  text: $it") } }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialog?.window?.decorView?.let { d ->
            canvas.drawColor(Color.argb(100, 0, 0, 0))
            canvas.save()
            canvas.translate((decor.width - d.width) / 2f, (decor.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screenshots/start-$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${file.path}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
