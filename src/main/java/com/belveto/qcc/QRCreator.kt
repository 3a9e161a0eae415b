/*
 * Renders a QR code bitmap from settings gathered in the Builder. createQRCodeBitmap rejects empty
 * content and sizes of zero or less. It then encodes with zxing's QRCodeWriter using the chosen
 * error-correction level and margin, and paints each module with colorBlack or colorWhite. The
 * result is returned and also reported to the listener on the main thread. Called off the main
 * thread, the listener runs later through a posted Handler, so the return may come first.
 */
package com.belveto.qcc

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws a QR code bitmap of [Builder.setContent] with zxing. The listener hears the result on the
 * main thread.
 */
class QRCreator private constructor(private val builder: Builder) {

    /** Encodes the content; returns the bitmap (null on failure) and tells the listener. */
    fun createQRCodeBitmap(): Bitmap? {
        val content = builder.content
        // Null and empty content both fail early with a message and no encoding attempt.
        if (content.isNullOrEmpty()) {
            notifyFailure("二维码内容为空")
            return null
        }
        val size = builder.size
        if (size <= 0) {
            notifyFailure("二维码尺寸无效")
            return null
        }
        return try {
            // The builder's level reaches zxing's enum by name through valueOf, which throws
            // IllegalArgumentException for an unknown name; that exception is caught below.
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to "UTF-8",
                EncodeHintType.ERROR_CORRECTION to
                        com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.valueOf(builder.errorCorrectionLevel.value),
                EncodeHintType.MARGIN to builder.margin
            )
            // zxing returns a matrix wider than size when the code needs more pixels than size
            // allows, which is why the bitmap uses the matrix's dimensions.
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            val width = matrix.width
            val height = matrix.height
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                // Row-major layout puts pixel (x, y) at y * width + x, so (3, 2) in a 240-wide
                // matrix is index 483.
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (matrix.get(x, y)) builder.colorBlack else builder.colorWhite
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            // The listener gets the same bitmap object that the method returns.
            notify { builder.listener?.onSuccess(bitmap) }
            bitmap
        } catch (e: WriterException) {
            notifyFailure(e.message ?: "二维码生成失败")
            null
        } catch (e: IllegalArgumentException) {
            notifyFailure(e.message ?: "二维码生成失败")
            null
        }
    }

    private fun notifyFailure(message: String) {
        notify { builder.listener?.onFailure(message) }
    }

    private fun notify(block: () -> Unit) {
        // On the main thread the callback runs inline, before createQRCodeBitmap returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            Handler(Looper.getMainLooper()).post(block)
        }
    }

    /**
     * Defaults are a 240 px square, black on white, margin 1, level H and no listener. QRCreator
     * keeps this Builder and reads its fields on each createQRCodeBitmap call, so setters called
     * after builder() still take effect.
     */
    class Builder {
        internal var size: Int = 240
        internal var content: String? = null
        internal var colorBlack: Int = Color.BLACK
        internal var colorWhite: Int = Color.WHITE
        internal var margin: Int = 1
        internal var errorCorrectionLevel: ErrorCorrectionLevel = ErrorCorrectionLevel.H
        internal var listener: OnQRCreateListener? = null

        /** Width and height of the bitmap in pixels. */
        fun setSize(size: Int) = apply { this.size = size }

        fun setContent(content: String?) = apply { this.content = content }

        fun setColorBlack(color: Int) = apply { this.colorBlack = color }

        fun setColorWhite(color: Int) = apply { this.colorWhite = color }

        fun setMargin(margin: Int) = apply { this.margin = margin }

        fun setErrorCorrectionLevel(level: ErrorCorrectionLevel) = apply { this.errorCorrectionLevel = level }

        fun setOnQRCreatorListener(listener: OnQRCreateListener?) = apply { this.listener = listener }

        fun builder(): QRCreator = QRCreator(this)
    }
}
