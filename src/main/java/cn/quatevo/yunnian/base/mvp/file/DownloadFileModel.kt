/*
 * Downloads a URL on an IO thread into the app cache's download folder and reports to a
 * RequestCallback on the main thread. Progress percentages and the final path share one string
 * stream, so the receiver must tell them apart. Bytes go to a temp_ file that is renamed to the
 * final name only once its size matches the server's Content-Length. The result can then be copied
 * to the external downloads folder or passed to FileUtils for the gallery. An existing file of the
 * right size is returned unless forceDownload is set.
 */
package cn.quatevo.yunnian.base.mvp.file

import android.content.Context
import android.os.Environment
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback
import cn.quatevo.yunnian.utils.FileUtils
import cn.quatevo.yunnian.utils.getFilenameFromUrl
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 功能：文件操作
 */
class DownloadFileModel {
	private val TAG = "Download-Debug"

	fun downloadFile(
		context: Context,
		url: String,
		forceDownload: Boolean,
		saveToDownloadDir: Boolean = false,
		saveToGallery: Boolean = false,
		requestCallback: RequestCallback<String>,
	): Disposable {
		return Observable.create { emitter: ObservableEmitter<String> ->
			val downloadUrl = URL(url)
			// Declared outside try so the finally block can release whatever was opened before a
			// failure.
			var conn: HttpURLConnection? = null
			var inputStream: java.io.InputStream? = null
			var out: BufferedOutputStream? = null
			try {
				val (finalFile, tmpFile) = createDownloadFile(context, url)
				conn = downloadUrl.openConnection() as HttpURLConnection
				conn?.apply {
					connectTimeout = 10000
					readTimeout = 30000
					requestMethod = "GET"
					instanceFollowRedirects = true
					setRequestProperty("Accept-Encoding", "identity") //禁用压缩便于计算进度
					connect()
				}
				val code = conn?.responseCode ?: 0
				if (code !in 200..299) throw Exception("下载失败，Code=$code")

				// A response without Content-Length reports -1 and is rejected here, because both
				// progress and the completeness check depend on total.
				val total = conn?.contentLengthLong ?: 0L
				if (total <= 0) throw Exception("下载失败，资源不存在或无法获取文件大小")

				// Reuse is decided only after connecting, because a cached file counts as complete
				// only when its length equals the server's; a copy of a different length is
				// deleted and fetched again.
				if (!forceDownload && finalFile.exists()) {
					val lenOnDisk = finalFile.length()
					if (lenOnDisk == total) {
						if (!emitter.isDisposed) {
							emitter.onNext(finalFile.absolutePath)
							emitter.onComplete()
						}
						return@create
					} else
						finalFile.delete()
				}

				if (finalFile.exists()) finalFile.delete()
				if (tmpFile.exists()) tmpFile.delete()

				inputStream = conn?.inputStream
				out = BufferedOutputStream(FileOutputStream(tmpFile))

				val buf = ByteArray(8 * 1024)
				var readTotal = 0L
				var bytesRead: Int
				while (
					run {
						// run assigns bytesRead and tests for end of stream inside the while
						// condition, because assignments are not expressions in Kotlin.
						bytesRead = inputStream!!.read(buf)
						bytesRead != -1
					}
				) {
					out.write(buf, 0, bytesRead)
					readTotal += bytesRead
					// For example, 4096 of 10000 bytes gives 40.96, which rounds to 41; coerceIn
					// holds the value at 100 if the server sends more than it announced.
					val progress = ((readTotal * 100f) / total).roundToInt().coerceIn(0, 100)
					if (!emitter.isDisposed) emitter.onNext(progress.toString())
				}
				out.flush()
				// Closing here flushes every byte to disk before the length check, and nulling
				// stops the finally block from closing the streams a second time.
				closeQuietly(inputStream); inputStream = null
				closeQuietly(out); out = null

				if (readTotal != total || tmpFile.length() != total) {
					tmpFile.delete()
					throw Exception("下载被中断，请稍后重试")
				}

				if (finalFile.exists()) finalFile.delete()
				// The final name appears only after a complete download, so finalFile never holds
				// a partial file.
				if (!tmpFile.renameTo(finalFile)) {
					tmpFile.delete()
					throw Exception("下载文件保存失败，请稍后重试")
				}

				//判断是否转存至下载目录
				when {
					// When both flags are set, saveToDownloadDir takes precedence. In both save
					// branches the string emitted comes from the save step, not the cache path.
					saveToDownloadDir -> {
						val saveResult = saveFileToExternalDownloadDir(context, finalFile)
						if (saveResult.isNullOrEmpty()) {
							// 保存失败，删除文件
							finalFile.delete()
							throw Exception("下载失败")
						} else if (!emitter.isDisposed) {
							emitter.onNext(saveResult)
							emitter.onComplete()
						}
					}

					saveToGallery -> {
						val saveResult = saveFileToGallery(context, finalFile)
						if (!saveResult.isNullOrEmpty()) {
							if (!emitter.isDisposed) {
								emitter.onNext(saveResult)
								emitter.onComplete()
							}
						} else
							throw Exception("save failed")
					}

					else -> if (!emitter.isDisposed) {
						emitter.onNext(finalFile.absolutePath)
						emitter.onComplete()
					}
				}
			} catch (e: Throwable) {
				if (!emitter.isDisposed)
					emitter.onError(e)
			} finally {
				closeQuietly(inputStream)
				closeQuietly(out)
				try {
					conn?.disconnect()
				} catch (_: Throwable) {
				}
			}
		}.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				// Runs for every progress string and once more for the result.
				requestCallback.onSuccess(it)
			}, {
				var msg: String? = null

				// Matching is done on the text, not the type; for example
				// "java.net.SocketTimeoutException: timeout" contains no "java.io.IOException"
				// substring, so it reaches the timeout branch.
				val errorText = it.toString()
				when {
					errorText.contains("java.net.UnknownHostException") -> msg = "网络错误，点击重试"
					errorText.contains("java.io.IOException") -> msg = "数据错误，请重启应用更新"
					errorText.contains("java.net.SocketTimeoutException") -> msg = "连接超时，请检查网络"
					errorText.contains("The file has been tampered with, please download again") -> msg = "文件被篡改，请重新下载"
					errorText.contains(url) -> msg = "无法连接服务器"
					errorText.contains("FileNotFoundException") -> msg = "其他程序正在打开该文件"
					errorText.contains("Software caused connection abort") -> msg = "连接已断开，点击重试"
					errorText.contains("java.net.SocketException:") -> msg = "网络被重置，点击重试"
					else -> msg = "下载失败，点击重试"
				}
				// Every error is reported with code 500, then onRequestFinish, because an errored
				// stream never reaches the completion handler.
				requestCallback.onFailure(BaseError(500, msg))
				requestCallback.onRequestFinish()
			}, {
				// Completion (after the result) ends the request once.
				requestCallback.onRequestFinish()
			})
	}

	/**
	 * Both files live in cacheDir/download and take their name from the URL. A blank name falls
	 * back to a timestamp, so such a download is practically never found again for reuse.
	 */
	private fun createDownloadFile(context: Context, url: String): Pair<File, File> {
		val downloadDir = File(context.cacheDir, "download")
		if (!downloadDir.exists()) downloadDir.mkdirs()

		val rawName = url.getFilenameFromUrl().ifBlank { "download_${System.currentTimeMillis()}" }
		val finalFile = File(downloadDir, rawName)
		val tmpFile = File(downloadDir, "temp_$rawName")

		return finalFile to tmpFile
	}

	//关闭流
	private fun closeQuietly(stream: java.io.InputStream?) {
		// Close errors are swallowed so they never replace the result or exception already being
		// reported.
		try {
			stream?.close()
		} catch (_: Throwable) {
		}
	}

	//关闭流
	private fun closeQuietly(stream: BufferedOutputStream?) {
		try {
			stream?.close()
		} catch (_: Throwable) {
		}
	}

	//保存文件到下载
	private fun saveFileToExternalDownloadDir(context: Context, sourceFile: File): String? {
		// Copies into the app-specific external Downloads/yunnian folder, overwriting any file
		// with the same name. Any exception yields null, which downloadFile treats as failure.
		val buffer = ByteArray(4096)
		var inputStream: FileInputStream? = null
		var outputStream: FileOutputStream? = null
		var res: String? = null
		// 创建目标文件
		try {
			val directory = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
			val newDirectory = File(directory, "yunnian")
			if (!newDirectory.exists()) newDirectory.mkdirs()
			val destinationFile = File(newDirectory, sourceFile.name)

			// 创建输入流和输出流以复制文件
			var count: Int
			outputStream = FileOutputStream(destinationFile)
			inputStream = FileInputStream(sourceFile)
			while (true) {
				count = inputStream.read(buffer)
				if (count == -1) break
				outputStream.write(buffer, 0, count)
			}

			// 刷新输出流
			outputStream.flush()

			// 文件复制成功
			res = destinationFile.absolutePath
		} catch (_: Exception) {
			// 复制失败时返回 null
		} finally {
			// 关闭流
			try {
				inputStream?.close()
			} catch (_: Exception) {
			}
			try {
				outputStream?.close()
			} catch (_: Exception) {
			}
		}

		return res
	}

	//保存文件到相册
	private fun saveFileToGallery(context: Context, sourceFile: File): String? {
		// The text FileUtils writes into sb is returned only when isSaveSuccessFromResult accepts
		// the save result; otherwise the result is null.
		val sb = StringBuilder()
		return if (FileUtils.isSaveSuccessFromResult(
				context,
				FileUtils.saveImageToGallery(context, sourceFile, sb)
			)
		) sb.toString()
		else null
	}
}
