package cn.quatevo.yunnian.base.mvp.file

import cn.quatevo.yunnian.net.callback.BaseResponse
import o3.POST
import o3.a_2
import okhttp3.v_2
import u1.Observable

/**
 * Retrofit endpoint that posts an image to upload/image; the response wraps a String.
 */
interface FileApi {
	@POST("upload/image")
	fun uploadImage(@a_2 image: v_2): Observable<BaseResponse<String>>

}
