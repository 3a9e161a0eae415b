/*
 * Turns counts into short display text: below 1000 as is, below 10000 in thousands with k, above
 * that in ten-thousands with w, with one decimal place; null gives a dash placeholder.
 */
package cn.quatevo.yunnian.utils

import java.util.Random

class NumberShowUtils {

    companion object {
        fun getNumberWithUnit(count: Int?): String {
            return getNumberWithUnit(count?.toLong())
        }
        fun getNumberWithUnit(count: Long?): String {
            if (count == null) {
                return "---"
            }
            // The size test uses the absolute value but the output keeps the sign, so -1500 gives
            // "-1.5k".
            val absCount = Math.abs(count)
            return when {
                absCount < 1000 -> {
                    // 小于1000，直接显示原始数字
                    count.toString()
                }
                absCount < 10000 -> {
                    val kValue = count / 1000.0 //先除，然后在除的过程中保留小数
                    // Rounding can reach the next unit's size: 9999 gives "10.0k", and 123456 in
                    // the w branch gives "12.3w".
                    String.format("%.1fk", kValue)
                }
                else -> {
                    val wValue = count / 10000.0
                    String.format("%.1fw", wValue)
                }
            }
        }

        fun generateHundredNumberSumPositionEqualsTarget(target: Int): Int {
            if (target == 0) {
                return 0
            }
            val position = target % 10
            if (position == 0) {
                return 0
            }
            val random = Random()
            val units = random.nextInt(position - random.nextInt(position))
            val tens = random.nextInt(3)

            return 0


        }
    }

}
