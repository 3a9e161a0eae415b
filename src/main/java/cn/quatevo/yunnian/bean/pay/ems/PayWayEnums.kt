/*
 * Payment methods, each with a numeric code, an app package name and a string resource, plus
 * lookup by code.
 */
package cn.quatevo.yunnian.bean.pay.ems

import cn.quatevo.yunnian.R

/**
 * 枚举： 支付方式
 */
enum class PayWayEnums(val code: Int, val packageName: String, val desc: Int) {
    WECHAT(0, "com.tencent.mm", R.string.wechat);

    companion object {
        fun getPayWayByCode(code: Int): PayWayEnums? {
            for (entity in values()) {
                if (entity.code == code) {
                    return entity
                }
            }
            // Unknown codes, such as 1, yield null.
            return null
        }
    }
}
