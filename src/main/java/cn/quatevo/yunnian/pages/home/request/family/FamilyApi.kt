/*
 * Declares the Retrofit endpoints for family rules and family trees. They cover listing rule
 * categories and the user's rules; adding, updating and deleting a rule; paging the user's trees;
 * creating a tree; and reading or saving a tree's PDF link. Paths are relative to the base URL of
 * the Retrofit instance that builds the service.
 */
package cn.quatevo.yunnian.pages.home.request.family

import cn.quatevo.yunnian.bean.common.rsp.PageInfoRspDto
import cn.quatevo.yunnian.bean.family.req.FamilyRuleAddReqVo
import cn.quatevo.yunnian.bean.family.req.TreeCreateReqVo
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleCategoryRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleMainRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyRuleModifyContentRspDto
import cn.quatevo.yunnian.bean.family.rsp.FamilyTreeRspDto
import cn.quatevo.yunnian.net.callback.BaseResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

/**
 * Each call returns an Observable over BaseResponse, which FamilyModel passes to BaseRequest.request
 * along with a callback.
 */
interface FamilyApi {
    @GET("family-rule/categories")
    fun getRuleCategoryList(): Observable<BaseResponse<List<FamilyRuleCategoryRspDto>>>

    @GET("family-rule/my")
    fun getRuleList(): Observable<BaseResponse<List<FamilyRuleMainRspDto>>>

    @POST("family-rule")
    fun addRule(@Body reqVo: FamilyRuleAddReqVo): Observable<BaseResponse<FamilyRuleModifyContentRspDto>>

    /**
     * The id goes in the path, and the same request object is also sent as the body; FamilyModel
     * takes this id from the body's own id field.
     */
    @PUT("family-rule/{id}")
    fun updateRule(@Path("id") id: Int, @Body reqVo: FamilyRuleAddReqVo): Observable<BaseResponse<Unit>>

    @DELETE("family-rule/{id}")
    fun deleteRule(@Path("id") id: Int): Observable<BaseResponse<Unit>>

    /**
     * page and size are sent as query parameters, for example page=1&size=20, and the reply wraps
     * one page of trees in PageInfoRspDto.
     */
    @GET("family-tree/my")
    fun getTreeList(@Query("page") page: Int, @Query("size") size: Int): Observable<BaseResponse<PageInfoRspDto<FamilyTreeRspDto>>>

    @POST("family-tree/tree")
    fun create(@Body reqVo: TreeCreateReqVo): Observable<BaseResponse<FamilyTreeRspDto>>

    @GET("family-tree/pdf/{treeId}")
    fun getTreePdf(@Path("treeId") treeId: Long): Observable<BaseResponse<String>>

    /**
     * The link string is sent as the request body by itself, not inside a field of a larger
     * object.
     */
    @POST("family-tree/pdf/{treeId}")
    fun saveTreePdf(@Path("treeId") treeId: Long, @Body pdfUrl: String): Observable<BaseResponse<Unit>>
}
