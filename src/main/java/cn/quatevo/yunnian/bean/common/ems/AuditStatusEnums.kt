package cn.quatevo.yunnian.bean.common.ems

import cn.quatevo.yunnian.R

/**
 * 审核状态
 * */
enum class AuditStatusEnums(val code: Int, val desc: Int) {
    APPROVAL(0, R.string.unaudited),
    PASS(1, R.string.checked_pass),
    NO_PASS(2, R.string.checked_no_pass);
    companion object {
        fun getStatusByCode(code: Int?): AuditStatusEnums? {

            AuditStatusEnums.values().forEach {
                if (code != null && it.code == code) return it
            }
            return null
        }
    }
}
