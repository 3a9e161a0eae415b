/*
 * Holds one family tree's summary as read-only values, with an integer audit flag and an optional
 * PDF link.
 */
package cn.quatevo.yunnian.bean.family.rsp

import java.util.Date

data class FamilyTreeRspDto(
    val id:Long,
    val name:String,
    val description:String,
    val isAudited:Int,
    val pdfUrl:String?,
    val createTime:Date?,
    val updateTime:Date?
)
