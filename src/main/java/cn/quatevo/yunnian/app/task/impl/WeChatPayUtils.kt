/*
 * Creates the WeChat open SDK API with BuildConfig's app id and registers that id; weChatPayApi
 * reads the lateinit field, so using it before run throws.
 */
package cn.quatevo.yunnian.app.task.impl

import cn.quatevo.yunnian.BuildConfig
import cn.quatevo.yunnian.app.task.Task
import cn.quatevo.yunnian.app.task.TaskApp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付初始化
 */
object WeChatPayUtils : Task {

    private lateinit var wxApi: IWXAPI

    val weChatPayApi get() = wxApi

    override fun run(app: TaskApp) {
        wxApi = WXAPIFactory.createWXAPI(app, BuildConfig.WECHAT_PAY_APP_ID, false)
        wxApi.registerApp(BuildConfig.WECHAT_PAY_APP_ID)
    }

}
