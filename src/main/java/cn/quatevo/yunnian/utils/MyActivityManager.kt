/*
 * Tracks live activities in an ordered list and counts the started ones, giving callers the top
 * page, per-class counts, bulk finishing and a rough background flag. The list is right only if
 * add and remove run for every activity. The flag is right only if each onActivityStarted is
 * paired with an onActivityStopped. Removing the last WebActivity sends a local broadcast.
 */
package cn.quatevo.yunnian.utils

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.quatevo.yunnian.app.task.impl.AppContext
import cn.quatevo.yunnian.pages.web.WebActivity
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object MyActivityManager {

    /**
     * Kept in add order, so the last entry is the newest page; this list has no locking, unlike
     * the two atomic fields.
     */
    private val activityList = ArrayList<Activity>()

    /**
     * 显示给用户的Activity的数量，前台和后台并不能很准确的判断，只能作为一个参考。
     * 应用在前台，一定有可见的Activity，一定在后台时，没有可见的Activity
     */
    private val showActivitySize = AtomicInteger(0)

    /**
     * 应用是否在后台
     */
    private var inBackground = AtomicBoolean(false)

    fun add(activity: Activity) {
        activityList.add(activity)
    }

    fun remove(activity: Activity) {
        activityList.remove(activity)
        // The count compares exact classes, so subclasses are not counted, and nothing is sent
        // while AppContext.context is null. With two WebActivity pages, removing the first leaves
        // 1 and sends nothing; removing the second leaves 0 and sends the broadcast.
        if (activity is WebActivity) {
            //如果没有webActivity了，则发送广播
            if (AppContext.context != null && getActivityCount(WebActivity::class.java) == 0) {
                val intent = Intent(Constants.BOARD_CAST_ACTION_WEB_ACTIVITY_DESTROY)
                LocalBroadcastManager.getInstance(AppContext.context!!).sendBroadcast(intent)
            }
        }
    }

    /**
     * 干掉指定类型的页面
     */
    fun finishActivity(clazz: Class<out Activity>) {
        activityList.forEach {
            if (it.javaClass == clazz) {
                it.finish()
            }
        }
    }

    /**
     * 清空除指定页面以外的页面
     */
    fun finishAll(activity: Activity) {
        activityList.forEach {
            if (it != activity) {
                it.finish()
            }
        }
        // The list is reset to hold only this page, even if it was never added. Finished pages
        // removed later find nothing to drop, and each WebActivity among them still sees a count
        // of 0 and sends the broadcast.
        activityList.clear()
        activityList.add(activity)
    }
    /**
     * 清空所有页面
     */
    fun finishAllNoSave() {
        activityList.forEach {
            it.finish()
        }
        activityList.clear()
    }

    /**
     * Pairs start with stop: A starts (1), B starts (2), A stops (1), so the app still counts as
     * foreground.
     */
    fun appInBackground(): Boolean = showActivitySize.get() <= 0

    fun size(): Int {
        return activityList.size
    }


    fun getActivityCount(clazz: Class<*>): Int {
        var count = 0
        activityList.forEach {
            if (it.javaClass == clazz) {
                count++
            }
        }
        return count
    }

    fun getActivityList(): ArrayList<Activity> {
        return activityList
    }

    /**
     * With pages [A, B, C] this returns C and getSecondTopActivity returns B; with a single page
     * the second one is null.
     */
    fun getTopActivity(): Activity? {
        return if (activityList.isEmpty()) {
            null
        } else activityList[activityList.size - 1]
    }

    fun getSecondTopActivity(): Activity? {
        return if (activityList.size <= 1) {
            null
        } else activityList[activityList.size - 2]
    }

    fun onActivityStarted() {
        showActivitySize.incrementAndGet()

        if (inBackground.get()) {
            //当前在后台，此时从后台切到了前台
            inBackground.set(false)
        }
    }

    fun onActivityStopped() {
        showActivitySize.decrementAndGet()

        // Recomputed after every decrement, so the flag turns true once the count reaches zero or
        // below.
        inBackground.set(appInBackground())
    }
    private fun sendAppGroundChangedBroadcast(action: String) {
    }

    fun hasActivity(className: String): Boolean {
        activityList.forEach {
            if (it.javaClass.name == className) {
                return true
            }
        }
        return false
    }
}
