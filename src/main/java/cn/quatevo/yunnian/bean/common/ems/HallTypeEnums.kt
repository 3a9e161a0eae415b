/*
 * Lists hall types with codes 0 to 2, and is Parcelable so the values can travel in Android
 * bundles.
 */
package cn.quatevo.yunnian.bean.common.ems

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 类型定义
 */
@SuppressLint("ParcelCreator")

@Parcelize
enum class HallTypeEnums(val code: Int) : Parcelable {
    PUBLIC(0),
    FRIEND(1),
    FAMILY(2)
}
