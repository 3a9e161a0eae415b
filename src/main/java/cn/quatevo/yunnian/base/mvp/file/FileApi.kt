/*
 * Declares a Retrofit endpoint that posts a multipart body as an image upload and returns a
 * wrapped string response.
 */
package cn.quatevo.yunnian.base.mvp.file

import cn.quatevo.yunnian.net.callback.BaseResponse
import retrofit2.http.POST
import retrofit2.http.Body
import okhttp3.MultipartBody
import io.reactivex.rxjava3.core.Observable

interface FileApi {
	@POST("upload/image")
	fun uploadImage(@Body image: MultipartBody): Observable<BaseResponse<String>>

}
