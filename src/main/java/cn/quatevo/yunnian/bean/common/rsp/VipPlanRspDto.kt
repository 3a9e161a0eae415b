package cn.quatevo.yunnian.bean.common.rsp

import java.math.BigDecimal

/**
 * A VIP plan: its name, code, length in days and price.
 */
data class VipPlanRspDto(
    val id: Long,
    val name: String? = null,
    val code: String? = null,
    val durationDays: Double? = null,
    val price: BigDecimal? = null
)
