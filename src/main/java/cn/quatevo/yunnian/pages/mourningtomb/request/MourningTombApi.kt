/*
 * Declares the HTTP endpoints behind the mourning hall and tomb screens as a Retrofit interface.
 * The reads cover interaction types, the interaction state of one scene, tomb and hall details,
 * and resource lists. The writes swap a background image, perform an interaction or count a visit.
 * Each call returns an RxJava 3 Observable that wraps the payload in BaseResponse, so nothing is
 * sent until something subscribes. Some return types mark the BaseResponse itself nullable and
 * others do not, yet the model passes both kinds to the same BaseRequest.request helper.
 */
package cn.quatevo.yunnian.pages.mourningtomb.request

import cn.quatevo.yunnian.net.callback.BaseResponse
import cn.quatevo.yunnian.pages.mourningtomb.bean.req.PerformActionReqVo
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.HallResourceRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MemorialActionRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.MourningDetailRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.SceneActivityStateRspDto
import cn.quatevo.yunnian.pages.mourningtomb.bean.rsp.TombDetailRspDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.rxjava3.core.Observable

/**
 * Path parameters are put into the relative URL, so getTombDetailById(42) issues GET
 * memorial-tomb/42. Query parameters are appended, so getActionState(7, 1) issues GET
 * scene/activity/state?sceneId=7&sceneType=1. Both background updates are POSTs that carry id and
 * resourceId as query parameters with no body. Only performAction sends an object as the request
 * body.
 */
interface MourningTombApi {
    /**
     * 获取所有交互类型
     */
    @GET("scene/activity/action/all")
    fun getAllActionList(): Observable<BaseResponse<List<MemorialActionRspDto>>>

    /**
     * 根据场景类型和场景ID获取对应的交互状态
     * @param sceneId 场景id
     * @param sceneType 场景类型
     */
    @GET("scene/activity/state")
    fun getActionState(@Query("sceneId") sceneId: Long, @Query("sceneType") sceneType: Int): Observable<BaseResponse<SceneActivityStateRspDto>?>

    /**
     * 根据逝者id获取墓地详情
     * @param id 逝者id
     */
    @GET("memorial-tomb/{id}")
    fun getTombDetailById(@Path("id") id: Long): Observable<BaseResponse<TombDetailRspDto>?>

    /**
     * 根据灵堂id获取墓地详情
     * @param hallId 灵堂id
     */
    @GET("memorial-tomb/hall/{hallId}")
    fun getTombDetailByHallId(@Path("hallId") hallId: Long): Observable<BaseResponse<TombDetailRspDto>?>

    /**
     * 获取对应类型的资源列表
     *
     * @param type[HallResourceTypeEnums] 类型
     */
    @GET("resource/{type}")
    fun getHallResourceList(@Path("type") type: String): Observable<BaseResponse<List<HallResourceRspDto>>>

    /**
     * 根据逝者id 获取灵堂详情
     */
    @GET("memorial-mourning/{id}")
    fun getMourningDetailById(@Path("id") id: Long): Observable<BaseResponse<MourningDetailRspDto>?>

    /**
     * 根据灵堂id 获取灵堂详情
     */
    @GET("memorial-mourning/hall/{hallId}")
    fun getMourningDetailByHallId(@Path("hallId") hallId: Long): Observable<BaseResponse<MourningDetailRspDto>?>

    /**
     * 替换墓背景照片
     * @param  id            墓地id
     * @param  resourceId    资源id
     */
    @POST("memorial-tomb/update/background/img")
    fun updateTombBackgroundImage(@Query("id") id: Long, @Query("resourceId") resourceId: Int): Observable<BaseResponse<TombDetailRspDto>>

    /**
     * 替换灵堂点烛背景照片
     * @param  id            灵堂id
     * @param  resourceId    资源id
     */
    @POST("memorial-mourning/update/background/img")
    fun updateMourningBackgroundImage(@Query("id") id: Long, @Query("resourceId") resourceId: Int): Observable<BaseResponse<MourningDetailRspDto>>

    /**
     * 发起旅游上香等交互
     */
    @POST("scene/activity/action")
    fun performAction(@Body data: PerformActionReqVo): Observable<BaseResponse<SceneActivityStateRspDto>?>

    /**
     * 访问灵堂或墓地接口，浏览量
     */
    @POST("scene/activity/visit")
    fun recordVisit(@Query("sceneId") sceneId: Long, @Query("sceneType") sceneType: Int): Observable<BaseResponse<Unit>?>
}
