package cn.quatevo.yunnian.pages.mourningtomb.bean.req

/**
 * 添加动祭扫行为参数VO
 */
data class PerformActionReqVo(
    // 场景id
    val sceneId:Long,
    // 场景类型
    val sceneType:Int,
    // 动作代码
    val actionCode:String
)
