package cn.quatevo.yunnian.bean.user.rsp

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 登录
 * @param token 授权码
 * @param user 用户信息
 */
@Parcelize
data class LoginRspDto(
    val token: String,
    val user: UserInfoRspDto
) : Parcelable
