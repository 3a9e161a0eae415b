/*
 * Initializes MMKV with the app; this must happen before MMKV storage is used.
 */
package cn.quatevo.yunnian.app.task.impl

import cn.quatevo.yunnian.app.task.Task
import cn.quatevo.yunnian.app.task.TaskApp
import com.tencent.mmkv.MMKV

/**
 * MMKV初始化Task
 */
class MMKVTask : Task {

    override fun run(app: TaskApp) {
        MMKV.initialize(app)
    }

}
