/*
 * Works as a pass-through screen. It reads the launching intent's data string and extras, decides
 * which protocol page they point to, opens that page in WebActivity and then closes itself. A link
 * found in the text takes priority: known fusion-auth links are mapped to the in-app user
 * agreement or privacy policy routes, and other links open as they are. When there is no link, the
 * text is matched on keywords.
 */
package cn.quatevo.yunnian.pages.login

import android.app.Activity
import android.os.Bundle
import cn.quatevo.yunnian.R
import cn.quatevo.yunnian.bean.common.ems.LinkTypeEnums
import cn.quatevo.yunnian.pages.web.WebActivity

class FusionAuthProtocolActivity : Activity() {

    private companion object {
        const val TAG = "FusionProtocol"

        /** 协议页路由 */
        const val USER_AGREEMENT_URL = "/pages/privacy/userAgreement"
        const val PRIVACY_POLICY_URL = "/pages/privacy/privacyPolicy"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 统一走应用内 WebActivity 渲染协议
        openProtocolPage()
        // The screen finishes whether or not a page was opened, so an unmatched intent simply
        // closes. The zero animations hide the exit of this screen.
        finish()
        overridePendingTransition(0, 0)
    }

    private fun openProtocolPage() {
        val extras = intent.extras
        // Every extra is turned into a string, with null values becoming empty. These strings are
        // then appended after the data string, separated by spaces, so all of it can be searched
        // as one text.
        val extraMap = (extras?.keySet() ?: emptySet()).associateWith { key ->
            extras?.get(key)?.toString().orEmpty()
        }

        val fullText = buildString {
            append(intent.dataString.orEmpty())
            extraMap.values.forEach { value ->
                append(' ')
                append(value)
            }
        }

        val url = extractFirstHttpUrl(fullText)
        val targetUrl = url?.let { mapFusionProtocolUrl(it) } ?: mapFusionProtocolText(fullText)
        if (targetUrl.isNullOrBlank()) return

        startActivity(WebActivity.createIntent(this, targetUrl))
        overridePendingTransition(R.anim.activity_slide_in_right, R.anim.activity_fade_out)
    }

    private fun extractFirstHttpUrl(text: String): String? {
        return Regex("https?://[^\\s\"'<>，,。)）]+").find(text)?.value
    }

    /**
     * 外部协议文本 → 跳转路由
     */
    private fun mapFusionProtocolText(text: String): String? {
        return when {
            // The checks run in order, so text that names both the user agreement and privacy
            // opens the user agreement.
            text.contains("用户协议") -> LinkTypeEnums.buildJumpUrl(USER_AGREEMENT_URL)
            text.contains("隐私") || text.contains("个人信息") -> LinkTypeEnums.buildJumpUrl(PRIVACY_POLICY_URL)
            else -> null
        }
    }

    /**
     * 外部协议链接 → 跳转路由
     */
    private fun mapFusionProtocolUrl(url: String): String {
        return when {
            url.contains("fusion-auth/user-agreement") -> LinkTypeEnums.buildJumpUrl(USER_AGREEMENT_URL)
            url.contains("fusion-auth/privacy-policy") -> LinkTypeEnums.buildJumpUrl(PRIVACY_POLICY_URL)
            else -> url
        }
    }

}
