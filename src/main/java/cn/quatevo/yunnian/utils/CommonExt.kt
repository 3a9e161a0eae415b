/*
 * Extension helpers for strings, views, intents and permission results. They extract file names
 * and suffixes, throttle clicks by storing each view's last accepted click time in a view tag, and
 * look up the file path of a picked image through MediaStore.
 */
package cn.quatevo.yunnian.utils

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.provider.MediaStore
import android.view.View
import android.widget.Checkable
import android.widget.EditText
import cn.quatevo.yunnian.R
import java.io.File
import java.net.URLDecoder

/**
 * Splits on File.separator. "/a/b/c.txt" gives "c.txt", while a string with no separator, or one
 * ending in a separator such as "/a/b/", is returned unchanged.
 */
fun String.getFilenameFromPath(): String {
    val filenameIndex = this.lastIndexOf(File.separator)
    if (filenameIndex == -1)
        return this
    if (filenameIndex == this.length - 1)
        return this
    return this.substring(filenameIndex + 1)
}

/**
 * 从网址中提取文件名，去除 query/hash，取最后一段路径并 URL 解码
 * 例：http://example.com/files/download/abc123?id=1 → abc123
 */
fun String.getFilenameFromUrl(): String {
    if (this.isBlank()) {
        return ""
    }
    // The query and fragment are cut first and trailing slashes are trimmed, so "…/abc/?x=1" still
    // yields "abc". Malformed percent escapes make decode throw, and the raw segment is returned
    // instead.
    val clean = this.substringBefore("?").substringBefore("#").trimEnd('/')
    val raw = clean.substringAfterLast("/")
    return try {
        URLDecoder.decode(raw, "UTF-8")
    } catch (_: Exception) {
        raw
    }
}

/**
 * Returns false as soon as any value is false. An empty map returns true.
 */
fun grantedPermission(map: Map<String, Boolean>): Boolean {
    for ((_, value) in map) {
        if (value == false) {
            return false
        }
    }
    return true
}

fun <T : View> T.setSingleClickListener(time: Long = 1000, block: (T) -> Unit) {
    setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // The comparison is strict, so a click exactly `time` ms after the last accepted one is
        // dropped. Checkable views bypass the throttle so that every toggle runs the block.
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            block(this)
        }
    }
}

/**
 * The timestamp lives in the view's tag under R.id.triggerLastTimeKey. A missing or non-Long tag
 * reads as 0, so a view's first click always passes.
 */
var <T : View> T.lastClickTime: Long
    set(value) = setTag(R.id.triggerLastTimeKey, value)
    get() = getTag(R.id.triggerLastTimeKey) as? Long ?: 0

/**
 * The property accessors already compile to static getLastClickTime(View) and
 * setLastClickTime(View, long), so each wrapper needs its own JVM name to avoid a signature clash.
 */
@JvmName("lastClickTimeOf")
fun View.getLastClickTime(): Long = lastClickTime

@JvmName("storeLastClickTime")
fun View.setLastClickTime(time: Long) {
    lastClickTime = time
}

@JvmName("lastClickTimeOfView")
fun getLastClickTime(view: View): Long = view.lastClickTime

@JvmName("storeLastClickTimeOfView")
fun setLastClickTime(view: View, time: Long) {
    view.lastClickTime = time
}

/**
 * Reads the DATA column of the first row for the intent's Uri. It returns null when there is no
 * Uri, no cursor, no row or no such column.
 */
fun Intent.getImageFromPhoto(activity: Activity): String? {
    data?.let {
        val cursor: Cursor? = activity.contentResolver.query(it, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex: Int = it.getColumnIndex(MediaStore.Images.Media.DATA)
                if (columnIndex >= 0) {
                    return it.getString(columnIndex)
                }
            }
        }
        cursor?.close()
    }
    return null
}

/**
 * 拿到文件后缀名，如果没找到，默认返回""
 */
fun String.getSuffix(): String{
    // The suffix keeps its dot and only the last dot counts: "a.tar.gz" gives ".gz", and "a" gives
    // "".
    val dotIndex = this.lastIndexOf(".")
    if (dotIndex == -1)
        return ""
    return this.substring(dotIndex)
}


/**
 * 拿到EdiText中的值，如果为空则默认赋值“”
 */
fun EditText.getTextTrimDefaultEmpty(): String = text?.toString()?.trim() ?: ""
