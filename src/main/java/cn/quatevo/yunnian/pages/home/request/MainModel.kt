/*
 * Wraps the home screen's backend calls and a weather lookup. Each backend method builds a call
 * from the MainApi service and passes it, with the caller's callback, to BaseRequest.request. The
 * only branching logic is the hall-type choice in getMemorialHall. Weather works differently: it
 * gets a location from LocationUtils, runs a raw HTTP GET in sendGet inside an Observable, and
 * parses the result with Gson before invoking the callback. Location updates are stopped once that
 * request ends, whether it succeeds or fails.
 */
package cn.quatevo.yunnian.pages.home.request

import cn.quatevo.yunnian.BuildConfig
import cn.quatevo.yunnian.base.mvp.BaseModel
import cn.quatevo.yunnian.bean.common.ems.HallTypeEnums
import cn.quatevo.yunnian.bean.common.req.AppCatchReqVo
import cn.quatevo.yunnian.bean.common.rsp.AppVersionRspDto
import cn.quatevo.yunnian.bean.common.rsp.ArticleRspDto
import cn.quatevo.yunnian.bean.common.rsp.BannerRspDto
import cn.quatevo.yunnian.bean.common.rsp.MessageRspDto
import cn.quatevo.yunnian.bean.common.rsp.PageInfoRspDto
import cn.quatevo.yunnian.bean.common.rsp.WeatherRspDto
import cn.quatevo.yunnian.bean.user.rsp.MemorialHallRspDto
import cn.quatevo.yunnian.net.BaseRequest
import cn.quatevo.yunnian.net.callback.RequestCallback
import cn.quatevo.yunnian.net.error.ErrorHandle
import cn.quatevo.yunnian.net.rx.SwitchScheduleNet
import cn.quatevo.yunnian.utils.GsonUtils
import cn.quatevo.yunnian.utils.LocationUtils
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable

object MainModel : BaseModel<MainApi>(MainApi::class.java) {

    fun getArticleList(page: Int, size: Int = 10, callback: RequestCallback<PageInfoRspDto<ArticleRspDto>>) {
        BaseRequest.request(service.getArticleList(page, size), callback)
    }

    fun getMemorialHallPublic(
        page: Int,
        size: Int = 10,
        callback: RequestCallback<PageInfoRspDto<MemorialHallRspDto>>
    ) {
        BaseRequest.request(service.getMemorialHallPublic(page, size), callback)
    }

    fun getAppVersion(callback: RequestCallback<AppVersionRspDto>) {
        BaseRequest.request(service.getAppVersion(),callback)
    }

    fun getArticleDetail(articleId: Long, callback: RequestCallback<ArticleRspDto>) {
        BaseRequest.request(service.getArticleDetail(articleId),callback)
    }

    fun getBanner(position: Int, callback: RequestCallback<List<BannerRspDto>>) {
        BaseRequest.request(service.getBanner(position),callback)
    }

    fun getHomeScrollMsgList(limit: Int, callback: RequestCallback<List<MessageRspDto>>){
        BaseRequest.request(service.getHomeScrollMsg(limit),callback)
    }

    fun getMemorialHall(page: Int, size: Int, type: HallTypeEnums, callback: RequestCallback<PageInfoRspDto<MemorialHallRspDto>>) {
        // PUBLIC and FRIEND map to their own endpoints, and every other HallTypeEnums value falls
        // through to the family endpoint.
        val request = when (type) {
            HallTypeEnums.PUBLIC -> service.getMemorialHallPublic(page, size)
            HallTypeEnums.FRIEND -> service.getMemorialHallFriend(page, size)
            else -> service.getMemorialHallFamily(page, size)
        }
        BaseRequest.request(request, callback)
    }

    fun getUnreadMessageCount(callback: RequestCallback<Map<String, Int>>){
        BaseRequest.request(service.getUnreadMessageCount(),callback)
    }

    /**
     * 上报错误日志
     */
    fun reportAppCatch(reqVo: AppCatchReqVo,callback: RequestCallback<Unit>) {
        BaseRequest.request(service.reportAppCatch(reqVo),callback)
    }

    /**
     * Blocking GET that returns the whole body as one string. It returns null on any exception,
     * including a 5 s connect or read timeout, or an HTTP error status, for which
     * HttpURLConnection's inputStream throws. It must not run on the Android main thread.
     */
    private fun sendGet(url: String): String? {
        var connection: HttpURLConnection? = null
        var reader: BufferedReader? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.doInput = true
            val inputStream = connection.inputStream
            reader = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
            val builder = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                builder.append(line)
            }
            return builder.toString()
        } catch (e: Exception) {
            return null
        } finally {
            // Runs on both the success and the null-returning path; reader is still null if
            // opening the connection failed.
            reader?.close()
            connection?.disconnect()
        }
    }

    /**
     * With a cached location, location updates are started but the request uses the cached fix
     * immediately. Without one, updates are started and the location is checked once more after 2
     * seconds. If there is still no fix, updates are stopped and no request is made.
     */
    fun getWeather(callback: RequestCallback<WeatherRspDto>) {
        val lastLocation = LocationUtils.getLastLocation()
        if(lastLocation != null){
            LocationUtils.startLocation()
            getWeather(lastLocation.longitude,lastLocation.latitude,callback)
        } else {
            LocationUtils.startLocation()
            Observable.timer(2,TimeUnit.SECONDS).compose(SwitchScheduleNet()).subscribe {
                val location = LocationUtils.getLastLocation()
                if (location != null) {
                    getWeather(location.longitude,location.latitude,callback)
                } else {
                    LocationUtils.stopLocation()
                }
            }
        }
    }

    fun getWeather(longitude: Double, latitude: Double, callback: RequestCallback<WeatherRspDto>) {
        // WEATHER_BASE_URL must end with a slash because v1/ is appended directly. Latitude comes
        // first in the query, the reverse of the parameter order. The request asks for current
        // temperature, relative humidity and weather code in the location's own time zone.
        val url ="${BuildConfig.WEATHER_BASE_URL}v1/forecast?latitude=${latitude}&longitude=${longitude}&current=temperature_2m,relative_humidity_2m,weather_code&timezone=auto"
        // A null or empty body and any Gson parse error both become a single error, so the emitter
        // sees either one value followed by completion or one error.
        Observable.create<WeatherRspDto> { emitter ->
            runCatching {
                val result = sendGet(url)
                if (result.isNullOrEmpty()) {
                    throw Exception("request weather error")
                }
                val parseType = object : TypeToken<WeatherRspDto>() {}.type
                GsonUtils.gson.fromJson<WeatherRspDto>(result, parseType)
            }.onSuccess {
                // 网络请求完成
                emitter.onNext(it)
                emitter.onComplete()
            }.onFailure {
                emitter.onError(it)
            }
        }.compose(SwitchScheduleNet()).subscribe({
            callback.onSuccess(it)
            callback.onRequestFinish()
            //停止定位
            LocationUtils.stopLocation()
        },{
            callback.onFailure(ErrorHandle.parseError(it))
            callback.onRequestFinish()
            LocationUtils.stopLocation()
        })
    }
}
