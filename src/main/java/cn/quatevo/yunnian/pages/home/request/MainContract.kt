/*
 * Groups the home area's MVP contracts into three view/presenter pairs: MainView with
 * MainPresenter, View with Presenter, and HallView with HallPresenter. Presenters start requests,
 * and views receive results through success, failure and, for some, finish callbacks.
 * MainActivityPresenter and HallPresenter implement two of these presenter interfaces.
 */
package cn.quatevo.yunnian.pages.home.request

import cn.quatevo.yunnian.base.mvp.IPresenter
import cn.quatevo.yunnian.base.mvp.IView
import cn.quatevo.yunnian.bean.common.ems.HallTypeEnums
import cn.quatevo.yunnian.bean.common.req.AppCatchReqVo
import cn.quatevo.yunnian.bean.common.rsp.AppVersionRspDto
import cn.quatevo.yunnian.bean.common.rsp.ArticleRspDto
import cn.quatevo.yunnian.bean.common.rsp.BannerRspDto
import cn.quatevo.yunnian.bean.common.rsp.MessageRspDto
import cn.quatevo.yunnian.bean.common.rsp.PageInfoRspDto
import cn.quatevo.yunnian.bean.common.rsp.WeatherRspDto
import cn.quatevo.yunnian.bean.user.rsp.MemorialHallRspDto
import cn.quatevo.yunnian.bean.user.rsp.UserInfoRspDto
import cn.quatevo.yunnian.net.callback.BaseError

interface MainContract {

    /**
     * There is no failure callback for the profile or the report, matching MainActivityPresenter,
     * which ignores those failures.
     */
    interface MainView : IView {
        fun onGetAppVersionSuccess(version: AppVersionRspDto)
        fun onGetAppVersionFailure(error: BaseError)
        fun onGetUserProfileSuccess(user: UserInfoRspDto)
        fun onGetUnreadMessageCountSuccess(count: Int)
        fun onGetUnreadMessageCountFailure(error: BaseError)
        fun onReportAppCatchSuccess()
    }

    interface MainPresenter : IPresenter<MainView> {
        fun getAppVersion()
        fun getUserProfile()
        fun getUnreadMessageCount()
        fun reportAppCatch(reqVo: AppCatchReqVo)
    }

    /**
     * For articles, View has a separate finish callback in addition to success and failure.
     */
    interface View : IView {
        fun getBannerSuccess(banners: List<BannerRspDto>)
        fun getBannerFailed(error: BaseError)

        fun onGetScrollMsgListSuccess(messages: List<MessageRspDto>)
        fun onGetScrollMsgListFailure(error: BaseError)
        fun onGetArticleListSuccess(data: PageInfoRspDto<ArticleRspDto>)
        fun onGetArticleListFailure(error: BaseError)
        fun onGetArticleListFinish()
        fun getWeatherSuccess(weather: WeatherRspDto)
    }

    interface Presenter : IPresenter<View> {
        fun getBanner(position: Int)
        /**
         * These defaults belong to the interface, and overriding methods cannot redeclare them. A
         * call of getScrollMsgList() asks for 5 messages, and getArticleList(page) uses a size of
         * 10.
         */
        fun getScrollMsgList(limit: Int = 5)
        fun getArticleList(page: Int, size: Int = 10)
        fun getArticleDetail(id: Long)
        fun getWeather()
    }

    interface HallPresenter : IPresenter<HallView> {
        /**
         * isRefresh and type do not affect the request. They are passed back to HallView so that
         * results can be matched to the list and the load mode.
         */
        fun getHallList(page: Int, size: Int, type: HallTypeEnums, isRefresh: Boolean)
    }

    interface HallView : IView {
        /**
         * HallPresenter calls these Public-named callbacks for every type value passed to
         * getHallList, not only public halls.
         */
        fun onGetMemorialHallPublicSuccess(dto: PageInfoRspDto<MemorialHallRspDto>, isRefresh: Boolean, type: HallTypeEnums)
        fun onGetMemorialHallPublicFailure(error: BaseError, isRefresh: Boolean, type: HallTypeEnums)
        /**
         * Sent once the request ends, carrying the same isRefresh and type as the result
         * callbacks.
         */
        fun onGetMemorialHallFinish(isRefresh: Boolean, type: HallTypeEnums)
    }
}
