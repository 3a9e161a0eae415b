package cn.quatevo.yunnian.bean.pay.rsp

import com.google.gson.annotations.SerializedName

/**
 * Dto: 腾讯微信支付订单
 */
data class WeChatPayOrderRspDto(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    @SerializedName("package")
    val packageName: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String,
    val orderNo: String,
    val amount: Long,
    val description: String
)
