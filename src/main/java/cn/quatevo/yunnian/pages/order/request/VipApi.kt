/*
 * Declares the Retrofit endpoints for a VIP plan: fetching its detail by id, creating an app order
 * from a WeChat pay request, and looking up an order's result by its order number.
 */
package cn.quatevo.yunnian.pages.order.request

import cn.quatevo.yunnian.bean.common.rsp.VipPlanRspDto
import cn.quatevo.yunnian.bean.pay.req.WeChatPayReqDto
import cn.quatevo.yunnian.bean.pay.rsp.PayResultRspDto
import cn.quatevo.yunnian.bean.pay.rsp.WeChatPayOrderRspDto
import cn.quatevo.yunnian.net.callback.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Observable

/**
 * Each call returns an Observable wrapping a BaseResponse of the payload.
 */
interface VipApi {

    /**
     * The id argument fills the {id} segment of the path.
     */
    @GET("vip/detail/{id}")
    fun detail(@Path("id") id: Long): Observable<BaseResponse<VipPlanRspDto>>

    /**
     * reqVo is sent as the request body.
     */
    @POST("vip/create-app-order")
    fun createWeChatOrder(@Body reqVo: WeChatPayReqDto): Observable<BaseResponse<WeChatPayOrderRspDto>>


    /**
     * 微信支付，订单结果查询
     */
    @GET("vip/order/{orderNo}")
    fun queryWeChatPayResult(@Path("orderNo") orderNo: String): Observable<BaseResponse<PayResultRspDto>>
}
