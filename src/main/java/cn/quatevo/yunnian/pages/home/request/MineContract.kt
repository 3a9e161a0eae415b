/*
 * Defines the two sides of the mine page's MVP pair. The presenter exposes four actions to load or
 * submit data. The view gets one callback per action with its outcome. getMyQrCode hands its
 * showDialog flag back unchanged through onGetMyQrCodeSuccess, so the view knows how the request
 * was started.
 */
package cn.quatevo.yunnian.pages.home.request

import cn.quatevo.yunnian.base.mvp.IPresenter
import cn.quatevo.yunnian.base.mvp.IView
import cn.quatevo.yunnian.bean.user.rsp.ServiceItemRspDto
import cn.quatevo.yunnian.bean.user.rsp.UserInfoRspDto

/**
 * 统一管理契约类
 */
interface MineContract {

    interface Presenter : IPresenter<View> {
        /**
         * 获取用户信息
         */
        fun getUserProfile()

        /**
         * 实名认证
         */
        fun authName(userId: Long, realName: String, idCard: String)

        /**
         * 获取服务列表（硬编码）
         */
        fun getServiceList()

        /**
         * 获取二维码内容（showDialog 原样传给 onGetMyQrCodeSuccess）
         */
        fun getMyQrCode(showDialog: Boolean)
    }

    /**
     * Implementations must accept a null profile in onProfileLoaded and an empty list in
     * onGetServiceListSuccess, because the presenter reports failures that way.
     */
    interface View : IView {
        /**
         * 获取用户个人信息成功
         */
        fun onProfileLoaded(profile: UserInfoRspDto?)

        /**
         * 实名认证结果
         */
        fun onAuthNameResult(passed: Boolean, submitted: Boolean)

        /**
         * 获取服务列表成功
         */
        fun onGetServiceListSuccess(services: List<ServiceItemRspDto>)

        /**
         * 获取二维码内容成功
         * @param showDialog 调用 getMyQrCode 时传入的值
         */
        fun onGetMyQrCodeSuccess(content: String, showDialog: Boolean)
    }
}
