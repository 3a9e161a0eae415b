package lunar

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the home tab's date line rests on. */
@RunWith(RobolectricTestRunner::class)
class LunarConverterTest {
    private fun lunar(y: Int, m: Int, d: Int) = LunarConverter.fromSolar(y, m, d).toLunar().let { "${it.year}年${it.month}月${it.day}" }

    @Test
    fun solarToLunarOnKnownDates() {
        assertEquals("甲辰年正月初一", lunar(2024, 2, 10)) // spring festival
        assertEquals("癸卯年腊月三十", lunar(2024, 2, 9)) // new year's eve of a 30-day 12th month
        assertEquals("癸卯年闰二月初一", lunar(2023, 3, 22)) // leap month
        assertEquals("己卯年冬月廿五", lunar(2000, 1, 1))
    }
}
