package cn.quatevo.yunnian.bean.user.rsp

/**
 * 实名认证
 */
data class RealnameVerifyRspDto(
    val passed: Boolean,
    val realName: String,
    /**
     * 身份证号
     */
    val idCard: String
)
