/*
 * Holds one rule category with its sort order, status and timestamps.
 */
package cn.quatevo.yunnian.bean.family.rsp

import java.util.Date

/**
 * Only isSelected is mutable, and it defaults to false.
 */
data class FamilyRuleCategoryRspDto(val id:Int,
                             val catName:String,
                             val sortNum:Int,
                             val status:Int,
                             val createTime: Date,
                             val updateTime: Date,
                             var isSelected:Boolean=false   //是否选中
)
