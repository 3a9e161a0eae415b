package cn.quatevo.yunnian.bean.family.rsp

import java.util.Date

/**
 * 树状节点数据结构 (直接融合了配偶与子节点)
 */
data class FamilyMemberNodeRspDto(
    val id: Long,
    val name: String,
    val gender: Int,
    val parentId: Long,
    val generation: Int,
    val birthDate: Date,
    val deathDate: Date?,
    val biography: String?,
    val sortOrder: Int,
    // 当前夫妻自身属性
    val spouseId: Long?,
    val spouseName: String?,
    val spouseGender: Int?,
    val spouseBirthDate: Date?,
    val spouseDeathDate: Date?,
    // 孩子结构
    val children: List<FamilyMemberNodeRspDto>?
)
