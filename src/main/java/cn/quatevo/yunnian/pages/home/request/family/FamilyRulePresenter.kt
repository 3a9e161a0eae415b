/*
 * Drives the rule editing screen: each RulePresenter call goes through FamilyModel, and its
 * RequestCallback turns the reply into the matching RuleView callback. Every view call uses ?., so
 * a reply that arrives while view is null is dropped.
 */
package cn.quatevo.yunnian.pages.home.request.family

import cn.quatevo.yunnian.base.mvp.BasePresenter
import cn.quatevo.yunnian.bean.family.req.FamilyRuleAddReqVo
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleCategoryRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleContentRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleMainRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleModifyContentRspDto
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback
import cn.quatevo.yunnian.pages.home.request.family.FamilyContract.RulePresenter
import cn.quatevo.yunnian.pages.home.request.family.FamilyContract.RuleView
import java.util.Date

class FamilyRulePresenter constructor(view: RuleView) : BasePresenter<RuleView>(view),
    RulePresenter {

    override fun getRuleCategory(mainRspDto: FamilyRuleMainRspDto?, showEditFragment: Boolean) {
        FamilyModel.getRuleCategoryList(object : RequestCallback<List<FamilyRuleCategoryRspDto>> {

            override fun onSuccess(dto: List<FamilyRuleCategoryRspDto>?) {
                // A null list is treated as failure: onFailure runs with BaseError.noData(), so
                // the view still gets back mainRspDto and showEditFragment.
                dto?.let { view?.onGetCategoryListSuccess(dto, mainRspDto, showEditFragment) }
                    ?: onFailure(BaseError.noData())
            }

            override fun onFailure(error: BaseError) {
                view?.onGetCategoryListFailure(error, mainRspDto, showEditFragment)
            }
        })
    }

    override fun getRuleList(page: Int, size: Int, isRefresh: Boolean) {
        FamilyModel.getRuleList(page, size, object : RequestCallback<List<FamilyRuleMainRspDto>> {

            override fun onSuccess(dto: List<FamilyRuleMainRspDto>?) {
                dto?.let { view?.onGetRuleListSuccess(dto, isRefresh) } ?: onFailure(BaseError.noData())
            }

            override fun onFailure(error: BaseError) {
                view?.onGetRuleListFailure(error, isRefresh)
            }

            // This finish hook reports isRefresh through onGetRuleListFinish, unlike the add,
            // update and delete calls, which use the view's general onRequestFinish.
            override fun onRequestFinish() {
                view?.onGetRuleListFinish(isRefresh)
            }
        })
    }

    override fun addRule(reqVo: FamilyRuleAddReqVo, position: Int) {
        FamilyModel.addRule(reqVo, object : RequestCallback<FamilyRuleModifyContentRspDto> {

            override fun onSuccess(dto: FamilyRuleModifyContentRspDto?) {
                dto?.let {
                    // The reply carries only id and content, so the timestamp is the device's
                    // current time when the reply arrives, not a server value. A null reply
                    // becomes BaseError.newError() rather than noData.
                    view?.onAddRuleSuccess(FamilyRuleContentRspDto(it.id, it.content, Date()), position)
                } ?: onFailure(BaseError.newError())
            }

            override fun onFailure(error: BaseError) {
                view?.onAddRuleFailure(error, position)
            }

            override fun onRequestFinish() {
                view?.onRequestFinish()
            }
        })
    }

    override fun updateRule(reqVo: FamilyRuleAddReqVo, position: Int) {
        FamilyModel.updateRule(reqVo, object : RequestCallback<Unit> {

            override fun onSuccess(dto: Unit?) {
                // The update reply has no body, so the rule shown is rebuilt from the request's id
                // and content with the current time; FamilyModel.updateRule already required the
                // id to be non-null.
                view?.onUpdateRuleSuccess(FamilyRuleContentRspDto(reqVo.id!!, reqVo.content, Date()), position)
            }

            override fun onFailure(error: BaseError) {
                view?.onUpdateRuleFailure(error, position)
            }

            override fun onRequestFinish() {
                view?.onRequestFinish()
            }
        })
    }

    override fun deleteRule(id: Int, position: Int) {
        FamilyModel.deleteRule(id, object : RequestCallback<Unit> {

            override fun onSuccess(dto: Unit?) {
                // Only position is reported, so the view must already know which rule sits at that
                // position.
                view?.onDeleteRuleSuccess(position)
            }

            override fun onFailure(error: BaseError) {
                view?.onDeleteRuleFailure(error, position)
            }

            override fun onRequestFinish() {
                view?.onRequestFinish()
            }

        })
    }
}
