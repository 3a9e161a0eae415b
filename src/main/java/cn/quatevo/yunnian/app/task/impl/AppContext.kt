/*
 * Keeps the application in a static field when run; it is null until then.
 */
package cn.quatevo.yunnian.app.task.impl

import cn.quatevo.yunnian.app.task.Task
import cn.quatevo.yunnian.app.task.TaskApp

/**
 * 应用上下文
 */
object AppContext : Task {

    var context: TaskApp? = null

    override fun run(app: TaskApp) {
        context = app
    }

}
