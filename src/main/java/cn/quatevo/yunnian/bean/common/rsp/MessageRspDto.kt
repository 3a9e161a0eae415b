package cn.quatevo.yunnian.bean.common.rsp

/**
 * A message of the home page's scrolling ticker.
 */
data class MessageRspDto(
    val id: Long,
    val content: String? = null
)
