/*
 * Treats two values as equal when the given Gson serializes both to identical JSON strings.
 */
package cn.quatevo.yunnian.utils

import android.text.TextUtils
import com.google.gson.Gson

/**
 * 可用作js的==
 */
class DataCompare {

    companion object {

        fun <T> sameData(data1: T, data2: T, gson : Gson) : Boolean {
            return TextUtils.equals(gson.toJson(data1), gson.toJson(data2))
        }

    }

}
