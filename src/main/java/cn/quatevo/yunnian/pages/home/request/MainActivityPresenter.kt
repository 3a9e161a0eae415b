/*
 * Runs the main screen's four requests: app version, unread message count, user profile and the
 * app-catch report. Each method builds its own anonymous RequestCallback that forwards to the
 * MainView, and the ?. calls are skipped while view is null. Failure handling differs by request:
 * version and unread-count errors reach the view, while profile and report failures produce no
 * callback. A null version body becomes a noData failure, and a null profile body is dropped
 * without any callback.
 */
package cn.quatevo.yunnian.pages.home.request

import cn.quatevo.yunnian.base.mvp.BasePresenter
import cn.quatevo.yunnian.bean.common.req.AppCatchReqVo
import cn.quatevo.yunnian.bean.common.rsp.AppVersionRspDto
import cn.quatevo.yunnian.bean.user.rsp.UserInfoRspDto
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback

class MainActivityPresenter(view: MainContract.MainView) : BasePresenter<MainContract.MainView>(view), MainContract.MainPresenter {
    override fun getAppVersion() {
        MainModel.getAppVersion(object : RequestCallback<AppVersionRspDto> {
            override fun onFailure(error: BaseError) {
                view?.onGetAppVersionFailure(error)
            }

            override fun onSuccess(dto: AppVersionRspDto?) {
                dto?.let {
                    view?.onGetAppVersionSuccess(it)
                } ?: onFailure(BaseError.noData())
            }

        })
    }

    override fun getUnreadMessageCount() {
        MainModel.getUnreadMessageCount(object : RequestCallback<Map<String, Int>> {
            override fun onFailure(error: BaseError) {
                view?.onGetUnreadMessageCountFailure(error)
            }

            override fun onSuccess(dto: Map<String, Int>?) {
                // A missing map or a missing "unreadCount" key both give 0. For example,
                // {"unreadCount": 3} shows 3 and a null body shows 0.
                view?.onGetUnreadMessageCountSuccess(dto?.get("unreadCount") ?: 0)
            }

        })
    }

    override fun getUserProfile() {
        // A new MineModel instance is built for each call, while MainModel is used without being
        // constructed.
        MineModel().getUserProfile(object : RequestCallback<UserInfoRspDto> {
            // When the profile request fails, the view gets no callback.
            override fun onFailure(error: BaseError) {

            }

            override fun onSuccess(dto: UserInfoRspDto?) {
                dto?.let {
                    view?.onGetUserProfileSuccess(dto)
                }
            }
        })
    }

    override fun reportAppCatch(reqVo: AppCatchReqVo) {
        MainModel.reportAppCatch(reqVo, object : RequestCallback<Unit> {
            // When the report fails, the view gets no callback.
            override fun onFailure(error: BaseError) {

            }

            // The body is Unit?, so success is reported whether or not a body came back.
            override fun onSuccess(dto: Unit?) {
                view?.onReportAppCatchSuccess()
            }
        })
    }
}
