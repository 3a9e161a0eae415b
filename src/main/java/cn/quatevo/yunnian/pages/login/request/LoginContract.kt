/*
 * Defines the login screen's presenter and view pair: the presenter starts three separate requests
 * (invite-code support, the identity-verification auth token and the verification login) and the
 * view receives each result. LoginPresenter reports a failed token request through
 * onFusionLoginFailure.
 */
package cn.quatevo.yunnian.pages.login.request

import cn.quatevo.yunnian.base.mvp.IPresenter
import cn.quatevo.yunnian.base.mvp.IView
import cn.quatevo.yunnian.bean.user.rsp.LoginRspDto
import cn.quatevo.yunnian.net.callback.BaseError

interface LoginContract {

    interface Presenter : IPresenter<View> {
        /**
         * 获取是否支持邀请码登录
         */
        fun getIsSupportInviteCodeLogin()

        /**
         * 获取身份核验的authToken
         */
        fun getFusionAuthToken(packageName: String, packageSign: String)

        /**
         * 身份核验登录
         */
        fun fusionLogin(verifyToken: String, inviteCode: String?)
    }

    /**
     * Invite-code support has no failure callback, so a failed lookup arrives as false.
     */
    interface View : IView {

        /**
         * 获取是否支持邀请码登录回调，请求失败时回调false
         */
        fun onGetIsSupportInviteCodeLoginSuccess(support: Boolean)

        /**
         * 获取authToken成功
         */
        fun onGetFusionAuthTokenSuccess(token: String)

        /**
         * 身份核验登录成功
         */
        fun onFusionLoginSuccess(dto: LoginRspDto)

        /**
         * 身份核验登录失败
         */
        fun onFusionLoginFailure(error: BaseError)
    }
}
