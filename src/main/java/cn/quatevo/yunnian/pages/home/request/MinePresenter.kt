/*
 * Turns the model's callbacks into view updates for the mine page. It holds its own MineModel and
 * writes every result through the nullable view, so no update is made while the view is absent.
 * Each action maps a failure differently: a null profile, an auth result of (false, false), or an
 * empty service list.
 */
package cn.quatevo.yunnian.pages.home.request

import cn.quatevo.yunnian.base.mvp.BasePresenter
import cn.quatevo.yunnian.bean.user.rsp.RealnameVerifyRspDto
import cn.quatevo.yunnian.bean.user.rsp.ServiceItemRspDto
import cn.quatevo.yunnian.bean.user.rsp.UserInfoRspDto
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback

/**
 * 统一管理控制类
 */
class MinePresenter(view: MineContract.View) : BasePresenter<MineContract.View>(view),
    MineContract.Presenter {
    
    private val model: MineModel = MineModel()

    override fun getUserProfile() {
        model.getUserProfile(object : RequestCallback<UserInfoRspDto> {
            override fun onSuccess(profile: UserInfoRspDto?) {
                // A successful but null profile leaves the view un-notified, whereas a failure
                // reports null.
                profile?.let {
                    view?.onProfileLoaded(it)
                }
            }

            override fun onFailure(error: BaseError) {
                view?.onProfileLoaded(null)
            }
        })
    }

    override fun authName(userId: Long, realName: String, idCard: String) {
        model.authName(userId, realName, idCard, object : RequestCallback<RealnameVerifyRspDto> {
            // submitted is true for any answer from the server. For example, a null result gives
            // (false, true), and result.passed = true gives (true, true).
            override fun onSuccess(result: RealnameVerifyRspDto?) {
                if (result != null) {
                    view?.onAuthNameResult(result.passed, true)
                } else {
                    view?.onAuthNameResult(false, true)
                }
            }

            override fun onFailure(error: BaseError) {
                // The error is reported first. The auth result (false, false) then tells the view
                // that nothing was submitted.
                view?.onRequestError(error)
                view?.onAuthNameResult(false, false)
            }
        })
    }

    override fun getServiceList() {
        model.getServiceList(object : RequestCallback<List<ServiceItemRspDto>> {
            override fun onSuccess(data: List<ServiceItemRspDto>?) {
                view?.onGetServiceListSuccess(data ?: arrayListOf())
            }

            override fun onFailure(error: BaseError) {
                // 获取服务列表失败，返回空列表
                view?.onGetServiceListSuccess(arrayListOf())
            }
        })
    }

    override fun getMyQrCode(showDialog: Boolean) {
        model.getMyQrCodeContent(object : RequestCallback<String> {
            override fun onSuccess(content: String?) {
                // A null content is dropped, so the view gets no callback for this call.
                content?.let { view?.onGetMyQrCodeSuccess(it, showDialog) }
            }

            override fun onFailure(error: BaseError) {
            }
        })
    }
}
