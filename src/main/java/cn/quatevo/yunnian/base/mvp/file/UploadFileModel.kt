/*
 * Builds a multipart form request from an image file and hands it to BaseRequest along with the
 * caller's callback, which receives a String result.
 */
package cn.quatevo.yunnian.base.mvp.file

import cn.quatevo.yunnian.base.mvp.BaseModel
import cn.quatevo.yunnian.net.BaseRequest
import cn.quatevo.yunnian.net.callback.RequestCallback
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * 文件相关接口
 */
class UploadFileModel : BaseModel<FileApi>(FileApi::class.java) {

    fun uploadImage(path: String, callback: RequestCallback<String>) {
        uploadImage(File(path), callback)
    }

    fun uploadImage(file: File, callback: RequestCallback<String>) {
        // The file is sent as the single form part named file, under its own file name.
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, requestFile)
            .build()
        BaseRequest.request(service.uploadImage(body), callback)
    }

}
