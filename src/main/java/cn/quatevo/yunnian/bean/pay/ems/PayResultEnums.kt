/*
 * Maps payment outcome codes 0 to 2 to string resource ids for their descriptions.
 */
package cn.quatevo.yunnian.bean.pay.ems

import cn.quatevo.yunnian.R

/**
 * 枚举： 支付结果
 */
enum class PayResultEnums(val code:Int, val desc: Int ) {
    UN_PAY(0, R.string.pay_un_pay),
    SUCCESS(1, R.string.pay_success),
    CANCEL(2, R.string.pay_cancel)
}
