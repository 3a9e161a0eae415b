/*
 * Adds version and platform headers to every request and, outside login and registration URLs, a
 * Bearer token from UserUtils when one is stored. Those token-carrying responses are peeked and
 * parsed as BaseResponse; a body code of 401 makes jumpLoginPage log out and return a substitute
 * response.
 */
package cn.quatevo.yunnian.net.interceptors

import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.BaseResponse
import cn.quatevo.yunnian.utils.UserUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody

class TokenInterceptor(
    private val appVersion: String?
) : Interceptor {
    private val gson by lazy { Gson() }
    companion object {
        private const val TAG = "TokenInterceptor"
    }

    /**
     * Logs out, closes the server response and returns a copy of it with HTTP status 200 and a
     * body of BaseError JSON carrying code 401, so the request and headers stay those of the
     * original.
     */
    private fun jumpLoginPage(
        response: okhttp3.Response
    ): okhttp3.Response {
        // 通知全局：token 已失效，退出登录
        UserUtils.logout()
        // The server's body is replaced below, so it is closed here.
        response.close()

        // Construct a mock successful HTTP response but with 401 error in JSON body
        val mockResponse = response.newBuilder()
            .code(200)
            .body(
                ResponseBody.create(
                    MediaType.parse("application/json")!!,
                    BaseError.baseErrorJson(
                        401,
                        "未登录或校验信息过期，请重新登录"
                    )
                )
            )
            .build()
        return mockResponse
    }

    override fun intercept(
        chain: Interceptor.Chain
    ): Response {
        var request = chain.request()

        // 注入 App-Version 和 App-Type 请求头
        val requestWithHeaders = request.newBuilder()
            .header("App-Version", appVersion!!)
            .header("App-Type", "Android")
            .build()
        request = requestWithHeaders

        val url = request.url().toString()
        if (!url.contains("auth/fusion-auth/") && !url.contains("user/register")) {
            val token = UserUtils.getToken()
            // 有 token 时才携带 Authorization 请求头
            val response = chain.proceed(
                if (token.isNullOrEmpty()) {
                    request
                } else {
                    request.newBuilder()
                        .header("Authorization", "Bearer $token")
                        .build()
                }
            )

            // Copies at most 1024*1024 = 1,048,576 bytes without consuming the body, so the
            // response returned below can still be read.
            val bodyString = response.peekBody(1024 * 1024).string()
            // A body that is not JSON of this shape fails here and is passed through unchanged.
            runCatching {
                gson.fromJson<BaseResponse<Any?>?>(bodyString, object : TypeToken<BaseResponse<Any?>>() {}.type)
            }.onSuccess {
                if (it?.code == 401) {
                    return jumpLoginPage(response)
                }
            }
            return response
        } else {
            // 登录、注册接口，不需要携带 token
            return chain.proceed(request)
        }
    }
}
