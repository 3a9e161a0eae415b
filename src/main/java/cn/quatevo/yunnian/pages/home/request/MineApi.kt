/*
 * Retrofit service for the user-profile, real-name verification, fusion login, QR code and
 * invitation endpoints. Each method returns a cold Observable of BaseResponse, so nothing is sent
 * until it is subscribed, and the paths resolve against the Retrofit base URL.
 */
package cn.quatevo.yunnian.pages.home.request

import cn.quatevo.yunnian.bean.user.rsp.InviteUserInfoRspDto
import cn.quatevo.yunnian.bean.user.rsp.LoginRspDto
import cn.quatevo.yunnian.bean.user.rsp.RealnameVerifyRspDto
import cn.quatevo.yunnian.bean.user.rsp.UserInfoRspDto
import cn.quatevo.yunnian.net.callback.BaseResponse
import cn.quatevo.yunnian.pages.login.request.FusionLoginReqVo
import cn.quatevo.yunnian.pages.login.request.GetFusionAuthTokenReqVo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

interface MineApi {

    @GET("user/profile")
    fun getUserProfile(): Observable<BaseResponse<UserInfoRspDto>>

    @POST("realname/verify")
    fun realnameVerify(@Body reqVo: RealnameVerifyReqDto): Observable<BaseResponse<RealnameVerifyRspDto>>

    @POST("auth/fusion-auth/verify")
    fun fusionLogin(@Body reqVo: FusionLoginReqVo): Observable<BaseResponse<LoginRspDto>>

    @POST("auth/fusion-auth/token")
    fun getFusionAuthToken(@Body reqVo: GetFusionAuthTokenReqVo): Observable<BaseResponse<String>>

    @GET("relation/qrcode")
    fun getMyQrCodeContent(): Observable<BaseResponse<String>>

    @GET("user/support/invite")
    fun getSupportInviteLogin(): Observable<BaseResponse<Boolean>>

    /**
     * inviteCode is URL-encoded and appended as the inviteCode query parameter.
     */
    @GET("user/invite-info")
    fun getInviteUserInfo(@Query("inviteCode") inviteCode: String): Observable<BaseResponse<InviteUserInfoRspDto>>

}
