/*
 * Describes one family-tree member and an optional spouse, linked upward through parentId.
 */
package cn.quatevo.yunnian.bean.family.rsp

import java.util.Date

/**
 * Every property has a default, so an instance can be built without arguments and filled in later;
 * isSelected also takes part in equals and hashCode.
 */
data class FamilyTreeNodeRspDto(
    var id:Long? = null,
    var parentId:Long? = null,
    var generation:Int = 0,
    var name:String = "",
    var gender:Int = 0,
    var spouseName:String? = null,
    var birthday:Date?=null,
    var diedDay:Date?=null,
    var spouseId:Long? = null,
    var spouseBirthDay:Date? = null,
    var spouseDiedDay:Date? = null,
    var isSelected:Boolean = false
)
