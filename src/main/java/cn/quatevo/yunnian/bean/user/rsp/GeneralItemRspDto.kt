/*
 * Holds the display data for one list row, where the icon, title and description each come as an
 * Int field or a String field, and passes its link type, link URL and login flag out through the
 * LinkRspDto methods.
 */
package cn.quatevo.yunnian.bean.user.rsp

import cn.quatevo.yunnian.base.bean.LinkRspDto

/**
 * 公用列表项bean
 */
data class GeneralItemRspDto(
    /**
     * 图标
     */
    val iconRes: Int? = null,
    /**
     * 标题名称
     */
    val titleRes: Int? = null,
    /**
     * 图标url
     */
    val iconUrl:String? = null,
    /**
     * 标题名称
     */
    val titleStr: String? = null,
    /**
     * 跳转链接
     */
    val linkUrl:String?= null,
    /**
     * 跳转类型
     */
    val linkType : Int ?= null,
    /**
     * 标题描述
     */
    val descStr: String? = null,
    /**
     * 标题描述资源
     */
    val descRes: Int? = null,
    /**
     * 图标颜色
     */
    val iconColor: Int?= null,
    /**
     * 是否需要先登录
     */
    val loginFirst:Boolean=false
) : LinkRspDto {
    override fun getJumpLinkType() :Int? {
        return linkType
    }
    override fun getJumpLinkUrl(): String? {
        return linkUrl
    }
    /**
     * Returns the constructor flag, which is false unless the caller sets it.
     */
    override fun loginFirst(): Boolean {
        return loginFirst
    }

}
