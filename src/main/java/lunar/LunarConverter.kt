package lunar

import android.icu.util.ChineseCalendar
import java.util.GregorianCalendar

/**
 * Solar (Gregorian) to Chinese lunar date conversion, as HomeFragment calls it:
 * `LunarConverter.fromSolar(year, month, day).toLunar()`, month 1-12.
 * The platform's ChineseCalendar does the astronomy; this only names the result.
 */
class LunarConverter private constructor(private val year: Int, private val month: Int, private val day: Int) {

    /** year = sexagenary name (甲辰), month = 正..腊 with 闰 for a leap month, day = 初一..三十 */
    data class LunarDate(val year: String, val month: String, val day: String)

    fun toLunar(): LunarDate {
        val chinese = ChineseCalendar()
        // Noon of the day in the default time zone, so both calendars read the same local day.
        chinese.timeInMillis = GregorianCalendar(year, month - 1, day, 12, 0).timeInMillis
        // YEAR is the year within the 60-year cycle, 1 = 甲子.
        val cycleYear = chinese.get(ChineseCalendar.YEAR) - 1
        val yearText = "${STEMS[cycleYear % 10]}${BRANCHES[cycleYear % 12]}"
        val leap = if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
        val monthText = leap + MONTHS[chinese.get(ChineseCalendar.MONTH)]
        return LunarDate(yearText, monthText, dayText(chinese.get(ChineseCalendar.DAY_OF_MONTH)))
    }

    companion object {
        private const val STEMS = "甲乙丙丁戊己庚辛壬癸"
        private const val BRANCHES = "子丑寅卯辰巳午未申酉戌亥"
        private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        private val DIGITS = arrayOf("", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

        fun fromSolar(year: Int, month: Int, day: Int): LunarConverter {
            return LunarConverter(year, month, day)
        }

        private fun dayText(day: Int): String = when {
            day <= 10 -> "初" + DIGITS[day]
            day < 20 -> "十" + DIGITS[day % 10]
            day == 20 -> "二十"
            day < 30 -> "廿" + DIGITS[day % 10]
            else -> "三十"
        }
    }
}
