package cn.quatevo.yunnian.bean.common.rsp

/**
 * One page of a paged list: its records and the page number they belong to (from 1).
 */
data class PageInfoRspDto<T>(
    val records: List<T> = emptyList(),
    val page: Int = 1
)
