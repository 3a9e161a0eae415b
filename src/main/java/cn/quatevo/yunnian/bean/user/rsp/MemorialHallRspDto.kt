package cn.quatevo.yunnian.bean.user.rsp

/**
 * 纪念馆列表项
 */
data class MemorialHallRspDto(
    // 纪念馆id
    val id: Long,
    // 纪念馆名称
    val hallName: String? = null,
    // 逝者姓名
    val deceasedName: String? = null,
    // 逝者头像
    val deceasedAvatar: String? = null,
    // 创建者自称
    val selfTitle: String? = null,
    // 创建者名称
    val creatorName: String? = null,
    // 浏览量
    val visitCount: Int? = null,
    // 祭拜量
    val tributeCount: Int? = null,
    // 纪念馆等级
    val hallLevel: Int? = null,
)
