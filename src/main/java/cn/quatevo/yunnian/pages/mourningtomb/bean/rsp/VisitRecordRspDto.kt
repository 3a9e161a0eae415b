package cn.quatevo.yunnian.pages.mourningtomb.bean.rsp

import java.util.Date

/**
 * 访问记录响应DTO
 * @param userId 访问用户ID
 * @param nickname 昵称
 * @param avatarUrl 头像URL
 * @param visitTime 访问时间
 */
data class VisitRecordRspDto(
    val userId: Long,
    val nickname: String,
    val avatarUrl: String,
    val visitTime: Date
)
