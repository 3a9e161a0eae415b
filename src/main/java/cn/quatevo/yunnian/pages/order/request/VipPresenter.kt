/*
 * Implements the VIP contract by calling VipModel and routing each callback to the matching view
 * method. A success with a null payload is turned into a failure, so the view gets either a
 * non-null dto or an error. Every view call goes through view?, so a null view makes the result be
 * dropped.
 */
package cn.quatevo.yunnian.pages.order.request

import cn.quatevo.yunnian.base.mvp.BasePresenter
import cn.quatevo.yunnian.bean.common.rsp.VipPlanRspDto
import cn.quatevo.yunnian.bean.pay.req.WeChatPayReqDto
import cn.quatevo.yunnian.bean.pay.rsp.PayResultRspDto
import cn.quatevo.yunnian.bean.pay.rsp.WeChatPayOrderRspDto
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback

class VipPresenter(view: VipContract.View) : BasePresenter<VipContract.View>(view),
    VipContract.Presenter {

    /**
     * Each presenter creates its own model.
     */
    private val vipModel: VipModel = VipModel()

    override fun createVipOrder(reqVo: WeChatPayReqDto) {

        vipModel.createWeChatPayOrder(reqVo,
            object : RequestCallback<WeChatPayOrderRspDto> {
                override fun onSuccess(dto: WeChatPayOrderRspDto?) {
                    dto?.let {
                        view?.onCreateVipOrderSuccess(dto)
                    } ?: let {
                        // Calls this callback's own onFailure, so a missing payload reaches the
                        // view through the same path as a network error.
                        onFailure(BaseError.newError())
                    }
                }

                override fun onFailure(error: BaseError) {
                    view?.onCreateVipOrderFailure(error)
                }
            })
    }

    /**
     * times is only passed back to the view, never to the model.
     */
    override fun queryPayResult(orderNo: String, times: Int) {

        vipModel.queryWeChatPayResult(orderNo,
            object : RequestCallback<PayResultRspDto> {
                override fun onSuccess(dto: PayResultRspDto?) {
                    dto?.let {
                        view?.onQueryPayResultSuccess(dto, orderNo, times)
                    } ?: let {
                        onFailure(BaseError.newError())
                    }
                }

                override fun onFailure(error: BaseError) {
                    view?.onQueryPayResultFailure(error, orderNo, times)
                }
            })
    }

    override fun getVipDetail(id: Long) {

        vipModel.getVipDetail(id, object : RequestCallback<VipPlanRspDto> {
            override fun onSuccess(dto: VipPlanRspDto?) {
                dto?.let {
                    view?.onGetVipDetailSuccess(dto)
                } ?: let {
                    // Unlike the order calls, a missing detail payload is reported with
                    // BaseError.noData().
                    onFailure(BaseError.noData())
                }
            }

            override fun onFailure(error: BaseError) {
                view?.onGetVipDetailFailure(error)
            }
        })
    }
}
