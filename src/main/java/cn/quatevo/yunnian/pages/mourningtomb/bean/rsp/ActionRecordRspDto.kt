package cn.quatevo.yunnian.pages.mourningtomb.bean.rsp

import java.util.Date

/**
 * 动作记录响应DTO
 * 
 * 用于表示场景中的动作记录,包括操作者信息和各种时间参数
 * 
 * @property actionCode String 动作代码
 * @property actionName String 动作名称
 * @property iconUrl String 动作图标URL
 * @property userId Long? 执行动作的用户ID
 * @property nickname String 操作者昵称
 * @property avatarUrl String 操作者头像URL
 * @property durationMin Int 动作持续时长(分钟)
 * @property actionTime Date? 动作完成时间
 * @property expireTime Date? 过期时间
 * @property isActive Boolean 动作是否可用/是否过期
 * @property position Int 动作在列表中的位置
 */
data class ActionRecordRspDto(
    val actionCode: String,// 动作代码
    val actionName: String,// 动作名称
    val iconUrl: String,// 图标URL
    val userId:Long? ,// 执行动作的用户ID
    val nickname: String,// 操作者昵称
    val avatarUrl: String, // 操作者头像URL
    val durationMin: Int,// 动作持续时长(分钟)
    val actionTime: Date? = null, // 动作完成时间
    val expireTime: Date? = null, // 过期时间(可为null)
    val isActive: Boolean,// 动作是否可用
    val position: Int,// 动作在列表中的位置
)
