/*
 * Debounced music button handler that switches playback according to PlayMusicService's current
 * state and updates the activity's icon to match.
 */
package cn.quatevo.yunnian.pages.mourningtomb

import android.view.View
import android.widget.Checkable
import cn.quatevo.yunnian.service.PlayMusicService
import cn.quatevo.yunnian.utils.getLastClickTime
import cn.quatevo.yunnian.utils.setLastClickTime

/**
 * 音乐播放 / 暂停按钮点击监听器。
 */
class MusicToggleClickListener(
    private val target: View,
    private val minIntervalMillis: Long,
    private val activity: MourningTombDetailActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // 防抖：距上次点击超过间隔，或为 Checkable 控件时才响应
        if (currentTimeMillis - target.getLastClickTime() > minIntervalMillis || target is Checkable) {
            target.setLastClickTime(currentTimeMillis)
            // The branch reads the service state at click time, so the icon follows the state the
            // click produces: false after a pause and true after playMusic.
            if (PlayMusicService.isPlaying()) {
                PlayMusicService.pause(activity)
                activity.setMusicIcon(false)
            } else {
                activity.playMusic()
                activity.setMusicIcon(true)
            }
        }
    }
}
