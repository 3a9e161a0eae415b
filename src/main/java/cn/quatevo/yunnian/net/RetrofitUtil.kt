/*
 * Keeps a single Retrofit for the app's network services, and run must be called before
 * getService. run builds an OkHttp client with 15 s connect and 30 s read timeouts. The client
 * adds a TokenInterceptor given the app's version name, or an empty string when that cannot be
 * read. The Retrofit on top of it parses with the shared GsonUtils.gson and returns RxJava 3
 * types.
 */
package cn.quatevo.yunnian.net

import android.app.Application
import cn.quatevo.yunnian.BuildConfig
import cn.quatevo.yunnian.net.interceptors.TokenInterceptor
import cn.quatevo.yunnian.utils.AppInfoUtils
import cn.quatevo.yunnian.utils.GsonUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the app's one Retrofit instance against BuildConfig.API_BASE_URL and hands out services.
 */
object RetrofitUtil {

    private lateinit var retrofit: Retrofit

    /**
     * Calling run again replaces the instance, and services created earlier stay bound to the
     * previous Retrofit.
     */
    fun run(app: Application) {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(TokenInterceptor(AppInfoUtils.getAppVersionName(app, "")))
            .build()
        retrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.API_BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }

    /**
     * Before run has stored an instance, reading retrofit throws
     * UninitializedPropertyAccessException.
     */
    fun <T> getService(clazz: Class<T>): T = retrofit.create(clazz)
}
