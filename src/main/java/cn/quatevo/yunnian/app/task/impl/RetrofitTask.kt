/*
 * Startup task that passes the application to RetrofitUtil.run during TaskApp's onCreate.
 */
package cn.quatevo.yunnian.app.task.impl

import cn.quatevo.yunnian.app.task.Task
import cn.quatevo.yunnian.app.task.TaskApp
import cn.quatevo.yunnian.net.RetrofitUtil

/**
 * Retrofit初始化
 */
class RetrofitTask : Task {

    override fun run(app: TaskApp) {
        RetrofitUtil.run(app)
    }

}
