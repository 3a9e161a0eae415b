/*
 * Base Application that runs startup work in two phases: attachBaseContext hands the app to
 * PrivacySentryInitializer, and onCreate builds an InitTask chain and runs it once.
 */
package cn.quatevo.yunnian.app.task

import android.app.Application
import android.content.Context
import cn.quatevo.yunnian.app.privacy.PrivacySentryInitializer
import cn.quatevo.yunnian.app.task.impl.AppCatchHandlerTask
import cn.quatevo.yunnian.app.task.impl.AppContext
import cn.quatevo.yunnian.app.task.impl.MMKVTask
import cn.quatevo.yunnian.app.task.impl.RetrofitTask
import cn.quatevo.yunnian.app.task.impl.ThemeTask
import cn.quatevo.yunnian.app.task.impl.WeChatPayUtils

/**
 * 任务应用
 */
open class TaskApp : Application() {

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        PrivacySentryInitializer.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Tasks run in the order added, so AppContext is set before the crash handler is
        // installed, and that handler reads AppContext.context when it builds a report.
        InitTask(this)
            .add(AppContext)
            .add(AppCatchHandlerTask())
            .add(ThemeTask())
            .add(MMKVTask())
            .add(RetrofitTask())
            .add(WeChatPayUtils)
            .run()
    }

}
