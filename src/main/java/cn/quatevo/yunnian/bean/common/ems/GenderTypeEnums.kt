/*
 * Pairs gender codes 1 and 2 with their display string resources.
 */
package cn.quatevo.yunnian.bean.common.ems

import cn.quatevo.yunnian.R

/**
 * 性别类型
 * */
enum class GenderTypeEnums(val code: Int, val desc: Int) {
    MALE(1, R.string.male), FEMALE(2, R.string.female);
}
