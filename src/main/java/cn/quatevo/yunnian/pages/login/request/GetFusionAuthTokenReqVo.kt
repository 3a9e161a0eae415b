package cn.quatevo.yunnian.pages.login.request

/**
 * 身份核验获取token请求
 *
 * @param durationSeconds token有效期，单位秒
 */
data class GetFusionAuthTokenReqVo(
    val platform: String,
    val packageName: String,
    val packageSign: String,
    val bundleId: String? = null,
    val durationSeconds: Int
)
