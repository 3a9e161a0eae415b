package com.belveto.qcc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanActivityTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    // Not TestEnv.waitUntil: this class runs in its own (native graphics) sandbox, where TestEnv
    // would start a second backend on the port the first sandbox's one holds; no backend is needed.
    private fun waitUntil(condition: () -> Boolean) {
        var tries = 500
        while (!condition()) {
            check(tries-- > 0) { "condition not met in 5 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens the scan screen, picks [picture] from the album and returns the activity. */
    private fun pickFromAlbum(picture: Bitmap): ScanActivity {
        val file = File(app.cacheDir, "picked.png").apply { outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val activity = Robolectric.buildActivity(ScanActivity::class.java, ScanActivity.createIntent(app, "scan_result")).setup().get()
        activity.findViewById<View>(R.id.lyt_photo)!!.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return activity
    }

    @Test
    fun qrCodePictureIsDecodedAndReturnedUnderTheResultKey() {
        val qr = QRCreator.Builder().setSize(300).setContent("pages/memorial/detail?id=7").setColorBlack(Color.BLACK)
            .builder().createQRCodeBitmap()!!
        val activity = pickFromAlbum(qr)
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("pages/memorial/detail?id=7", shadowOf(activity).resultIntent.getStringExtra("scan_result"))
    }

    @Test
    fun pictureWithoutCodeSaysSoAndStays() {
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val activity = pickFromAlbum(blank)
        waitUntil { ShadowToast.getTextOfLatestToast() == "未识别到二维码" }
        assertFalse(activity.isFinishing)
    }
}
