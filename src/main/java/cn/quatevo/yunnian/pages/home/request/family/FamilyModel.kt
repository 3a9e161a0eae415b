/*
 * Wraps each FamilyApi call in BaseRequest.request, so presenters receive results through a
 * RequestCallback instead of handling Observables themselves. FamilyModel is a single shared
 * object, and its service comes from BaseModel, which is built from the FamilyApi interface.
 */
package cn.quatevo.yunnian.pages.home.request.family

import cn.quatevo.yunnian.base.mvp.BaseModel
import cn.quatevo.yunnian.bean.common.rsp.PageInfoRspDto
import cn.quatevo.yunnian.bean.family.req.FamilyRuleAddReqVo
import cn.quatevo.yunnian.bean.family.req.TreeCreateReqVo
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleCategoryRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleMainRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleModifyContentRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyTreeRspDto
import cn.quatevo.yunnian.net.BaseRequest
import cn.quatevo.yunnian.net.callback.RequestCallback

object FamilyModel : BaseModel<FamilyApi>(FamilyApi::class.java) {
    fun getRuleCategoryList(callback: RequestCallback<List<FamilyRuleCategoryRspDto>>) {
        BaseRequest.request(service.getRuleCategoryList(), callback)
    }

    fun getRuleList(page: Int, size: Int, callback: RequestCallback<List<FamilyRuleMainRspDto>>) {
        BaseRequest.request(service.getRuleList(), callback)
    }

    fun addRule(reqVo: FamilyRuleAddReqVo, callback: RequestCallback<FamilyRuleModifyContentRspDto>) {
        BaseRequest.request(service.addRule(reqVo), callback)
    }

    fun updateRule(reqVo: FamilyRuleAddReqVo, callback: RequestCallback<Unit>) {
        // reqVo.id must be non-null, because the !! throws NullPointerException before any request
        // is made; the same id is used both in the path and inside the body.
        BaseRequest.request(service.updateRule(reqVo.id!!, reqVo), callback)
    }

    fun deleteRule(id: Int, callback: RequestCallback<Unit>) {
        BaseRequest.request(service.deleteRule(id), callback)
    }

    fun requestFamilyTreeList(page: Int, size: Int, callback: RequestCallback<PageInfoRspDto<FamilyTreeRspDto>>) {
        // page and size go straight into the query string, and the callback receives the whole
        // PageInfoRspDto page.
        BaseRequest.request(service.getTreeList(page, size), callback)
    }

    fun createFamilyTree(reqVo: TreeCreateReqVo, callback: RequestCallback<FamilyTreeRspDto>) {
        BaseRequest.request(service.create(reqVo), callback)
    }

    /**
     * pdfUrl is sent as the body of the POST for the given treeId, and the callback receives Unit
     * on success.
     */
    fun updateFamilyTreePdf(treeId: Long, pdfUrl: String, callback: RequestCallback<Unit>) {
        BaseRequest.request(service.saveTreePdf(treeId, pdfUrl), callback)
    }
}
