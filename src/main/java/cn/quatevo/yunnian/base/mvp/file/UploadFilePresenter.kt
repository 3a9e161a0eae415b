/*
 * Forwards image uploads to UploadFileModel and turns its request callback into UploadView calls,
 * passing failures and the finish event straight through.
 */
package cn.quatevo.yunnian.base.mvp.file

import cn.quatevo.yunnian.base.mvp.BasePresenter
import cn.quatevo.yunnian.base.mvp.file.FileContract.UploadPresenter
import cn.quatevo.yunnian.base.mvp.file.FileContract.UploadView
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback
import java.io.File

/**
 * 文件上传 Presenter
 */
class UploadFilePresenter(view: UploadView) : BasePresenter<UploadView>(view), UploadPresenter {

    private val model = UploadFileModel()

    override fun uploadImageFile(path: String) {
        uploadImageFile(File(path))
    }

    override fun uploadImageFile(file: File) {
        model.uploadImage(file, object : RequestCallback<String> {
            override fun onFailure(error: BaseError) {
                // Each call is skipped whenever view is null.
                view?.onUploadFileFailed(error)
            }

            override fun onRequestFinish() {
                view?.onUploadFileFinish()
            }

            override fun onSuccess(t: String?) {
                // A null or empty result is sent to onFailure with code 500, so the view gets
                // onUploadFileFailed instead of a blank path.
                if (null == t || t.isEmpty()) {
                    onFailure(BaseError(
                        500, "上传失败"
                    ))
                } else {
                    view?.onUploadFileSuccess(t)
                }
            }
        })
    }

}
