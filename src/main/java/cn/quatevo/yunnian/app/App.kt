/*
 * Application class that adds activity tracking and pull-to-refresh defaults on top of TaskApp's
 * startup tasks. The init block runs while the object is constructed, before attachBaseContext and
 * onCreate, so SmartRefreshLayout's default header and footer creators are set before any layout
 * asks for them. onCreate runs TaskApp's task chain through super first, then registers this
 * object for activity lifecycle callbacks. After that, created and destroyed activities are added
 * to and removed from MyActivityManager, and started and stopped events are forwarded to it.
 */
package cn.quatevo.yunnian.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.app.task.TaskApp
import cn.quatevo.yunnian.utils.MyActivityManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 应用
 */
class App : TaskApp(), Application.ActivityLifecycleCallbacks {

    /**
     * 注册活动生命周期接口
     */
    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        MyActivityManager.onActivityStarted()
    }

    override fun onActivityStopped(activity: Activity) {
        MyActivityManager.onActivityStopped()
    }

    /**
     * 创建智能刷新
     */
    //设置全局的Header 每次调用都是new。
    init {
        // Each creator also sets the layout's primary colors from the two smart_refresh color
        // resources before returning the new view.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.smart_refresh_bg, R.color.smart_refresh_text)
            ClassicsHeader(context)
        }
        //设置全局的Footer 每次调用都是new。
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.smart_refresh_bg, R.color.smart_refresh_text)
            ClassicsFooter(context)
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    /**
     * Activity创建的时候，添加栈管理。
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        MyActivityManager.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {

    }

    /**
     * Activity销毁的时候，移除栈管理。
     */
    override fun onActivityDestroyed(activity: Activity) {
        MyActivityManager.remove(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }
}
