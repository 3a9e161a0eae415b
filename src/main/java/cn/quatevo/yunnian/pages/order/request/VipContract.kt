/*
 * Pairs each presenter request with a success and failure callback on the view, so that every
 * request ends in exactly one of its two callbacks.
 */
package cn.quatevo.yunnian.pages.order.request

import cn.quatevo.yunnian.base.mvp.IPresenter
import cn.quatevo.yunnian.base.mvp.IView
import cn.quatevo.yunnian.bean.common.rsp.VipPlanRspDto
import cn.quatevo.yunnian.bean.pay.req.WeChatPayReqDto
import cn.quatevo.yunnian.bean.pay.rsp.PayResultRspDto
import cn.quatevo.yunnian.bean.pay.rsp.WeChatPayOrderRspDto
import cn.quatevo.yunnian.net.callback.BaseError

interface VipContract {
    interface View : IView {
        fun onGetVipDetailSuccess(dto: VipPlanRspDto)
        fun onGetVipDetailFailure(error: BaseError)

        fun onCreateVipOrderSuccess(dto: WeChatPayOrderRspDto)
        fun onCreateVipOrderFailure(error: BaseError)

        /**
         * The orderNo and times given to queryPayResult come back unchanged, so a result can be
         * matched to its order and attempt count.
         */
        fun onQueryPayResultSuccess(dto: PayResultRspDto, orderNo: String, times: Int)
        fun onQueryPayResultFailure(error: BaseError, orderNo: String, times: Int)
    }

    interface Presenter : IPresenter<View> {
        fun getVipDetail(id: Long)
        fun createVipOrder(reqVo: WeChatPayReqDto)

        /**
         * times is not sent to the server; it is only carried through to the callbacks.
         */
        fun queryPayResult(orderNo: String, times: Int)
    }
}
