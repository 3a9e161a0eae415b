/*
 * Wraps a banner record as a LinkRspDto: its optional linkUrl becomes the jump target, with no
 * link type and no login required first.
 */
package cn.quatevo.yunnian.bean.common.rsp

import cn.quatevo.yunnian.base.bean.LinkRspDto
import java.util.Date

data class BannerRspDto(
    val id: Long,
    val title: String,
    val imageUrl: String,
    val linkUrl: String?,
    val sortOrder: Int,
    val position: Int,
    val status: Int,
    val createTime: Date,
    val updateTime: Date
) : LinkRspDto {
    override fun getJumpLinkType(): Int? = null

    override fun getJumpLinkUrl(): String? = linkUrl

    override fun loginFirst() = false
}
