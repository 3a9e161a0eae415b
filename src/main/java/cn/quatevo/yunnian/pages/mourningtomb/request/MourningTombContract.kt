/*
 * Defines the MVP contract between the mourning hall and tomb screen and its presenter. The
 * Presenter exposes the requests, and the View receives success and failure callbacks named after
 * them, such as the detail, resource and action callbacks. Flags such as isShow and refresh, and
 * the resource type, travel with the results so the View can tell which request answered.
 * Interaction state reaches the View as two separate lists of MemorialActionRspDto, one active and
 * one expired. The presenter's conversion method builds such lists from ActionRecordRspDto
 * records, using an isActive flag.
 */
package cn.quatevo.yunnian.pages.mourningtomb.request

import cn.quatevo.yunnian.base.mvp.IPresenter
import cn.quatevo.yunnian.base.mvp.IView
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.pages.mourningtomb.bean.ems.HallResourceTypeEnums
import cn.quatevo.yunnian.pages.mourningtomb.bean.req.PerformActionReqVo
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.ActionRecordRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.BaseDetailRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.HallResourceRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MemorialActionRspDto

/**
 * @Description mvp
 */
interface MourningTombContract {

    /**
     * Implemented by the screen. Every failure callback takes a BaseError, so request errors
     * arrive as values instead of exceptions.
     */
    interface View : IView {
        /**
         * 获取所有行为成功
         */
        fun getAllActionSuccess(allActionList: List<MemorialActionRspDto>, isShow: Boolean)

        /**
         * 获取所有的行为列表失败
         */
        fun getAllActionFailure(error: BaseError)

        /**
         * isShow may be omitted and then arrives as false.
         */
        fun getUserActionFailure(error: BaseError, isShow: Boolean = false)

        /**
         * Receives the interactions that are currently active for the user.
         * actionRecordRspDto2MemorialActionRspDto takes an isActive flag, so this list and the
         * expired list can come from the same conversion.
         */
        fun getActionActiveStateSuccess(userActionList: List<MemorialActionRspDto>)

        /**
         * Counterpart of the active list, for interactions whose state has expired.
         */
        fun getActionExpiredStateSuccess(userActionList: List<MemorialActionRspDto>)

        /**
         * refresh appears in both this callback and the detail failure callback, so the View can
         * treat a reload differently from a first load.
         */
        fun getDataDetailSuccess(tombDetail: BaseDetailRspDto, refresh: Boolean)

        fun getDataDetailFailure(error: BaseError, refresh: Boolean)

        fun getVisitCountSuccess(count: Long)

        /**
         * 获取资源失败
         */
        fun getHallResourceFailure(error: BaseError, resourceType: HallResourceTypeEnums)

        /**
         * resourceType comes back with the list, so a View that has asked for several resource
         * types can tell which list has arrived.
         */
        fun getHallResourceSuccess(resourceList: List<HallResourceRspDto>, resourceType: HallResourceTypeEnums)

    }

    /**
     * For updateMourningTombBackgroundImage the id may be a tomb or a hall id; sceneType is the
     * only argument that can say which, matching the model's two separate update calls.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 获取对应的所有活动
         */
        fun getAllAction(showPopupWindow: Boolean)


        /**
         * 将ActionRecordRspDto转化为MemorialActionRspDto
         */
        fun actionRecordRspDto2MemorialActionRspDto(actionRecords: List<ActionRecordRspDto>,isActive: Boolean): List<MemorialActionRspDto>

        /**
         * 获取墓地详情
         */
        fun getDataDetailById(id: Long, sceneType: Int)

        /**
         * 获取墓地详情
         */
        fun getDataDetailByHallId(hallId: Long, sceneType: Int)

        /**
         * 旅游上香,进入灵堂/墓地等行为的点击记录
         */
        fun recordVisit(sceneId: Long, sceneType: Int)

        /**
         * 根据场景类型和场景ID获取当前用户允许的交互类型
         */
        fun getPerformActionState(sceneId: Long, sceneType: Int)

        /**
         * 发起旅游上香等交互
         */
        fun performAction(data: PerformActionReqVo)

        /**
         * 获取对应类型的资源列表
         */
        fun getHallResourceList(type: HallResourceTypeEnums)

        /**
         * 替换墓/灵堂背景照片
         * @param  id            墓/灵堂id
         * @param  resourceId    资源id
         */
        fun updateMourningTombBackgroundImage(id: Long, resourceId: Int, sceneType: Int)

    }
}
