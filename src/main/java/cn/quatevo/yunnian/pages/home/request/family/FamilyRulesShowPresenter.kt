/*
 * Loads the family rule list through FamilyModel and passes the view only the rules whose
 * hasContent flag is set. Every callback hands isRefresh back to the view, so the view can tell
 * which request the answer belongs to. A null result goes down the failure path as a no-data
 * error.
 */
package cn.quatevo.yunnian.pages.home.request.family

import cn.quatevo.yunnian.base.mvp.BasePresenter
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleMainRspDto
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 描述:家族规范展示
 */
class FamilyRulesShowPresenter(view: FamilyContract.RuleShowView) : BasePresenter<FamilyContract.RuleShowView>(view), FamilyContract.RuleShowPresenter {

    /**
     *  过滤掉没有明细的规范
     */
    private fun filterNoContentItem(list: List<FamilyRuleMainRspDto>): List<FamilyRuleMainRspDto> {
        val arrayList = ArrayList<FamilyRuleMainRspDto>()
        // Input order is kept. An empty input list, or one where no item has content, gives an
        // empty list, and that list still goes to the success callback.
        for (dto in list) {
            if (dto.hasContent) {
                arrayList.add(dto)
            }
        }
        return arrayList
    }

    override fun getRuleList(pageNum: Int, pageSize: Int, isRefresh: Boolean) {
        FamilyModel.getRuleList(pageNum, pageSize, object : RequestCallback<List<FamilyRuleMainRspDto>> {
            override fun onRequestStart(requestHandle: Disposable?) {
                super.onRequestStart(requestHandle)
            }

            override fun onSuccess(res: List<FamilyRuleMainRspDto>?) {
                res?.let {
                    view?.onGetFamilyRulesListSuccess(filterNoContentItem(res), isRefresh)
                } ?: run { onFailure(BaseError.noData()) }
            }

            override fun onFailure(error: BaseError) {
                view?.onGetFamilyRulesListFailure(error, isRefresh)
            }

            override fun onRequestFinish() {
                view?.onGetFamilyRulesListFinish(isRefresh)
            }
        })
    }
}
