/*
 * Reports whether a configuration is in night mode, and sets AppCompat to follow the system's
 * night setting.
 */
package cn.quatevo.yunnian.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

class ThemeUtils {

    companion object {
        /**
         * 判断当前颜色主题是不是深色
         * 比如夜间、暗黑、暗色模式等
         */
        fun isDarkMode(config: Configuration): Boolean {
            // Keeping only the night-yes bit means both night-no and undefined give false.
            val currentNightMode: Int = config.uiMode and
                    Configuration.UI_MODE_NIGHT_YES
            return currentNightMode == Configuration.UI_MODE_NIGHT_YES
        }


        fun isDarkMode(context: Context) : Boolean {
            // Reads the context's current resources configuration, so the answer reflects the mode
            // in effect for that context.
            return isDarkMode(context.resources.configuration)
        }


        //设置默认主题模式为跟随系统
        fun initTheme() {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }

    }

}
