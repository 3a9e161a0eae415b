/*
 * Reads this app's package name, version name and version code from PackageManager, and checks
 * whether some other package is installed. Each package lookup runs inside runCatching. A null
 * context or a failed lookup therefore returns the caller's default, or false, instead of
 * throwing. getVersionName and getVersionCode forward to the getApp variants.
 */
package cn.quatevo.yunnian.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * The app's own package facts, and whether another app is installed.
 */
object AppInfoUtils {

    fun getPackageName(context: Context?): String = context?.packageName ?: ""

    /**
     * A null versionName also falls back to defaultValue.
     */
    fun getAppVersionName(context: Context?, defaultValue: String): String = runCatching {
        context!!.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull() ?: defaultValue

    fun getVersionName(context: Context?, defaultValue: String): String = getAppVersionName(context, defaultValue)

    fun getAppVersionCode(context: Context?, defaultValue: Long): Long = runCatching {
        PackageInfoCompat.getLongVersionCode(context!!.packageManager.getPackageInfo(context.packageName, 0))
    }.getOrDefault(defaultValue)

    fun getVersionCode(context: Context?, defaultValue: Long): Long = getAppVersionCode(context, defaultValue)

    /**
     * A null or empty package name returns false without querying PackageManager.
     */
    fun isInstalled(context: Context, packageName: String?): Boolean = !packageName.isNullOrEmpty() && runCatching {
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
    }.isSuccess
}
