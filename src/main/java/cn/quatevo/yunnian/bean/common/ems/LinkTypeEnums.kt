/*
 * Sends a server link either to a native activity chosen by a numeric link type or to WebActivity
 * with a web address. jumpToPage first enforces the login requirement, then tries one route and
 * falls back to the other. Relative pages paths are expanded against the H5 base address and, over
 * https, get the user's token.
 */
package cn.quatevo.yunnian.bean.common.ems

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import cn.quatevo.yunnian.BuildConfig
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.base.bean.LinkRspDto
import cn.quatevo.yunnian.pages.login.LoginActivity
import cn.quatevo.yunnian.pages.setting.SettingActivity
import cn.quatevo.yunnian.pages.web.WebActivity
import cn.quatevo.yunnian.utils.UserUtils

/**
 * 连接类型枚举类
 */
enum class LinkTypeEnums(val code: Int, val clazz: Class<out Activity>) {
    SETTING(0, SettingActivity::class.java),
    LOGIN(1, LoginActivity::class.java);

    companion object {
        /**
         * Scans the entries in order; a null or unmatched code returns null.
         */
        fun getLinkTypeByCode(code: Int?): LinkTypeEnums? {
            values().forEach {
                if (code != null && it.code == code) {
                    return it
                }
            }
            return null
        }

        fun jumpToPage(context: Context, linkRsp: LinkRspDto): Boolean {
            //判断是否需要登录
            if (linkRsp.loginFirst()) {
                if (UserUtils.noLogin()) {
                    Toast.makeText(context, context.getString(R.string.login_first),
                        Toast.LENGTH_SHORT).show()
                    return false
                }
            }
            //如果两个参数都有的情况，则优先url
            return if (linkRsp.bothFirstUrl()) {
                if (jumpByLinkUrl(context, linkRsp)) {
                    true
                } else {
                    jumpByLinkType(context, linkRsp)
                }
            } else {
                if (jumpByLinkType(context, linkRsp)) {
                    true
                } else {
                    jumpByLinkUrl(context, linkRsp)
                }
            }
        }

        private fun jumpByLinkType(context: Context, linkRsp: LinkRspDto): Boolean {
            val linkType = getLinkTypeByCode(linkRsp.getJumpLinkType())
            if (null != linkType) {
                val intent = Intent(context, linkType.clazz)
                context.startActivity(intent)
                return true
            }
            return false
        }

        private fun jumpByLinkUrl(context: Context, linkRsp: LinkRspDto): Boolean {
            return jumpByLinkUrl(context, linkRsp.getJumpLinkUrl())
        }

        fun jumpByLinkUrl(
            context: Context,
            url: String?,
            forResultBack: Boolean = false
        ): Boolean {
            // A null or empty url launches nothing and returns false, which lets jumpToPage try
            // the link type instead.
            if (null != url && url.isNotEmpty()) {
                val uri = buildJumpUrl(url)
                if (forResultBack) {
                    WebActivity.startForResult(context, uri)
                } else {
                    WebActivity.start(context, uri)
                }
                return true
            }
            return false
        }

        /**
         * 需要对url进行转换
         */
        fun buildLinkUrl(url: String?): String? {
            // Null or empty input comes back unchanged; anything else goes through buildJumpUrl.
            return if (!url.isNullOrEmpty()) {
                buildJumpUrl(url)
            } else {
                url
            }
        }

        fun buildJumpUrl(url: String): String {
            var jumpUrl = url
            // Only relative pages paths are rewritten; any other url, including a full address, is
            // returned untouched.
            if (jumpUrl.startsWith("pages/") || jumpUrl.startsWith("/pages/")) {
                //用/拼接
                val headUrl = BuildConfig.H5_BASE_URL
                // Exactly one slash is kept at the join. With a base ending in a slash, /pages/a
                // loses its leading slash and gives base + pages/a. With a base that has no
                // trailing slash, pages/a gets a slash inserted.
                jumpUrl = if (headUrl.endsWith("/")) {
                    if (jumpUrl.startsWith("/")) {
                        jumpUrl = jumpUrl.substring(1)
                        headUrl + jumpUrl
                    } else {
                        headUrl + jumpUrl
                    }
                } else {
                    if (jumpUrl.startsWith("/")) {
                        headUrl + jumpUrl
                    } else {
                        "$headUrl/$jumpUrl"
                    }
                }
                //加上token：只经 https 传递，明文 http 地址不带 token（页面可经 getTokenFromNative 取得）
                val secure = jumpUrl.startsWith("https://")
                // secure is judged on the joined address, so the token is added only when the H5
                // base begins with https. The token follows & when a query already exists and ?
                // otherwise, so pages/a?x=1 becomes pages/a?x=1&token=T.
                jumpUrl = if (jumpUrl.contains("?")) {
                    val token = UserUtils.getToken()?.takeIf { secure }
                    if (!token.isNullOrEmpty()) {
                        "$jumpUrl&token=$token"
                    } else {
                        jumpUrl
                    }
                } else {
                    val token = UserUtils.getToken()?.takeIf { secure }
                    if (!token.isNullOrEmpty()) {
                        "$jumpUrl?token=$token"
                    } else {
                        jumpUrl
                    }
                }
            }
            return jumpUrl
        }
    }
}
