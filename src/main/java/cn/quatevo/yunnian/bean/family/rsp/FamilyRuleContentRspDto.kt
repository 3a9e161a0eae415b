/*
 * Holds one rule content entry, and every field can be reassigned.
 */
package cn.quatevo.yunnian.bean.family.rsp

import java.util.Date

data class FamilyRuleContentRspDto(
            var contentId:Int,
        var text:String,
        var createTime: Date
)
