/*
 * Sends three family-tree requests to FamilyModel and reports each outcome to the TreeView:
 * creating a tree, fetching a page of trees, and attaching a PDF URL to a tree. Each request maps
 * its callbacks to a success, a failure and a finish method on the view. A null create or list
 * result becomes a failure, so on those two success paths the view only ever gets non-null data.
 */
package cn.quatevo.yunnian.pages.home.request.family

import cn.quatevo.yunnian.base.mvp.BasePresenter
import cn.quatevo.yunnian.bean.common.rsp.PageInfoRspDto
import cn.quatevo.yunnian.bean.family.req.TreeCreateReqVo
import cn.quatevo.yunnian.bean.family.rsp.FamilyTreeRspDto
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 描述:家谱
 *
 */
class FamilyTreePresenter(view: FamilyContract.TreeView) : BasePresenter<FamilyContract.TreeView>(view), FamilyContract.TreePresenter {


    /*********************************  家族树（家谱） *********************************/

    override fun createFamilyTree(reqVo: TreeCreateReqVo) {
        FamilyModel.createFamilyTree(reqVo, object : RequestCallback<FamilyTreeRspDto> {
            override fun onRequestStart(requestHandle: Disposable?) {
                super.onRequestStart(requestHandle)
            }

            override fun onSuccess(dto: FamilyTreeRspDto?) {
                dto?.let {
                    // A null response counts as a failed create. It is reported through this
                    // callback's own onFailure with code 500 and the message that creation failed.
                    view?.onCreateFamilyTreeSuccess(it)
                } ?: run { onFailure(BaseError(500, "创建失败")) }
            }

            override fun onFailure(error: BaseError) {
                view?.onCreateFamilyTreeFailure(error)
            }

            override fun onRequestFinish() {
                view?.onCreateFamilyTreeFinish()
            }
        })
    }

    override fun getFamilyTreeList(pageNum: Int, pageSize: Int, isRefresh: Boolean) {
        FamilyModel.requestFamilyTreeList(pageNum, pageSize, object : RequestCallback<PageInfoRspDto<FamilyTreeRspDto>> {
            override fun onRequestStart(requestHandle: Disposable?) {
                super.onRequestStart(requestHandle)
            }

            override fun onSuccess(dto: PageInfoRspDto<FamilyTreeRspDto>?) {
                dto?.let {
                    // The whole page wrapper goes to the view unchanged, and isRefresh is passed
                    // back as received.
                    view?.onGetFamilyTreeListSuccess(dto, isRefresh)
                } ?: run { onFailure(BaseError.noData()) }
            }

            override fun onFailure(error: BaseError) {
                view?.onGetFamilyTreeListFailure(error, isRefresh)
            }

            override fun onRequestFinish() {
                view?.onGetFamilyTreeListFinish(isRefresh)
            }
        })
    }

    override fun updateFamilyTreePdf(familyTreeId: Long, pdfUrl: String) {
        FamilyModel.updateFamilyTreePdf(familyTreeId, pdfUrl, object : RequestCallback<Unit> {
            override fun onRequestStart(requestHandle: Disposable?) {
                super.onRequestStart(requestHandle)
            }

            override fun onSuccess(dto: Unit?) {
                // The Unit payload is not checked, so success is reported even when the payload is
                // null.
                view?.onUpdateFamilyTreePdfSuccess()
            }

            override fun onFailure(error: BaseError) {
                view?.onUpdateFamilyTreePdfFailure(error)
            }

            override fun onRequestFinish() {
                view?.onUpdateFamilyTreePdfFinish()
            }
        })
    }
}
