/*
 * Declares the view and presenter pairs for uploading and downloading files: a presenter takes the
 * request and reports the outcome back through its view's callbacks. Download callbacks carry the
 * caller's taskId so that several downloads can be told apart.
 */
package cn.quatevo.yunnian.base.mvp.file

import android.content.Context
import cn.quatevo.yunnian.base.mvp.IPresenter
import cn.quatevo.yunnian.base.mvp.IView
import cn.quatevo.yunnian.net.callback.BaseError
import java.io.File

/**
 * 文件上传与下载 contract
 */
interface FileContract {

    interface UploadView : IView {
        fun onUploadFileSuccess(filePath: String)

        fun onUploadFileFinish()

        fun onUploadFileFailed(error: BaseError)
    }

    interface UploadPresenter : IPresenter<UploadView> {

        fun uploadImageFile(path: String)

        fun uploadImageFile(file: File)
    }


    interface DownloadView : IView {

        fun onDownloadProcess(progress: Int, taskId: Int)

        /**
         * Has an empty body, so views that do not care about completion need not override it.
         */
        fun onDownloadFinish(taskId: Int) {}

        fun onDownloadSuccess(file: File, taskId: Int)

        fun onDownloadFailure(error: BaseError, taskId: Int)
    }

    interface DownloadPresenter : IPresenter<DownloadView> {

        fun downloadFile(
            context: Context, url: String, forceDownload: Boolean = false,
            taskId: Int, saveToDownloadDir: Boolean = false, saveToGallery: Boolean = false
        )

        fun cancelDownload(taskId: Int)

        /**
         * 取消所有下载
         */
        fun cancelAllDownload()
    }

}
