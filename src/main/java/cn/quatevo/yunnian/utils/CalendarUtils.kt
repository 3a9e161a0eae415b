/*
 * Formats Date values as text. Fixed-pattern output goes through formatDate(date, dateFormat) with
 * one of three SimpleDateFormat objects kept in the companion. formatToChinese instead spells the
 * year, month and day in Chinese numerals using the chineseNums table. The variants that accept
 * null return null or the caller's default instead of formatting.
 */
package cn.quatevo.yunnian.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CalendarUtils {


    companion object {

        /**
         * The index equals the digit's value, so chineseNums[7] is 七. The year, month and day code
         * indexes it directly for single digits 0–9.
         */
        val chineseNums = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        const val DATE_PATTERN_YYYY_MM = "yyyy-MM"
        const val DATE_PATTERN_YYYY_MM_DD = "yyyy-MM-dd"
        const val DATE_PATTERN_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"

        /**
         * These formats are built once, with the default locale and time zone, and every
         * formatDate and formatDateTime call reuses the same objects.
         */
        @SuppressLint("SimpleDateFormat")
        val simpleDateYmFormat = SimpleDateFormat(DATE_PATTERN_YYYY_MM)
        @SuppressLint("SimpleDateFormat")
        val simpleDateDateFormat = SimpleDateFormat(DATE_PATTERN_YYYY_MM_DD)
        @SuppressLint("SimpleDateFormat")
        val simpleDateDateTimeFormat = SimpleDateFormat(DATE_PATTERN_YYYY_MM_DD_HH_MM_SS)

        /**
         * 将 Date以yyyy-MM-dd格式装换为String
         * @param date Date
         * @return String
         */
        fun formatDate(date: Date): String {
            return formatDate(date, simpleDateDateFormat)
        }

        /**
         * 将 Date以yyyy-MM-dd格式装换为String,date为null时返回null
         * @param date Date
         * @return String?
         */
        fun formatDateDefaultNull(date: Date?): String? {
            return date?.let {
                formatDate(it)
            }
        }

        /**
         * 将 Date以yyyy-MM-dd HH:mm:ss格式装换为String
         * @param date Date
         * @return String
         */
        fun formatDateTime(date: Date): String {
            return formatDate(date, simpleDateDateTimeFormat)
        }

        /**
         * 装换为 yyyy年MM月dd日
         */
        fun formatToChinese(date: Date?, defaultValue: String?): String? {
            if (date == null) {
                return defaultValue
            }
            // Calendar.getInstance uses the default time zone, so the fields read below follow
            // local time rather than UTC.
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1 //月份需要加1
            val day = calendar.get(Calendar.DATE)
            // The year is read digit by digit, not as a number: 2024 maps to 二, 零, 二, 四, giving
            // 二零二四.
            val yearCh = year.toString().map { chineseNums[it.toString().toInt()] }.joinToString("")
            // The table only covers single digits, so months 10–12 are spelled out here. Months
            // 1–9 index the table directly.
            val monthCh = when (month) {
                10 -> {
                    "十"
                }
                11 -> {
                    "十一"
                }
                12 -> {
                    "十二"
                }
                else -> {
                    //其他1~9得数
                    chineseNums[month]
                }
            }
            val dayTensCh: String
            val dayOnesCh: String
            // Three day ranges apply: 1–10 has no tens part (10 is 十), 11–19 is 十 plus the ones
            // digit (15 is 十五), and 20 and above is a digit, then 十, then an optional ones digit.
            when {
                day <= 10 -> {
                    dayTensCh = ""
                    dayOnesCh = if (day == 10) {
                        "十"
                    } else {
                        //其他1~9得数
                        chineseNums[day]
                    }
                }
                day < 20 -> {
                    dayTensCh = "十"
                    dayOnesCh = chineseNums[day % 10]
                }
                else -> {
                    dayOnesCh = if (day % 10 == 0) {
                        ""
                    } else {
                        chineseNums[day % 10]
                    }
                    // Examples: day 20 gives 二十 with an empty ones part, and day 31 gives 三十一.
                    dayTensCh = chineseNums[day / 10] + "十"
                }
            }
            // For March 25, 2024 the result is 二零二四年三月二十五日.
            return "${yearCh}年${monthCh}月${dayTensCh + dayOnesCh}日"
        }

        /**
         * 将 Date装换为指定格式
         * @param date Date
         * @return String
         */
        fun formatDate(date: Date, dateFormat: SimpleDateFormat): String {

            return dateFormat.format(date)
        }

    }

}
