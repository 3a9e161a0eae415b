package com.belveto.updateapp.util

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest

/**
 * Downloads an installation package with OkHttp into [target] and checks its md5. Every callback
 * arrives on the main thread.
 */
class ApkDownloader(
    private val url: String,
    private val target: File,
    private val md5: String?,
    private val listener: Listener,
    private val client: OkHttpClient = OkHttpClient()
) {

    interface Listener {
        fun onProgress(percent: Int)
        fun onSuccess(file: File)
        fun onMd5Mismatch()
        fun onFailure(reason: String)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var call: Call? = null

    fun start() {
        val request = Request.Builder().url(url).build()
        call = client.newCall(request).also {
            it.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (!call.isCanceled) {
                        post { listener.onFailure(e.message ?: e.javaClass.simpleName) }
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use { save(it) }
                }
            })
        }
    }

    fun cancel() {
        call?.cancel()
    }

    private fun save(response: Response) {
        if (!response.isSuccessful) {
            post { listener.onFailure("HTTP ${response.code()}") }
            return
        }
        try {
            val body = response.body() ?: throw IOException("empty body")
            val total = body.contentLength()
            target.parentFile?.mkdirs()
            val temp = File(target.path + ".tmp")
            var lastPercent = -1
            body.byteStream().use { input ->
                temp.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0) {
                            val percent = (done * 100 / total).toInt()
                            if (percent != lastPercent) {
                                lastPercent = percent
                                post { listener.onProgress(percent) }
                            }
                        }
                    }
                }
            }
            if (!md5.isNullOrBlank() && !md5.equals(md5Of(temp), ignoreCase = true)) {
                temp.delete()
                post { listener.onMd5Mismatch() }
                return
            }
            target.delete()
            if (!temp.renameTo(target)) throw IOException("can not write ${target.name}")
            post { listener.onSuccess(target) }
        } catch (e: IOException) {
            if (call?.isCanceled != true) {
                post { listener.onFailure(e.message ?: e.javaClass.simpleName) }
            }
        }
    }

    private fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    companion object {
        /** The file's md5 as 32 lower-case hex digits. */
        fun md5Of(file: File): String {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            return digest.digest().joinToString("") { "%02x".format(it) }
        }
    }
}
