/*
 * Wraps each FamilyMemberApi call in BaseRequest.request, so the presenter passes a
 * RequestCallback instead of handling Observables itself. The service instance comes from
 * BaseModel, which is built from the FamilyMemberApi class.
 */
package cn.quatevo.yunnian.pages.family.request

import cn.quatevo.yunnian.base.mvp.BaseModel
import cn.quatevo.yunnian.bean.family.req.FamilyMemberAddReqVo
import cn.quatevo.yunnian.bean.family.rsp.FamilyMemberNodeRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyMemberRspDto
import cn.quatevo.yunnian.net.BaseRequest
import cn.quatevo.yunnian.net.callback.RequestCallback

class FamilyMemberModal : BaseModel<FamilyMemberApi>(FamilyMemberApi::class.java) {

    fun addMember(reqVo: FamilyMemberAddReqVo, callback: RequestCallback<FamilyMemberRspDto>) {
        BaseRequest.request(service.addMember(reqVo), callback)
    }

    fun deleteMember(id: Long, callback: RequestCallback<Unit>) {
        BaseRequest.request(service.deleteMember(id), callback)
    }

    fun getMemberNodeList(id: Long, callback: RequestCallback<FamilyMemberNodeRspDto>) {
        BaseRequest.request(service.getMemberTree(id), callback)
    }

    fun saveAttachment(id: Long, url: String, callback: RequestCallback<Unit>) {
        BaseRequest.request(service.saveAttachment(id, url), callback)
    }

    fun updateMember(reqVo: FamilyMemberAddReqVo, callback: RequestCallback<FamilyMemberRspDto>) {
        // The update id is taken from the request object itself; reqVo.id must be set, or the !!
        // throws a NullPointerException before any request is sent.
        BaseRequest.request(service.updateMember(reqVo.id!!, reqVo), callback)
    }
}
