/*
 * Maps audit status codes 0 to 2 to their display string resources.
 */
package cn.quatevo.yunnian.bean.common.ems

import cn.quatevo.yunnian.R

/**
 * 审核状态
 * */
enum class AuditStatusEnums(val code: Int, val desc: Int) {
    APPROVAL(0, R.string.audit_approval),
    PASS(1, R.string.audit_pass),
    NO_PASS(2, R.string.audit_no_pass);
    companion object {
        /**
         * A null or unknown code yields null rather than throwing.
         */
        fun getStatusByCode(code: Int?): AuditStatusEnums? {

            AuditStatusEnums.values().forEach {
                if (code != null && it.code == code) return it
            }
            return null
        }
    }
}
