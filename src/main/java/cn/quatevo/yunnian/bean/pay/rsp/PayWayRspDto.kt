package cn.quatevo.yunnian.bean.pay.rsp

/**
 * Dto: 支付方式
 */
data class PayWayRspDto (
    val titleStr: String? = null,
    val titleRes: Int? = null,
    val iconUrl: String? = null,
    val iconRes: Int? = null,
    val payWay: Int,  //支付方式, 0微信
    var isSelected: Boolean = false
)
