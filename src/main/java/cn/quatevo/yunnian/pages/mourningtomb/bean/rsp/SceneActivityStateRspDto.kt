package cn.quatevo.yunnian.pages.mourningtomb.bean.rsp

import java.util.ArrayList

/**
 * 场景活动状态返回
 * 包含访客数量、进行中和已完成的动作列表
 */
data class SceneActivityStateRspDto(
    
    /** 访客数量 */
    val visitCount: Long,
    
    /** 进行中的动作列表 */
    val activeActions: ArrayList<ActionRecordRspDto>,
    
    /** 已完成的动作列表 */
    val completedActions: ArrayList<ActionRecordRspDto>
    
)
