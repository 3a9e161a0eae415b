package cn.quatevo.yunnian.pages.login.request

/**
 * 身份核验登录请求
 */
data class FusionLoginReqVo(
    val verifyToken: String,
    val inviteCode: String?,
    val loginIp: String? = null
)
