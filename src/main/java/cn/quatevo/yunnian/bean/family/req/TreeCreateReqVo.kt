/*
 * Request data for creating a tree, with a name and description that cannot be null.
 */
package cn.quatevo.yunnian.bean.family.req

data class TreeCreateReqVo(
    val name:String,
    val description:String
)
