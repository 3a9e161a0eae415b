/*
 * Opens the MMKV store named by Constants.MMKV_FILE_NAME on first use and reuses it afterwards.
 */
package cn.quatevo.yunnian.utils

import com.tencent.mmkv.MMKV

object MMKVUtils {


    private var mmkv: MMKV? = null

    fun getMMKV(): MMKV {
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(Constants.MMKV_FILE_NAME)
        }
        return mmkv!!
    }


}
