package cn.quatevo.yunnian.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The app's one Gson instance; dates travel as "yyyy-MM-dd HH:mm:ss".
 */
object GsonUtils {
    val gson: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
}
