/*
 * Turns the view's home-screen requests into MainModel calls and routes each result to a matching
 * view method through an anonymous RequestCallback. view is read with a null-safe call every time,
 * so nothing is delivered while it is null. Null payloads are handled per request: some become a
 * noData failure, others are ignored.
 */
package cn.quatevo.yunnian.pages.home.request

import cn.quatevo.yunnian.base.mvp.BasePresenter
import cn.quatevo.yunnian.bean.common.rsp.ArticleRspDto
import cn.quatevo.yunnian.bean.common.rsp.BannerRspDto
import cn.quatevo.yunnian.bean.common.rsp.MessageRspDto
import cn.quatevo.yunnian.bean.common.rsp.PageInfoRspDto
import cn.quatevo.yunnian.bean.common.rsp.WeatherRspDto
import cn.quatevo.yunnian.net.callback.BaseError
import cn.quatevo.yunnian.net.callback.RequestCallback

class MainPresenter(view: MainContract.View) : BasePresenter<MainContract.View>(view), MainContract.Presenter {

    override fun getArticleList(page: Int, size: Int) {
        MainModel.getArticleList(page, size, object : RequestCallback<PageInfoRspDto<ArticleRspDto>> {
            override fun onSuccess(dto: PageInfoRspDto<ArticleRspDto>?) {
                // A null page is reported as a noData failure, so the view gets
                // onGetArticleListFailure rather than a success with nothing in it.
                if (dto == null) {
                    this.onFailure(BaseError.noData())
                    return
                }
                view?.onGetArticleListSuccess(dto)
            }

            override fun onFailure(error: BaseError) {
                view?.onGetArticleListFailure(error)
            }

            // This is the only request in this class that overrides onRequestFinish, so only the
            // article list tells the view when loading ends, after either success or failure.
            override fun onRequestFinish() {
                view?.onGetArticleListFinish()
            }
        })
    }

    override fun getArticleDetail(articleId: Long) {
        MainModel.getArticleDetail(articleId, object : RequestCallback<ArticleRspDto> {
            override fun onSuccess(dto: ArticleRspDto?) {
            }

            override fun onFailure(error: BaseError) {
            }
        })
    }

    override fun getBanner(position: Int) {
        MainModel.getBanner(position, object : RequestCallback<List<BannerRspDto>> {
            override fun onSuccess(list: List<BannerRspDto>?) {
                // A null banner list is dropped without calling either view method.
                list?.let {
                    view?.getBannerSuccess(it)
                }
            }

            override fun onFailure(error: BaseError) {
                view?.getBannerFailed(error)
            }
        })
    }

    override fun getScrollMsgList(limit: Int) {
        MainModel.getHomeScrollMsgList(limit,object : RequestCallback<List<MessageRspDto>>{
            override fun onSuccess(list: List<MessageRspDto>?) {
                // Follows the same null rule as the article list: a null list becomes a noData
                // failure.
                if (list == null) {
                    this.onFailure(BaseError.noData())
                    return
                }
                view?.onGetScrollMsgListSuccess(list)
            }

            override fun onFailure(error: BaseError) {
                view?.onGetScrollMsgListFailure(error)
            }
        })
    }

    override fun getWeather() {
        MainModel.getWeather(object : RequestCallback<WeatherRspDto>{
            override fun onSuccess(dto: WeatherRspDto?) {
                // A null weather result is dropped, so the view only hears about successes.
                dto?.let {
                    view?.getWeatherSuccess(it)
                }
            }

            override fun onFailure(error: BaseError) {
            }
        })
    }
}
