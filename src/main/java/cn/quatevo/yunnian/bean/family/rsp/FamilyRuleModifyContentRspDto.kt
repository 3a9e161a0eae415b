/*
 * Holds one user's rule content record, linked to a category through catId, with every field
 * read-only.
 */
package cn.quatevo.yunnian.bean.family.rsp

import java.util.Date

data class FamilyRuleModifyContentRspDto(
        val id:Int,
        val userId:Long,
        val catId:Int,
        val content:String,
        val sortNum:Int,
        val status:Int,
        val createTime: Date,
        val updateTime: Date
)
