package cn.quatevo.yunnian.app.privacy

import android.app.Application

/**
 * 隐私相关初始化入口。
 */
object PrivacySentryInitializer {

    /**
     * 应用启动时（attachBaseContext）调用，当前不做任何处理。
     */
    fun init(application: Application) {
        // no-op
    }

    /**
     * 用户同意隐私协议后调用，当前不做任何处理。
     */
    fun onPrivacyAccepted() {
        // no-op
    }
}
