package cn.quatevo.yunnian.bean.common.rsp

/**
 * md5 is nullable, so a package checksum is not always provided.
 */
data class AppVersionRspDto(
    // 版本号
    val versionCode: Int,
    // 版本名
    val versionName: String,
    // 最低支持版本
    val minVersionCode: Int,
    // 版本描述
    val desc: String,
    // 下载地址
    val url: String,
    // md5
    val md5: String?,
    // 版本包大小
    val versionSize: Long
)
