/*
 * Drives family member requests for a View. Each public action calls FamilyMemberModal with an
 * anonymous RequestCallback that forwards the outcome to the matching View callback. For add,
 * update and tree fetch, a null response body or a detached view is turned into a failure through
 * BaseError.newError(). Delete and attachment success only need the view. Fetched member trees are
 * converted recursively into a TreeModel of FamilyTreeNodeRspDto nodes for the tree view library.
 */
package cn.quatevo.yunnian.pages.family.request

import cn.quatevo.yunnian.base.mvp.BasePresenter
import cn.quatevo.yunnian.bean.family.req.FamilyMemberAddReqVo
import cn.quatevo.yunnian.bean.family.rsp.FamilyMemberNodeRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyMemberRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyTreeNodeRspDto
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback
import com.gyso.treeview.model.NodeModel
import com.gyso.treeview.model.TreeModel

class FamilyMemberPresenter(view: FamilyMemberContract.View) :
    BasePresenter<FamilyMemberContract.View>(view), FamilyMemberContract.Presenter {

    /**
     * A single model instance is reused for every request this presenter makes.
     */
    private val modal = FamilyMemberModal()

    // Adds the member's children under the given node, then recurses into each child
    private fun buildChildren(
        treeModel: TreeModel<FamilyTreeNodeRspDto>,
        parent: NodeModel<FamilyTreeNodeRspDto>,
        memberNode: FamilyMemberNodeRspDto,
    ) {
        val childList = memberNode.children?.map {
            NodeModel(memberNode2FamilyTreeNode(it))
        } ?: emptyList()
        // Leaf members stop the recursion here, so addNode is never called with an empty child
        // array.
        if (childList.isEmpty()) return
        treeModel.addNode(parent, *childList.toTypedArray())
        // The second pass walks the same children list, so each server child pairs with the
        // NodeModel created at the same index. For example, children [A, B] give nodes [nA, nB],
        // and B's own children are added under nB.
        memberNode.children?.forEachIndexed { index, node ->
            buildChildren(treeModel, childList[index], node)
        }
    }

    override fun addMember(reqVo: FamilyMemberAddReqVo) {
        modal.addMember(reqVo, object : RequestCallback<FamilyMemberRspDto> {
            override fun onFailure(error: BaseError) {
                view?.onAddMemberFailure(error)
            }

            override fun onSuccess(dto: FamilyMemberRspDto?) {
                // A successful response with no body is reported as a generic failure rather than
                // as a success.
                val data = dto ?: let {
                    onFailure(BaseError.newError())
                    return
                }
                // If the view has detached, onFailure still runs, but its view?. call does
                // nothing, so the result is dropped without notice.
                val attachedView = view ?: let {
                    onFailure(BaseError.newError())
                    return
                }
                attachedView.onAddMemberSuccess(data)
            }
        })
    }

    override fun deleteMember(id: Long) {
        modal.deleteMember(id, object : RequestCallback<Unit> {
            override fun onFailure(error: BaseError) {
                view?.onDeleteMemberFailure(error, id)
            }

            // Any delete response body is ignored; only the id passed in is echoed back to the
            // view.
            override fun onSuccess(dto: Unit?) {
                view?.onDeleteMemberSuccess(id)
            }
        })
    }

    override fun getMemberNodeList(id: Long) {
        modal.getMemberNodeList(id, object : RequestCallback<FamilyMemberNodeRspDto> {
            override fun onFailure(error: BaseError) {
                view?.onGetMemberTreeNodeFailure(error)
            }

            override fun onSuccess(dto: FamilyMemberNodeRspDto?) {
                val data = dto ?: let {
                    onFailure(BaseError.newError())
                    return
                }
                val attachedView = view ?: let {
                    onFailure(BaseError.newError())
                    return
                }
                // The conversion to a TreeModel happens inside this callback, before the view is
                // called.
                attachedView.onGetMemberTreeNodeSuccess(memberNode2TreeModel(data))
            }
        })
    }

    /**
     * Creates a fresh node from one member. birthDate and deathDate map to birthday and diedDay,
     * and isSelected always starts as false.
     */
    override fun memberData2FamilyTreeRspDto(memberRspDto: FamilyMemberRspDto): FamilyTreeNodeRspDto =
        FamilyTreeNodeRspDto(
            id = memberRspDto.id,
            parentId = memberRspDto.parentId,
            generation = memberRspDto.generation,
            name = memberRspDto.name,
            gender = memberRspDto.gender,
            spouseName = memberRspDto.spouseName,
            birthday = memberRspDto.birthDate,
            diedDay = memberRspDto.deathDate,
            spouseId = memberRspDto.spouseId,
            spouseBirthDay = memberRspDto.spouseBirthDate,
            spouseDiedDay = memberRspDto.spouseDeathDate,
            isSelected = false
        )

    override fun memberData2FamilyTreeRspDto(
        memberRspDto: FamilyMemberRspDto,
        rspDto: FamilyTreeNodeRspDto,
    ): FamilyTreeNodeRspDto {
        rspDto.id = memberRspDto.id
        rspDto.parentId = memberRspDto.parentId
        rspDto.generation = memberRspDto.generation
        rspDto.name = memberRspDto.name
        rspDto.gender = memberRspDto.gender
        rspDto.spouseName = memberRspDto.spouseName
        rspDto.birthday = memberRspDto.birthDate
        rspDto.diedDay = memberRspDto.deathDate
        rspDto.spouseId = memberRspDto.spouseId
        rspDto.spouseBirthDay = memberRspDto.spouseBirthDate
        rspDto.spouseDiedDay = memberRspDto.spouseDeathDate
        rspDto.isSelected = false
        return rspDto
    }

    /**
     * Uses the same field mapping as memberData2FamilyTreeRspDto but reads from the nested node
     * type. Children are not copied here; buildChildren attaches them.
     */
    override fun memberNode2FamilyTreeNode(rspDto: FamilyMemberNodeRspDto): FamilyTreeNodeRspDto =
        FamilyTreeNodeRspDto(
            id = rspDto.id,
            parentId = rspDto.parentId,
            generation = rspDto.generation,
            name = rspDto.name,
            gender = rspDto.gender,
            spouseName = rspDto.spouseName,
            birthday = rspDto.birthDate,
            diedDay = rspDto.deathDate,
            spouseId = rspDto.spouseId,
            spouseBirthDay = rspDto.spouseBirthDate,
            spouseDiedDay = rspDto.spouseDeathDate,
            isSelected = false
        )

    /**
     * Example: a root with children A and B, where A has a child C, gives a TreeModel rooted at
     * the root node, with A and B added under it and C added under A.
     */
    override fun memberNode2TreeModel(rspDto: FamilyMemberNodeRspDto): TreeModel<FamilyTreeNodeRspDto> {
        val rootNode = NodeModel(memberNode2FamilyTreeNode(rspDto))
        val treeModel: TreeModel<FamilyTreeNodeRspDto> = TreeModel(rootNode)
        buildChildren(treeModel, rootNode, rspDto)
        return treeModel
    }

    override fun saveAttachment(id: Long, url: String) {
        modal.saveAttachment(id, url, object : RequestCallback<Unit> {
            override fun onFailure(error: BaseError) {
                view?.onSaveAttachmentFailure(error)
            }

            // Success carries no data, so only the view's presence decides whether anything is
            // reported.
            override fun onSuccess(dto: Unit?) {
                view?.onSaveAttachmentSuccess()
            }
        })
    }

    override fun updateMember(reqVo: FamilyMemberAddReqVo) {
        modal.updateMember(reqVo, object : RequestCallback<FamilyMemberRspDto> {
            override fun onFailure(error: BaseError) {
                view?.onUpdateMemberFailure(error)
            }

            // Handles a null body and a detached view the same way addMember does.
            override fun onSuccess(dto: FamilyMemberRspDto?) {
                val data = dto ?: let {
                    onFailure(BaseError.newError())
                    return
                }
                val attachedView = view ?: let {
                    onFailure(BaseError.newError())
                    return
                }
                attachedView.onUpdateMemberSuccess(data)
            }
        })
    }

}
