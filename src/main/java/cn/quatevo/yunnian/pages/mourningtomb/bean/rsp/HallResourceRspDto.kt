package cn.quatevo.yunnian.pages.mourningtomb.bean.rsp

import java.util.Date

/**
 * 悼念堂资源响应DTO
 * @param id 资源ID
 * @param resourceType 资源类型
 * @param name 资源名称
 * @param url 资源URL
 * @param sortOrder 排序
 * @param status 状态
 * @param createdAt 创建时间
 * @param auditRemark 审核备注
 * @param auditorId 审核人ID
 * @param auditTime 审核时间
 */
data class HallResourceRspDto(
    val id: Int,
    val resourceType: String,
    val name: String,
    val url: String,
    val sortOrder: Int,
    val status: Int,
    val createdAt: Date,
    val auditRemark: String? = null,
    val auditorId: Int? = null,
    val auditTime: Date? = null
)
