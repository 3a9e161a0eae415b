package cn.quatevo.yunnian.pages.mourningtomb.request

import cn.quatevo.yunnian.net.callback.BaseResponse
import cn.quatevo.yunnian.pages.mourningtomb.bean.req.PerformActionReqVo
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.HallResourceRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MemorialActionRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MourningDetailRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.SceneActivityStateRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.TombDetailRspDto
import o3.a_2
import o3.f_2
import o3.o
import o3.s
import o3.t_2
import u1.i_2

/**
 * Paths are relative, so they resolve against whatever base the service is built with. Details
 * come in pairs: by deceased id or by hall id, for both the tomb and the mourning hall. Several
 * calls declare their response body nullable while others do not, so do not assume one exists for
 * those. The background-image updates return the updated detail, and the resource list takes its
 * type as a plain string.
 */
interface MourningTombApi {
    /**
     * 获取所有交互类型
     */
    @f_2("scene/activity/action/all")
    fun getAllActionList(): i_2<BaseResponse<List<MemorialActionRspDto>>>

    /**
     * 根据场景类型和场景ID获取对应的交互状态
     * @param sceneId 场景id
     * @param sceneType 场景类型
     */
    @f_2("scene/activity/state")
    fun getActionState(@t_2("sceneId") sceneId: Long, @t_2("sceneType") sceneType: Int): i_2<BaseResponse<SceneActivityStateRspDto>?>

    /**
     * 根据逝者id获取墓地详情
     * @param id 逝者id
     */
    @f_2("memorial-tomb/{id}")
    fun getTombDetailById(@s("id") id: Long): i_2<BaseResponse<TombDetailRspDto>?>

    /**
     * 根据灵堂id获取墓地详情
     * @param hallId 灵堂id
     */
    @f_2("memorial-tomb/hall/{hallId}")
    fun getTombDetailByHallId(@s("hallId") hallId: Long): i_2<BaseResponse<TombDetailRspDto>?>

    /**
     * 获取对应类型的资源列表
     *
     * @param type[HallResourceTypeEnums] 类型
     */
    @f_2("resource/{type}")
    fun getHallResourceList(@s("type") type: String): i_2<BaseResponse<List<HallResourceRspDto>>>

    /**
     * 根据逝者id 获取灵堂详情
     */
    @f_2("memorial-mourning/{id}")
    fun getMourningDetailById(@s("id") id: Long): i_2<BaseResponse<MourningDetailRspDto>?>

    /**
     * 根据灵堂id 获取灵堂详情
     */
    @f_2("memorial-mourning/hall/{hallId}")
    fun getMourningDetailByHallId(@s("hallId") hallId: Long): i_2<BaseResponse<MourningDetailRspDto>?>

    /**
     * 替换墓背景照片
     * @param  id            墓地id
     * @param  resourceId    资源id
     */
    @o("memorial-tomb/update/background/img")
    fun updateTombBackgroundImage(@t_2("id") id: Long, @t_2("resourceId") resourceId: Int): i_2<BaseResponse<TombDetailRspDto>>

    /**
     * 替换灵堂点烛背景照片
     * @param  id            灵堂id
     * @param  resourceId    资源id
     */
    @o("memorial-mourning/update/background/img")
    fun updateMourningBackgroundImage(@t_2("id") id: Long, @t_2("resourceId") resourceId: Int): i_2<BaseResponse<MourningDetailRspDto>>

    /**
     * 发起旅游上香等交互
     */
    @o("scene/activity/action")
    fun performAction(@a_2 data: PerformActionReqVo): i_2<BaseResponse<SceneActivityStateRspDto>?>

    /**
     * 访问灵堂或墓地接口，浏览量
     */
    @o("scene/activity/visit")
    fun recordVisit(@t_2("sceneId") sceneId: Long, @t_2("sceneType") sceneType: Int): i_2<BaseResponse<Unit>?>
}
