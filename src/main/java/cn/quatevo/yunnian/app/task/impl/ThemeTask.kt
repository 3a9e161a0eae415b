/*
 * Startup task that calls ThemeUtils.initTheme and ignores the application it receives.
 */
package cn.quatevo.yunnian.app.task.impl

import cn.quatevo.yunnian.app.task.Task
import cn.quatevo.yunnian.app.task.TaskApp
import cn.quatevo.yunnian.utils.ThemeUtils

/**
 * 主题
 */
class ThemeTask : Task {

    override fun run(app: TaskApp) {
        ThemeUtils.initTheme()
    }

}
