package cn.quatevo.yunnian.pages.home.request

import cn.quatevo.yunnian.bean.user.rsp.InviteUserInfoRspDto
import cn.quatevo.yunnian.bean.user.rsp.LoginRspDto
import cn.quatevo.yunnian.bean.user.rsp.RealnameVerifyRspDto
import cn.quatevo.yunnian.bean.user.rsp.UserInfoRspDto
import cn.quatevo.yunnian.net.callback.BaseResponse
import cn.quatevo.yunnian.pages.login.request.FusionLoginReqVo
import cn.quatevo.yunnian.pages.login.request.GetFusionAuthTokenReqVo
import o3.a_2
import o3.f_2
import o3.o
import o3.t_2
import u1.i_2

/**
 * Every endpoint returns its payload inside BaseResponse. The token and QR code calls carry a bare
 * String, and the invite check a bare Boolean.
 */
interface MineApi {

    @f_2("user/profile")
    fun getUserProfile(): i_2<BaseResponse<UserInfoRspDto>>

    @o("realname/verify")
    fun realnameVerify(@a_2 reqVo: RealnameVerifyReqDto): i_2<BaseResponse<RealnameVerifyRspDto>>

    @o("auth/fusion-auth/verify")
    fun fusionLogin(@a_2 reqVo: FusionLoginReqVo): i_2<BaseResponse<LoginRspDto>>

    @o("auth/fusion-auth/token")
    fun getFusionAuthToken(@a_2 reqVo: GetFusionAuthTokenReqVo): i_2<BaseResponse<String>>

    @f_2("relation/qrcode")
    fun getMyQrCodeContent(): i_2<BaseResponse<String>>

    @f_2("user/support/invite")
    fun getSupportInviteLogin(): i_2<BaseResponse<Boolean>>

    @f_2("user/invite-info")
    fun getInviteUserInfo(@t_2("inviteCode") inviteCode: String): i_2<BaseResponse<InviteUserInfoRspDto>>

}
