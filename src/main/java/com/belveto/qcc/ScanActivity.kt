/*
 * Ties the camera preview and the scan-line animation to the lifecycle. onResume starts both when
 * the CAMERA permission is held, and onPause stops them. A fresh grant starts them through
 * onCameraPermission. A picture picked from the album is decoded by QRCodeDecoder on a worker
 * thread. Its text comes back on the UI thread to onScanned, which either sets the result or opens
 * ScanResultActivity and then finishes. The torch control flips the preview's light and relabels
 * its button.
 */
package com.belveto.qcc

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.belveto.qcc.widget.CameraPreviewView

/**
 * Scans a QR code: the camera preview, or a picture picked from the album ("photo"). The decoded
 * text goes back as RESULT_OK under the result key the caller named in [createIntent]; without a
 * key it is shown in [ScanResultActivity].
 */
class ScanActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_RESULT_KEY = "result_key"

        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, resultKey: String? = null): Intent =
            Intent(context, ScanActivity::class.java).putExtra(EXTRA_RESULT_KEY, resultKey)
    }

    private lateinit var preview: CameraPreviewView
    private lateinit var scanLine: View
    private lateinit var noPermissionText: TextView
    private lateinit var lightText: TextView

    /**
     * Launchers are registered as property initializers so they exist before the activity starts;
     * a cancelled pick gives a null uri, which is ignored.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { decodePicture(it) }
        }

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            onCameraPermission(granted)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        // requireViewById throws at once if the layout lacks an id, instead of failing later on a
        // null view.
        preview = ActivityCompat.requireViewById(this, R.id.zxing)
        scanLine = ActivityCompat.requireViewById(this, R.id.scan_line)
        noPermissionText = ActivityCompat.requireViewById(this, R.id.tv_no_permission)
        lightText = ActivityCompat.requireViewById(this, R.id.tv_light)

        ActivityCompat.requireViewById<View>(this, R.id.img_scan_back).setOnClickListener { finish() }
        ActivityCompat.requireViewById<View>(this, R.id.lyt_photo).setOnClickListener { pickImageLauncher.launch("image/*") }
        ActivityCompat.requireViewById<View>(this, R.id.lyt_light).setOnClickListener {
            // The label reads isTorchOn after setTorch, so it shows the state the preview reports
            // rather than the one requested.
            preview.setTorch(!preview.isTorchOn)
            lightText.text = if (preview.isTorchOn) "关闭手电筒" else "打开手电筒"
        }

        // Without permission, nothing is started here; the request's result goes to
        // onCameraPermission.
        if (!hasCameraPermission()) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasCameraPermission()) {
            preview.startPreview()
            startScanLine()
        }
    }

    override fun onPause() {
        // Every resume with permission starts both preview and animation again, so each pause
        // stops both.
        preview.stopPreview()
        scanLine.clearAnimation()
        super.onPause()
    }

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun onCameraPermission(granted: Boolean) {
        // A denial leaves the no-permission text showing and no preview running, while picking
        // from the album still works.
        noPermissionText.visibility = if (granted) View.GONE else View.VISIBLE
        if (granted) {
            preview.startPreview()
            startScanLine()
        }
    }

    private fun startScanLine() {
        val parent = ActivityCompat.requireViewById<View>(this, R.id.flt_scan_line)
        parent.post {
            val animation = TranslateAnimation(0f, 0f, 0f, (parent.height - scanLine.height).toFloat())
            animation.duration = 2000
            animation.repeatCount = Animation.INFINITE
            scanLine.startAnimation(animation)
        }
    }

    private fun decodePicture(uri: Uri) {
        // Decoding runs off the UI thread; any exception it throws is caught and counts as no code
        // found.
        Thread {
            val text = runCatching { QRCodeDecoder.decode(contentResolver, uri) }.getOrNull()
            runOnUiThread {
                if (text.isNullOrEmpty()) {
                    Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show()
                } else {
                    onScanned(text)
                }
            }
        }.start()
    }

    private fun onScanned(text: String) {
        // Once finish() has been called, a later result is dropped, so only the first one is
        // delivered.
        if (isFinishing) return
        val resultKey = intent.getStringExtra(EXTRA_RESULT_KEY)
        // The caller's key names the extra: createIntent(ctx, "qr") returns the text under "qr".
        if (resultKey != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra(resultKey, text))
        } else {
            startActivity(ScanResultActivity.createIntent(this, text))
        }
        // Finishes in both branches, so the scanner does not stay beneath the result screen.
        finish()
    }
}
