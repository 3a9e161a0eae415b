package cn.quatevo.yunnian.bean.family.rsp

import java.util.Date

/**
 * 成员信息详情返回数据 DTO
 */
data class FamilyMemberRspDto(
    val id: Long,
    val treeId: Long,
    val name: String,
    val gender: Int,
    val parentId: Long?,
    val generation: Int,
    val birthDate: Date,
    val deathDate: Date?,
    val biography: String?,
    val sortOrder: Int?,
    val createTime: Date?,
    val updateTime: Date?,
    // 配偶详细信息 (结构内嵌)
    val spouseId: Long?,
    val spouseName: String?,
    val spouseBirthDate: Date?,
    val spouseDeathDate: Date?,
    val spouseCreateTime: Date?,
    val spouseUpdateTime: Date?
)
