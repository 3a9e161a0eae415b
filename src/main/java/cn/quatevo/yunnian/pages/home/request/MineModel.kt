/*
 * Supplies the data behind the mine page and related invite and login flows. Each network method
 * builds a call from the inherited service, typed by MineApi. It passes that call with the
 * caller's RequestCallback to BaseRequest.request. Only authName builds its own request object.
 * getServiceList makes no network call and answers from a fixed in-memory list.
 */
package cn.quatevo.yunnian.pages.home.request

import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.mvp.BaseModel
import cn.quatevo.yunnian.bean.user.rsp.InviteUserInfoRspDto
import cn.quatevo.yunnian.bean.user.rsp.LoginRspDto
import cn.quatevo.yunnian.bean.user.rsp.RealnameVerifyRspDto
import cn.quatevo.yunnian.bean.user.rsp.ServiceItemRspDto
import cn.quatevo.yunnian.bean.user.rsp.UserInfoRspDto
import cn.quatevo.yunnian.net.BaseRequest
import cn.quatevo.yunnian.net.callback.RequestCallback
import cn.quatevo.yunnian.pages.login.request.FusionLoginReqVo
import cn.quatevo.yunnian.pages.login.request.GetFusionAuthTokenReqVo

/**
 * 统一管理模型类
 */
class MineModel : BaseModel<MineApi>(MineApi::class.java) {

    /**
     * 获取用户信息
     */
    fun getUserProfile(callback: RequestCallback<UserInfoRspDto>) {
        BaseRequest.request(service.getUserProfile(), callback)
    }

    /**
     * 实名认证
     */
    fun authName(userId: Long, realName: String, idCard: String, callback: RequestCallback<RealnameVerifyRspDto>) {
        // Packs the three arguments into one request body, in the same order as the parameters.
        val reqDto = RealnameVerifyReqDto(userId, realName, idCard)
        BaseRequest.request(service.realnameVerify(reqDto), callback)
    }

    /**
     * 获取二维码内容
     */
    fun getMyQrCodeContent(callback: RequestCallback<String>) {
        BaseRequest.request(service.getMyQrCodeContent(), callback)
    }

    /**
     * 是否支持邀请码登录
     */
    fun getIsSupportInviteLogin(callback: RequestCallback<Boolean>) {
        BaseRequest.request(service.getSupportInviteLogin(), callback)
    }

    /**
     * 根据邀请码获取邀请人信息
     */
    fun getInviteUserInfo(inviteCode: String, callback: RequestCallback<InviteUserInfoRspDto>) {
        // The invite code is passed straight through, with no check for an empty or blank value
        // here.
        BaseRequest.request(service.getInviteUserInfo(inviteCode), callback)
    }

    /**
     * Fusion 登录
     */
    fun fusionLogin(reqVo: FusionLoginReqVo, callback: RequestCallback<LoginRspDto>) {
        BaseRequest.request(service.fusionLogin(reqVo), callback)
    }

    /**
     * 获取 Fusion auth token
     */
    fun getFusionAuthToken(request: GetFusionAuthTokenReqVo, callback: RequestCallback<String>) {
        BaseRequest.request(service.getFusionAuthToken(request), callback)
    }

    /**
     * 获取服务列表（使用硬编码）
     */
    fun getServiceList(callback: RequestCallback<List<ServiceItemRspDto>>) {
        // Two fixed entries, each with a drawable icon, a label string resource, a page path, a
        // black icon colour and loginFirst set to true.
        val services = arrayOf(
            ServiceItemRspDto(
                R.drawable.ic_invite,
                R.string.invite,
                linkUrl = "/pages/invite/invite",
                iconColor = R.color.black,
                loginFirst = true
            ),
            ServiceItemRspDto(
                R.drawable.ic_relation,
                R.string.my_relation,
                linkUrl = "pages/friendList/friendList",
                iconColor = R.color.black,
                loginFirst = true
            )
        )
        // Copies the array into a mutable ArrayList and calls onSuccess synchronously, before this
        // method returns. onFailure is never called from here.
        callback.onSuccess(arrayListOf(*services))
    }
}
