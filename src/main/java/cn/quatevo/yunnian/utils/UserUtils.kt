/*
 * Keeps the login session, a token plus a user, in memory and mirrors it to MMKV under one key.
 * init reloads the session after start, and until it runs isLogin is false. setUser updates both
 * copies. logout clears both, then sends a local broadcast.
 */
package cn.quatevo.yunnian.utils

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.quatevo.yunnian.app.task.impl.AppContext
import cn.quatevo.yunnian.bean.user.rsp.LoginRspDto
import cn.quatevo.yunnian.bean.user.rsp.UserInfoRspDto

object UserUtils {

    private var loginRspDto: LoginRspDto? = null

    // 初始化用户信息
    fun init() {
        loginRspDto = MMKVUtils.getMMKV().decodeParcelable(Constants.MMKV_USER_INFO_KEY, LoginRspDto::class.java)
    }

    // 获取完整用户信息
    fun getUserInfo(): UserInfoRspDto? {
        return loginRspDto?.user
    }

    fun getToken(): String? {
        return loginRspDto?.token
    }

    fun getUserId(): Long? {
        return loginRspDto?.user?.id
    }

    // 检查登录状态
    fun isLogin(): Boolean {
        // Being logged in means only that a session object is held; the token itself is not
        // checked.
        return loginRspDto != null
    }

    // 用户登出
    fun logout() {
        loginRspDto = null
        // 清除本地存储
        MMKVUtils.getMMKV().remove(Constants.MMKV_USER_INFO_KEY)
        Intent().apply {
            action = Constants.BOARD_CAST_ACTION_LOGOUT
            // If AppContext.context is null this throws, after the session has already been
            // cleared from memory and storage.
            LocalBroadcastManager.getInstance(AppContext.context!!).sendBroadcast(this)
        }
    }

    // 设置用户信息
    fun setUser(userInfoRspDto: UserInfoRspDto) {
        // Keeps the current token and swaps in the new user; with no session held it does nothing.
        loginRspDto?.also {
            setUser(LoginRspDto(it.token, userInfoRspDto))
        }
    }
    // 设置完整用户信息
    fun setUser(loginRspDto: LoginRspDto) {
        this.loginRspDto = loginRspDto
        // 持久化存储
        MMKVUtils.getMMKV().encode(Constants.MMKV_USER_INFO_KEY, loginRspDto)
    }

    fun noLogin(): Boolean {
       return !isLogin()
    }
}
