/*
 * Turns each VipApi call into a callback-style request by passing the Observable and the caller's
 * callback to BaseRequest.request. The service comes from BaseModel, which is built here for
 * VipApi.
 */
package cn.quatevo.yunnian.pages.order.request

import cn.quatevo.yunnian.base.mvp.BaseModel
import cn.quatevo.yunnian.bean.common.rsp.VipPlanRspDto
import cn.quatevo.yunnian.bean.pay.req.WeChatPayReqDto
import cn.quatevo.yunnian.bean.pay.rsp.PayResultRspDto
import cn.quatevo.yunnian.bean.pay.rsp.WeChatPayOrderRspDto
import cn.quatevo.yunnian.net.BaseRequest
import cn.quatevo.yunnian.net.callback.RequestCallback

/**
 * The class object tells BaseModel which API interface to supply as service.
 */
class VipModel : BaseModel<VipApi>(VipApi::class.java) {

    /**
     * 微信支付，创建订单
     */
    fun createWeChatPayOrder(
        reqVo: WeChatPayReqDto,
        callback: RequestCallback<WeChatPayOrderRspDto>
    ) {
        BaseRequest.request(service.createWeChatOrder(reqVo), callback)
    }

    /**
     * Loads the plan detail for the given id.
     */
    fun getVipDetail(id: Long, callback: RequestCallback<VipPlanRspDto>) {
        BaseRequest.request(service.detail(id), callback)
    }

    /** 微信支付，订单结果查询 */
    fun queryWeChatPayResult(
        orderNo: String,
        callback: RequestCallback<PayResultRspDto>
    ) {
        BaseRequest.request(
            service.queryWeChatPayResult(orderNo),
            callback
        )
    }
}
