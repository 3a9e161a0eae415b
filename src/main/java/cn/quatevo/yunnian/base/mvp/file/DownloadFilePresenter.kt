package cn.quatevo.yunnian.base.mvp.file

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import cn.quatevo.yunnian.base.mvp.BasePresenter
import cn.quatevo.yunnian.base.mvp.file.FileContract.DownloadPresenter
import cn.quatevo.yunnian.base.mvp.file.FileContract.DownloadView
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback
import java.io.File
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 功能：文件操作
 */
class DownloadFilePresenter(v: DownloadView) :
	BasePresenter<DownloadView>(v), DownloadPresenter {
	private val downloadModel = DownloadFileModel()

	/**
	 * One disposable per tag; reusing a tag replaces the entry without disposing the earlier
	 * download.
	 */
	private val downloadDisposableMap = hashMapOf<Int, Disposable>()

	override fun downloadFile(
		context: Context,
		url: String,
		forceDownload: Boolean,
		tag: Int,
		saveToDownloadDir: Boolean,
		saveToGallery: Boolean,
	) {
		downloadDisposableMap[tag] = downloadModel.downloadFile(
			context,
			url,
			forceDownload,
			saveToDownloadDir,
			saveToGallery,
			object : RequestCallback<String> {
				override fun onFailure(error: BaseError) {
					view?.onDownloadFailure(error, tag)
				}

				override fun onRequestFinish() {
					view?.onDownloadFinish(tag)
					downloadDisposableMap.remove(tag)
				}

				override fun onSuccess(t: String?) {
					t?.let { name ->
						when {
							// Digits-only strings are progress values; anything else is the saved
							// file's path.
							name.matches(Regex("\\d+")) -> view?.onDownloadProcess(name.toInt(), tag)
							else -> view?.onDownloadSuccess(File(name), tag)
						}
					}
				}
			})
	}

	override fun cancelDownload(tag: Int) {
		downloadDisposableMap[tag]?.dispose()
		downloadDisposableMap.remove(tag)
	}

	override fun cancelAllDownload() {
		downloadDisposableMap.forEach { it.value.dispose() }
		downloadDisposableMap.clear()
	}

	/**
	 * Downloads are disposed before super clears the view.
	 */
	override fun onDestroy(owner: LifecycleOwner) {
		cancelAllDownload()
		super<BasePresenter>.onDestroy(owner)
	}
}
