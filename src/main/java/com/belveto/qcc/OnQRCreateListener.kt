/*
 * Callback for QR creation, giving either a bitmap or a failure message.
 */
package com.belveto.qcc

import android.graphics.Bitmap

interface OnQRCreateListener {
    fun onSuccess(bitmap: Bitmap)
    fun onFailure(message: String)
}
