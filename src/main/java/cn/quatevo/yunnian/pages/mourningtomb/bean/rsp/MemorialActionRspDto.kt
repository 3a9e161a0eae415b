package cn.quatevo.yunnian.pages.mourningtomb.bean.rsp

/**
 * 纪念动作响应DTO
 * @param actionCode 动作代码
 * @param actionName 动作名称
 * @param iconUrl 动作图标URL
 * @param durationMin 动作持续分钟数
 * @param sort 排序值
 * @param status 状态
 * @param position 位置
 * @param userId 创建人ID
 * @param nickname 创建人昵称
 * @param avatarUrl 创建人头像
 * @param isPreview 是否为预览动作
 */
data class MemorialActionRspDto(
    val actionCode: String,
    val actionName: String,
    val iconUrl: String,
    val durationMin: Int,
    val sort: Int,
    val status: Int,
    val position: Int,
    val userId: Long?,
    val nickname: String?,
    val avatarUrl: String?,
    // 预览状态标识
    var isPreview: Boolean = false
) {
    /**
     * 深拷贝方法
     */
    fun deepClone(): MemorialActionRspDto {
        // Every field is a value type or an immutable String, so this shallow copy is independent
        // of the original; only isPreview is mutable, and changing it on the clone leaves the
        // original unchanged.
        return MemorialActionRspDto(
            actionCode = actionCode,
            actionName = actionName,
            iconUrl = iconUrl,
            durationMin = durationMin,
            sort = sort,
            status = status,
            position = position,
            userId = userId,
            nickname = nickname,
            avatarUrl = avatarUrl,
            isPreview = isPreview
        )
    }
}
