package cn.quatevo.yunnian.utils.clipboard

import android.util.Base64
import org.json.JSONObject

object YunNianClipboardParser {
    private const val MARKER = "YUNNIAN_CLIPBOARD:"

    private const val TYPE_INVITE = "invite"

    fun parse(clipboardText: String?): YunNianClipboardData? {
        if (clipboardText.isNullOrBlank()) {
            return null
        }

        val markerIndex = clipboardText.indexOf(MARKER)
        if (markerIndex < 0) {
            return null
        }

        // Everything after the first marker is treated as the payload, so any text before the
        // marker is ignored.
        val payloadText = clipboardText.substring(markerIndex + MARKER.length).trim()

        // Any decoding or JSON error, or an unknown type, yields null instead of throwing.
        return runCatching {
            val decoded = decodePayload(payloadText)
            val json = JSONObject(decoded)
            when (json.optString("type")) {
                TYPE_INVITE -> {
                    val code = json.optString("inviteCode").trim()
                    if (code.isEmpty()) null else YunNianClipboardData.Invite(code)
                }

                else -> null
            }
        }.getOrNull()
    }

    /**
     * Plain JSON after the marker is used as it is: Android's Base64 skips characters outside its
     * alphabet instead of throwing, so it would turn JSON into garbage. If Base64 decoding throws,
     * the raw text is used.
     */
    private fun decodePayload(raw: String): String {
        if (raw.startsWith("{")) {
            return raw
        }
        return runCatching {
            String(Base64.decode(raw, Base64.DEFAULT), Charsets.UTF_8)
        }.getOrElse { raw }
    }
}
