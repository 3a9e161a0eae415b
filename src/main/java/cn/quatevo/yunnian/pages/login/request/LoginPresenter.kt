/*
 * Passes each login request to one MineModel and relays the outcome to the attached view through
 * view?, so results are dropped while no view is attached. A success with a null payload, or a
 * blank token, is turned into a failure built by BaseError.newError(). Invite-code failures become
 * false, while token and login failures both go to onFusionLoginFailure.
 */
package cn.quatevo.yunnian.pages.login.request

import cn.quatevo.yunnian.base.mvp.BasePresenter
import cn.quatevo.yunnian.bean.user.rsp.LoginRspDto
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback
import cn.quatevo.yunnian.pages.home.request.MineModel

class LoginPresenter(view: LoginContract.View) : BasePresenter<LoginContract.View>(view), LoginContract.Presenter {

    private val model: MineModel = MineModel()

    override fun getIsSupportInviteCodeLogin() {
        model.getIsSupportInviteLogin(object: RequestCallback<Boolean>{
            override fun onFailure(error: BaseError) {
                view?.onGetIsSupportInviteCodeLoginSuccess(false)
            }
            override fun onSuccess(isSupported: Boolean?) {
                (isSupported?.let {
                    view?.onGetIsSupportInviteCodeLoginSuccess(it)
                }) ?: onFailure(BaseError.newError())
            }
        })
    }

    override fun getFusionAuthToken(packageName: String, packageSign: String) {
        model.getFusionAuthToken(
            GetFusionAuthTokenReqVo(
                platform = "Android",
                packageName = packageName,
                packageSign = packageSign,
                bundleId = null,
                durationSeconds = FUSION_TOKEN_DURATION_SECONDS
            ),
            object : RequestCallback<String> {
                override fun onFailure(error: BaseError) {
                    view?.onFusionLoginFailure(error)
                }

                override fun onSuccess(token: String?) {
                    (token?.takeIf { it.isNotBlank() }?.let {
                        view?.onGetFusionAuthTokenSuccess(it)
                    }) ?: onFailure(BaseError.newError())
                }
            }
        )
    }

    override fun fusionLogin(verifyToken: String, inviteCode: String?) {
        // The request leaves loginIp at its null default.
        model.fusionLogin(
            FusionLoginReqVo(verifyToken = verifyToken, inviteCode = inviteCode),
            object : RequestCallback<LoginRspDto> {
                override fun onFailure(error: BaseError) {
                    view?.onFusionLoginFailure(error)
                }

                override fun onSuccess(dto: LoginRspDto?) {
                    (dto?.let {
                        view?.onFusionLoginSuccess(it)
                    }) ?: onFailure(BaseError.newError())
                }
            }
        )
    }

    private companion object {
        /**
         * Token lifetime sent with every token request: 900 seconds, which is 15 minutes.
         */
        const val FUSION_TOKEN_DURATION_SECONDS = 900
    }
}
