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
import u1.i_2

/**
 * Each call returns an i_2 over BaseResponse, which FamilyModel passes to BaseRequest.request
 * along with a callback.
 */
interface FamilyApi {
    @GET("family-rule/categories")
    fun getRuleCategoryList(): i_2<BaseResponse<List<FamilyRuleCategoryRspDto>>>

    @GET("family-rule/my")
    fun getRuleList(): i_2<BaseResponse<List<FamilyRuleMainRspDto>>>

    @POST("family-rule")
    fun addRule(@Body reqVo: FamilyRuleAddReqVo): i_2<BaseResponse<FamilyRuleModifyContentRspDto>>

    /**
     * The same FamilyRuleAddReqVo body is used for adding and updating, and here the id is also
     * sent in the path.
     */
    @PUT("family-rule/{id}")
    fun updateRule(@Path("id") id: Int, @Body reqVo: FamilyRuleAddReqVo): i_2<BaseResponse<Unit>>

    @DELETE("family-rule/{id}")
    fun deleteRule(@Path("id") id: Int): i_2<BaseResponse<Unit>>

    /**
     * page and size are sent as query parameters, and the reply is a PageInfoRspDto page.
     */
    @GET("family-tree/my")
    fun getTreeList(@Query("page") page: Int, @Query("size") size: Int): i_2<BaseResponse<PageInfoRspDto<FamilyTreeRspDto>>>

    @POST("family-tree/tree")
    fun create(@Body reqVo: TreeCreateReqVo): i_2<BaseResponse<FamilyTreeRspDto>>

    @GET("family-tree/pdf/{treeId}")
    fun getTreePdf(@Path("treeId") treeId: Long): i_2<BaseResponse<String>>

    /**
     * pdfUrl is sent as the whole request body.
     */
    @POST("family-tree/pdf/{treeId}")
    fun saveTreePdf(@Path("treeId") treeId: Long, @Body pdfUrl: String): i_2<BaseResponse<Unit>>
}
