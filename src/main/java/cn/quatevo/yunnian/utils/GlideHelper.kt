/*
 * Extensions that prefix relative image paths with the build's image base URL, joined by exactly
 * one slash, and pass them to Glide. Strings starting with http pass through unchanged, and a
 * blank path yields the bare base URL.
 */
package cn.quatevo.yunnian.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

// 接口基础地址
private val BASE_URL = cn.quatevo.yunnian.BuildConfig.IMAGE_BASE_URL

fun String.buildRealUrl(): String {
    val sb = StringBuilder()
    return if (isNotBlank()) {
        sb.append(if (BASE_URL.endsWith("/")) BASE_URL.removeSuffix("/") else BASE_URL).append("/")
            .append(if (startsWith("/")) removePrefix("/") else this)
            .toString()
    } else {
        BASE_URL
    }
}

fun String.buildUrlWithBaseUrl(): String = if (startsWith("http")) this else buildRealUrl()

fun RequestManager.loadWithBaseUrl(url: String?, absolute: Boolean = false): RequestBuilder<Drawable> {
    return load(url?.let {
        if (it.startsWith("http") || absolute) it else it.buildRealUrl()
    })
}
