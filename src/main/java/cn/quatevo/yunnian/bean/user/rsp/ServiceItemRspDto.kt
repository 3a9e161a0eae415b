/*
 * Holds one service entry's icon and title, as resource ids or as URL and text, and exposes its
 * link fields through LinkRspDto.
 */
package cn.quatevo.yunnian.bean.user.rsp

import cn.quatevo.yunnian.base.bean.LinkRspDto

data class ServiceItemRspDto(
    val iconRes: Int? = null,
    val titleRes: Int? = null,
    val iconUrl: String? = null,
    val titleStr: String? = null,
    val linkUrl: String? = null,
    val linkType: Int? = null,
    val iconColor: Int? = null,
    val loginFirst: Boolean = false,
) : LinkRspDto {
    override fun getJumpLinkUrl(): String? {
        return linkUrl
    }

    override fun getJumpLinkType(): Int? {
        return linkType
    }

    /**
     * Defaults to false, so no login is required unless the entry sets it.
     */
    override fun loginFirst(): Boolean {
        return loginFirst
    }
}
