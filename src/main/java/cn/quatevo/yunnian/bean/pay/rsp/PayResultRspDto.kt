package cn.quatevo.yunnian.bean.pay.rsp

import java.math.BigDecimal
import java.util.Date

/**
 * Dto: 支付结果
 */
data class PayResultRspDto(
    val orderNo: String,    //订单单号
    val status: Int,       //状态, 1已支付
    val amount: BigDecimal,    //订单金额
    val payTime: Date,    //支付时间
    val createdAt: Date   //创建时间
)
