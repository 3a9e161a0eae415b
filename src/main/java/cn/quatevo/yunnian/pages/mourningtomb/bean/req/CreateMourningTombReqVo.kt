package cn.quatevo.yunnian.pages.mourningtomb.bean.req

/**
 * 创建灵堂墓碑请求参数VO
 */
data class CreateMourningTombReqVo(
    // 纪念馆id
    val memorialHallId:Long,
    // 背景图
    val backgroundImg:String,
    // 场景子类型
    val sceneSubtype:Int,
    // 标题
    val title:String = ""

)
