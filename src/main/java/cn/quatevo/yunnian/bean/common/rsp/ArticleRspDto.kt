package cn.quatevo.yunnian.bean.common.rsp

import java.util.Date

/**
 * 文章视图对象
 */
data class ArticleRspDto(
    val id: Long,
    val title: String? = null,
    val subTitle: String? = null,
    val coverImg: String? = null,
    val staticHtmlUrl: String? = null,
    val publishTime: Date? = null,
    val sort: Int? = null,
    val status: Int? = null,
    val author: String? = null,
    val readCount: Long? = null,
    val categoryId: Long? = null,
    val createBy: Long? = null,
    val createTime: Date? = null,
    val updateTime: Date? = null,
    val deleted: Int? = null,
    val editHtml: String? = null
)
