/*
 * Pairs a title string with an IphoneSelectorAction in one immutable value.
 */
package cn.quatevo.yunnian.bean.common.req

import cn.quatevo.yunnian.bean.common.ems.IphoneSelectorAction

data class IphoneSelectorReqDto(
    val title:String,
    val action:IphoneSelectorAction
)
