/*
 * Typed results of clipboard parsing; an invite holds a trimmed, non-empty code.
 */
package cn.quatevo.yunnian.utils.clipboard

sealed class YunNianClipboardData {
    data class Invite(val inviteCode: String) : YunNianClipboardData()
}
