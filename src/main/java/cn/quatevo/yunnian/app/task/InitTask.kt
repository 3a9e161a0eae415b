/*
 * Collects Task objects in the order they are added and runs each against the same TaskApp.
 */
package cn.quatevo.yunnian.app.task

/**
 * 应用初始化任务
 */
class InitTask(private val app: TaskApp) {

    private val tasks: MutableList<Task> = mutableListOf()

    fun add(task: Task): InitTask {
        tasks.add(task)
        return this
    }

    fun run() {
        tasks.forEach { it.run(app) }
    }

}
