/*
 * Bundles captured text and its time with device and app details into one Parcelable value.
 */
package cn.quatevo.yunnian.bean.common.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only userId and createTime are mutable; they default to null and 0.
 */
@Parcelize
data class AppCatchReqVo(
    val deviceName: String,
    val deviceInfo: String,
    val catchMain: String,
    val catchContent: String,
    val catchTime: Long,
    val appPackageName: String,
    val appVersionName: String,
    val appVersionCode: Int,
    val appType: Byte = 0,
    var userId: Long? = null,
    var createTime: Long = 0L,
):Parcelable
