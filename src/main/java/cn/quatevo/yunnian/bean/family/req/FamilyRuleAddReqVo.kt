/*
 * Request data for a family rule: its category, text content and an id that may be null.
 */
package cn.quatevo.yunnian.bean.family.req

data class FamilyRuleAddReqVo(
    val id:Int?,
    val categoryId: Int,
    val content:String,
)
