/*
 * One startup step that receives the application to initialize against.
 */
package cn.quatevo.yunnian.app.task

/**
 * 任务
 */
interface Task {

    fun run(app: TaskApp)

}
