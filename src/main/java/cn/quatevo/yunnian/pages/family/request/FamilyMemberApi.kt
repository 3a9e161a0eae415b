/*
 * Declares the HTTP endpoints for family-tree members: creating, updating and deleting a member,
 * fetching a member tree by tree id, and saving an attachment URL for a tree. FamilyMemberModal
 * passes each of these calls to BaseRequest with a callback.
 */
package cn.quatevo.yunnian.pages.family.request

import cn.quatevo.yunnian.bean.family.req.FamilyMemberAddReqVo
import cn.quatevo.yunnian.bean.family.rsp.FamilyMemberNodeRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyMemberRspDto
import cn.quatevo.yunnian.net.callback.BaseResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Observable

/**
 * Retrofit interface; paths are relative to the base URL, and every call is wrapped in Observable around
 * a BaseResponse envelope.
 */
interface FamilyMemberApi {

    @POST("family-tree/member")
    fun addMember(@Body reqVo: FamilyMemberAddReqVo): Observable<BaseResponse<FamilyMemberRspDto>>

    @DELETE("family-tree/member/{id}")
    fun deleteMember(@Path("id") id: Long): Observable<BaseResponse<Unit>>

    @GET("family-tree/tree/{treeId}")
    fun getMemberTree(@Path("treeId") id: Long): Observable<BaseResponse<FamilyMemberNodeRspDto>>

    /**
     * The url String is sent as the raw request body, so how it is encoded depends on the
     * converter Retrofit is configured with.
     */
    @POST("family-tree/attachment/{treeId}")
    fun saveAttachment(@Path("treeId") id: Long, @Body url: String): Observable<BaseResponse<Unit>>

    /**
     * Uses the same request type as adding a member; the caller supplies the path id separately
     * from the body.
     */
    @PUT("family-tree/member/{id}")
    fun updateMember(@Path("id") id: Long, @Body reqVo: FamilyMemberAddReqVo): Observable<BaseResponse<FamilyMemberRspDto>>
}
