package cn.quatevo.yunnian.pages.home.request

/**
 * 实名认证请求 DTO
 */
data class RealnameVerifyReqDto(
    val userId: Long,
    val realName: String,
    val idCard: String
)
