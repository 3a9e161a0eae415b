/*
 * Retrofit service interface for the home area's HTTP endpoints. Each method returns an RxJava3
 * Observable of a BaseResponse that wraps the payload. The relative paths are resolved against the
 * base URL of whichever Retrofit instance creates this interface. The three memorial-hall
 * endpoints take the same page and size queries and return the same paged type; only their paths
 * differ.
 */
package cn.quatevo.yunnian.pages.home.request

import cn.quatevo.yunnian.bean.common.req.AppCatchReqVo
import cn.quatevo.yunnian.bean.common.rsp.AppVersionRspDto
import cn.quatevo.yunnian.bean.common.rsp.ArticleRspDto
import cn.quatevo.yunnian.bean.common.rsp.BannerRspDto
import cn.quatevo.yunnian.bean.common.rsp.MessageRspDto
import cn.quatevo.yunnian.bean.common.rsp.PageInfoRspDto
import cn.quatevo.yunnian.bean.user.rsp.MemorialHallRspDto
import cn.quatevo.yunnian.net.callback.BaseResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

interface MainApi {
    /**
     * Kotlin callers that leave out tag send tag=2 in the query string.
     */
    @GET("app/version")
    fun getAppVersion(@Query("tag") tag: Int = 2): Observable<BaseResponse<AppVersionRspDto>>

    @GET("banner")
    fun getBanner(@Query("position") position: Int): Observable<BaseResponse<List<BannerRspDto>>>

    /**
     * page and size become query parameters. For example, page 1 and size 10 request
     * memorial-hall/public?page=1&size=10.
     */
    @GET("memorial-hall/public")
    fun getMemorialHallPublic(@Query("page") page: Int, @Query("size") size: Int): Observable<BaseResponse<PageInfoRspDto<MemorialHallRspDto>>>

    @GET("memorial-hall/friend")
    fun getMemorialHallFriend(@Query("page") page: Int, @Query("size") size: Int): Observable<BaseResponse<PageInfoRspDto<MemorialHallRspDto>>>

    @GET("memorial-hall/family")
    fun getMemorialHallFamily(@Query("page") page: Int, @Query("size") size: Int): Observable<BaseResponse<PageInfoRspDto<MemorialHallRspDto>>>

    @GET("message/scroll")
    fun getHomeScrollMsg(@Query("limit") limit: Int): Observable<BaseResponse<List<MessageRspDto>>>

    /**
     * The map's keys are strings. MainActivityPresenter reads only the "unreadCount" entry.
     */
    @GET("message/unread-count")
    fun getUnreadMessageCount(): Observable<BaseResponse<Map<String, Int>>>

    @GET("article/list")
    fun getArticleList(@Query("page") page: Int, @Query("size") size: Int): Observable<BaseResponse<PageInfoRspDto<ArticleRspDto>>>

    /**
     * id is substituted into the path, so id 42 requests article/42.
     */
    @GET("article/{id}")
    fun getArticleDetail(@Path("id") id: Long): Observable<BaseResponse<ArticleRspDto>>

    /**
     * reqVo is sent as the request body through Retrofit's configured converter. A Unit payload
     * means no response data is used.
     */
    @POST("app/catch/report")
    fun reportAppCatch(@Body reqVo: AppCatchReqVo): Observable<BaseResponse<Unit>>

}
