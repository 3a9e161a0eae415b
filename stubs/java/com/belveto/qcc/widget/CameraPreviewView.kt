package com.belveto.qcc.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the camera preview of the scan screen: the camera is a device, so this view shows a
 * plain dark surface and only keeps the preview and torch state. It decodes nothing; pictures are
 * decoded from the album (QRCodeDecoder).
 */
class CameraPreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var isPreviewing = false
        private set

    var isTorchOn = false
        private set

    init {
        setBackgroundColor(Color.BLACK)
    }

    fun startPreview() {
        isPreviewing = true
    }

    fun stopPreview() {
        isPreviewing = false
        isTorchOn = false
    }

    fun setTorch(on: Boolean) {
        isTorchOn = on && isPreviewing
    }
}
