/*
 * Displays the text passed to createIntent, copies it to the clipboard on request, and toggles the
 * web-address prompt by a plain prefix test on that text.
 */
package com.belveto.qcc

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

/**
 * Shows a scanned text that no caller asked for, with a copy button; a web address gets a warning.
 */
class ScanResultActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_VALUE = "value"

        @JvmStatic
        fun createIntent(context: Context, value: String): Intent =
            Intent(context, ScanResultActivity::class.java).putExtra(EXTRA_VALUE, value)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_result)
        // A missing extra becomes an empty string, which shows nothing and keeps the prompt
        // hidden.
        val value = intent.getStringExtra(EXTRA_VALUE).orEmpty()
        ActivityCompat.requireViewById<View>(this, R.id.img_back).setOnClickListener { finish() }
        ActivityCompat.requireViewById<TextView>(this, R.id.tv_value).text = value
        ActivityCompat.requireViewById<View>(this, R.id.tv_url_prompt).visibility =
            if (value.startsWith("http://") || value.startsWith("https://")) View.VISIBLE else View.GONE
        ActivityCompat.requireViewById<View>(this, R.id.tv_copy).setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // "scan" is only the clip's label; the copied text is value unchanged.
            clipboard.setPrimaryClip(ClipData.newPlainText("scan", value))
            Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show()
        }
    }
}
