/*
 * Carries a user's profile and membership data, made Parcelable by the Parcelize plugin so it can
 * be passed in Android Bundles and Intents.
 */
package cn.quatevo.yunnian.bean.user.rsp

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserInfoRspDto(
    val id: Long,
    val mobile: String,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val inviteCode: String? = null,
    val invitedBy: Long? = null,
    val vipType: Int? = null,
    val isVip: Boolean = false,
    val isRealname: Boolean = false,
    val vipName: String? = null,
    val vipExpired: Date? = null,
) : Parcelable
