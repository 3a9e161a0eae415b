/*
 * Defines the MVP contracts for three family screens: editing rules, listing and creating trees,
 * and showing rules read-only. Each presenter method starts one request and reports back through
 * the paired view's success and failure callbacks, and several also have a finish callback. Values
 * the caller passes in, such as position, isRefresh, mainRspDto and showEditFragment, come back
 * unchanged in those callbacks. That lets the view match each reply to the item or action that
 * started it.
 */
package cn.quatevo.yunnian.pages.home.request.family

import cn.quatevo.yunnian.base.mvp.IPresenter
import cn.quatevo.yunnian.base.mvp.IView
import cn.quatevo.yunnian.bean.common.rsp.PageInfoRspDto
import cn.quatevo.yunnian.bean.family.req.TreeCreateReqVo
import cn.quatevo.yunnian.bean.family.req.FamilyRuleAddReqVo
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleCategoryRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleContentRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleMainRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyTreeRspDto
import cn.quatevo.yunnian.net.callback.BaseError

interface FamilyContract {
    interface RuleView : IView {
        /**
         * mainRspDto and showEditFragment are the same values given to getRuleCategory, returned
         * so the view can carry on with the action it started with them.
         */
        fun onGetCategoryListSuccess(
            categories: List<FamilyRuleCategoryRspDto>,
            mainRspDto: FamilyRuleMainRspDto?,
            showEditFragment: Boolean
        )

        fun onGetCategoryListFailure(
            error: BaseError,
            mainRspDto: FamilyRuleMainRspDto?,
            showEditFragment: Boolean
        )

        fun onGetRuleListSuccess(rules: List<FamilyRuleMainRspDto>, isRefresh: Boolean)

        fun onGetRuleListFailure(error: BaseError, isRefresh: Boolean)

        fun onGetRuleListFinish(isRefresh: Boolean)

        /**
         * position is the value the caller passed to addRule, echoed back to tie the reply to that
         * item; the update and delete callbacks below do the same.
         */
        fun onAddRuleSuccess(rule: FamilyRuleContentRspDto, position: Int)

        fun onAddRuleFailure(error: BaseError, position: Int)

        fun onUpdateRuleSuccess(rule: FamilyRuleContentRspDto, position: Int)

        fun onUpdateRuleFailure(error: BaseError, position: Int)

        fun onDeleteRuleSuccess(position: Int)

        fun onDeleteRuleFailure(error: BaseError, position: Int)
    }

    interface RulePresenter : IPresenter<RuleView> {
        fun getRuleCategory(mainRspDto: FamilyRuleMainRspDto?, showEditFragment: Boolean)

        /**
         * The defaults of page 1 and size 20 apply to callers using this interface; Kotlin
         * overrides inherit them and cannot restate them.
         */
        fun getRuleList(page: Int = 1, size: Int = 20, isRefresh: Boolean)

        fun addRule(reqVo: FamilyRuleAddReqVo, position: Int)

        fun updateRule(reqVo: FamilyRuleAddReqVo, position: Int)

        fun deleteRule(id: Int, position: Int)
    }

    interface TreeView : IView {
        fun onGetFamilyTreeListSuccess(page: PageInfoRspDto<FamilyTreeRspDto>, isRefresh: Boolean)

        fun onGetFamilyTreeListFailure(error: BaseError, isRefresh: Boolean)

        fun onGetFamilyTreeListFinish(isRefresh: Boolean)

        fun onCreateFamilyTreeSuccess(tree: FamilyTreeRspDto)

        fun onCreateFamilyTreeFailure(error: BaseError)

        fun onCreateFamilyTreeFinish()

        fun onUpdateFamilyTreePdfSuccess()

        fun onUpdateFamilyTreePdfFailure(error: BaseError)

        fun onUpdateFamilyTreePdfFinish()
    }

    interface TreePresenter : IPresenter<TreeView> {
        fun getFamilyTreeList(page: Int, size: Int, isRefresh: Boolean)

        fun createFamilyTree(reqVo: TreeCreateReqVo)

        fun updateFamilyTreePdf(treeId: Long, pdfUrl: String)
    }

    interface RuleShowView : IView {
        fun onGetFamilyRulesListSuccess(rules: List<FamilyRuleMainRspDto>, isRefresh: Boolean)

        fun onGetFamilyRulesListFailure(e: BaseError, isRefresh: Boolean)

        fun onGetFamilyRulesListFinish(isRefresh: Boolean)
    }

    /**
     * The same page and size defaults as RulePresenter.getRuleList apply here, with isRefresh
     * coming back in every RuleShowView callback.
     */
    interface RuleShowPresenter : IPresenter<RuleShowView> {
        fun getRuleList(page: Int = 1, size: Int = 20, isRefresh: Boolean)
    }
}
