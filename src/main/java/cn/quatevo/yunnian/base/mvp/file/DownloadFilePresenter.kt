/*
 * Connects DownloadView to DownloadFileModel and tracks each running download by a caller-supplied
 * task id so it can be cancelled. Here the model's single string stream is split into progress
 * updates and a final file. Finishing, cancelling or destroying the presenter removes the
 * disposable for that id.
 */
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
class DownloadFilePresenter(view: DownloadView) :
	BasePresenter<DownloadView>(view), DownloadPresenter {
	private val downloadModel = DownloadFileModel()

	/**
	 * One disposable per task id; reusing a task id replaces the entry without disposing the
	 * earlier download.
	 */
	private val downloadDisposableMap = hashMapOf<Int, Disposable>()

	override fun downloadFile(
		context: Context,
		url: String,
		forceDownload: Boolean,
		taskId: Int,
		saveToDownloadDir: Boolean,
		saveToGallery: Boolean,
	) {
		downloadDisposableMap[taskId] = downloadModel.downloadFile(
			context,
			url,
			forceDownload,
			saveToDownloadDir,
			saveToGallery,
			object : RequestCallback<String> {
				override fun onFailure(error: BaseError) {
					view?.onDownloadFailure(error, taskId)
				}

				override fun onRequestFinish() {
					view?.onDownloadFinish(taskId)
					downloadDisposableMap.remove(taskId)
				}

				override fun onSuccess(t: String?) {
					t?.let { progressOrPath ->
						when {
							// Strings made only of digits are progress percentages from the model;
							// any other string is the path of the saved file.
							progressOrPath.matches(Regex("\\d+")) -> view?.onDownloadProcess(progressOrPath.toInt(), taskId)
							else -> view?.onDownloadSuccess(File(progressOrPath), taskId)
						}
					}
				}
			})
	}

	override fun cancelDownload(taskId: Int) {
		downloadDisposableMap[taskId]?.dispose()
		// Removed by hand because a disposed stream no longer calls onRequestFinish.
		downloadDisposableMap.remove(taskId)
	}

	override fun cancelAllDownload() {
		downloadDisposableMap.forEach { it.value.dispose() }
		downloadDisposableMap.clear()
	}

	override fun onDestroy(owner: LifecycleOwner) {
		// Downloads are disposed before the base class nulls the view, so no download callback
		// reaches the view after destruction.
		cancelAllDownload()
		super<BasePresenter>.onDestroy(owner)
	}
}
