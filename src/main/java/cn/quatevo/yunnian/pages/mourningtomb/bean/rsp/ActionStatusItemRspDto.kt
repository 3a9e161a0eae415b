package cn.quatevo.yunnian.pages.mourningtomb.bean.rsp

import java.util.Date

/**
 * 动作状态项响应DTO
 */
data class ActionStatusItemRspDto(
    /**
     * 动作代码
     */
    val actionCode:String,
    /**
     * 动作名称
     */
    val actionName:String,
    /**
     * 动作图标路径
     */
    val iconUrl:String,
    /**
     * 动作持续时长(分钟)
     */
    val durationMin:Int,
    /**
     * 动作是否有效/可用
     */
    val isActive:Boolean,
    /**
     * 动作过期时间
     */
    val expireTime:Date,
    /**
     * 动作完成时间
     */
    val actionTime:Date

)
