/*
 * Pairs a rule category with a nullable, mutable content entry and a separately stored hasContent
 * flag.
 */
package cn.quatevo.yunnian.bean.family.rsp

data class FamilyRuleMainRspDto(
        val id:Int,
        val catName:String,
        val sortNum:Int,
        val hasContent:Boolean,
        var content:FamilyRuleContentRspDto?
)
