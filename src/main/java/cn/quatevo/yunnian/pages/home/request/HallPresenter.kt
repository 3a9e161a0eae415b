/*
 * Loads one page of memorial halls of the requested type through MainModel and reports the outcome
 * to the HallView. The same isRefresh and type values come back in every callback, so the view can
 * tell which list and which load mode a result belongs to. A success with a null body is turned
 * into a noData failure, so the view never gets a null page.
 */
package cn.quatevo.yunnian.pages.home.request

import cn.quatevo.yunnian.base.mvp.BasePresenter
import cn.quatevo.yunnian.bean.common.ems.HallTypeEnums
import cn.quatevo.yunnian.bean.common.rsp.PageInfoRspDto
import cn.quatevo.yunnian.bean.user.rsp.MemorialHallRspDto
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback

class HallPresenter(view: MainContract.HallView)
    : BasePresenter<MainContract.HallView>(view), MainContract.HallPresenter {
    override fun getHallList(page: Int, size: Int, type: HallTypeEnums, isRefresh: Boolean) {
        MainModel.getMemorialHall(page, size, type, object : RequestCallback<PageInfoRspDto<MemorialHallRspDto>> {
            override fun onFailure(error: BaseError) {
                view?.onGetMemorialHallPublicFailure(error, isRefresh, type)
            }

            // Passes the end-of-request signal to the view with the same isRefresh and type pair,
            // separately from the success or failure result.
            override fun onRequestFinish() {
                view?.onGetMemorialHallFinish(isRefresh, type)
            }

            override fun onSuccess(dto: PageInfoRspDto<MemorialHallRspDto>?) {
                // A null body is sent through this callback's own onFailure, so the view gets
                // onGetMemorialHallPublicFailure with BaseError.noData().
                dto?.let {
                    view?.onGetMemorialHallPublicSuccess(it, isRefresh, type)
                } ?: onFailure(BaseError.noData())
            }
        })
    }
}
