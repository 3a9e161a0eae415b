/*
 * Defines the MVP contract for the family member screens. The Presenter starts member requests and
 * converts server member data into node data for the tree view. The View receives one success or
 * failure callback for each kind of request. FamilyMemberPresenter implements the Presenter side
 * and reports each result to its attached View.
 */
package cn.quatevo.yunnian.pages.family.request

import cn.quatevo.yunnian.base.mvp.IPresenter
import cn.quatevo.yunnian.base.mvp.IView
import cn.quatevo.yunnian.bean.family.req.FamilyMemberAddReqVo
import cn.quatevo.yunnian.bean.family.rsp.FamilyMemberNodeRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyMemberRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyTreeNodeRspDto
import cn.quatevo.yunnian.net.callback.BaseError
import com.gyso.treeview.model.TreeModel

interface FamilyMemberContract {

    interface Presenter : IPresenter<View> {

        fun addMember(reqVo: FamilyMemberAddReqVo)

        fun deleteMember(id: Long)

        fun getMemberNodeList(id: Long)

        /**
         * Builds a new tree node from a single member, with selection cleared.
         */
        fun memberData2FamilyTreeRspDto(memberRspDto: FamilyMemberRspDto): FamilyTreeNodeRspDto

        /**
         * This overload copies the member fields into an existing node object in place and returns
         * that same object, so references already held to it see the update.
         */
        fun memberData2FamilyTreeRspDto(
            memberRspDto: FamilyMemberRspDto,
            rspDto: FamilyTreeNodeRspDto
        ): FamilyTreeNodeRspDto

        fun memberNode2FamilyTreeNode(rspDto: FamilyMemberNodeRspDto): FamilyTreeNodeRspDto

        /**
         * Builds a full TreeModel from a nested member node, using that node as the root and its
         * descendants as children.
         */
        fun memberNode2TreeModel(rspDto: FamilyMemberNodeRspDto): TreeModel<FamilyTreeNodeRspDto>

        fun saveAttachment(id: Long, url: String)

        fun updateMember(reqVo: FamilyMemberAddReqVo)
    }

    interface View : IView {

        fun onAddMemberFailure(error: BaseError)

        fun onAddMemberSuccess(dto: FamilyMemberRspDto)

        /**
         * The failure callback also receives the id, so the view can tell which deletion failed.
         */
        fun onDeleteMemberFailure(error: BaseError, id: Long)

        fun onDeleteMemberSuccess(id: Long)

        fun onGetMemberTreeNodeFailure(error: BaseError)

        /**
         * The view receives a ready-built TreeModel rather than the raw nested response.
         */
        fun onGetMemberTreeNodeSuccess(model: TreeModel<FamilyTreeNodeRspDto>)

        fun onSaveAttachmentFailure(error: BaseError)

        fun onSaveAttachmentSuccess()

        fun onUpdateMemberFailure(error: BaseError)

        fun onUpdateMemberSuccess(dto: FamilyMemberRspDto)
    }
}
