package com.belveto.updateapp.bean

/**
 * What the update dialog shows and downloads.
 */
class UpdateAppInfo {
    // 新版本名
    var versionName: String? = null

    // 版本描述
    var desc: String? = null

    // 更新类型：0 强制更新，1 可选更新
    var updateType: Int = 1

    // 安装包下载地址
    var url: String? = null

    // 安装包 md5，为空时不校验
    var md5: String? = null

    // 安装包大小（字节）
    var versionSize: Long = 0L

    val isForced: Boolean
        get() = updateType == 0
}
