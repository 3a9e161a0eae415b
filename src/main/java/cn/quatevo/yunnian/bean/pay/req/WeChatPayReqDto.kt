package cn.quatevo.yunnian.bean.pay.req

/**
 * Dto: 腾讯微信支付数据
 */
data class WeChatPayReqDto(val planId: Long)
