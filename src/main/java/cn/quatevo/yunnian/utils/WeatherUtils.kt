/*
 * Maps a numeric weather code to three display forms: a Chinese label, an emoji string and a
 * drawable name, all keyed by the same set of codes. For code 53 they give "中毛毛雨", "🌦️" and
 * "ic_weather_drizzle_moderate". Any code that is not listed, such as 4 or 50, falls to an unknown
 * value in each of the three.
 */
package cn.quatevo.yunnian.utils

class WeatherUtils {

    companion object {

        /**
         * Each listed code has its own label, so the label alone identifies the code.
         */
        fun getWeatherText(code: Int): String {
            return when (code) {
                0 -> "晴朗"
                1 -> "基本晴朗"
                2 -> "局部多云"
                3 -> "阴天"
                45 -> "雾"
                48 -> "雾凇雾"
                51 -> "轻毛毛雨"
                53 -> "中毛毛雨"
                55 -> "强毛毛雨"
                56 -> "轻冻毛毛雨"
                57 -> "强冻毛毛雨"
                61 -> "小雨"
                63 -> "中雨"
                65 -> "大雨"
                66 -> "轻冻雨"
                67 -> "强冻雨"
                71 -> "小雪"
                73 -> "中雪"
                75 -> "大雪"
                77 -> "雪粒"
                80 -> "小阵雨"
                81 -> "中阵雨"
                82 -> "强阵雨"
                85 -> "小阵雪"
                86 -> "强阵雪"
                95 -> "雷雨"
                96 -> "雷雨伴小冰雹"
                99 -> "雷雨伴大冰雹"
                else -> "未知"
            }
        }

        /**
         * Coarser than the label: several codes share one result. For example, 45 and 48 both give
         * fog, and 51, 61 and 80 all give the same emoji, so an emoji cannot be mapped back to its
         * code. Some results join several emoji, so the string length varies.
         */
        fun getWeatherEmoji(code: Int): String {
            return when (code) {
                0 -> "☀️" // 晴天
                1 -> "🌤️" // 大部分晴朗
                2 -> "⛅" // 部分多云
                3 -> "☁️" // 阴天
                45, 48 -> "🌫️" // 雾/霜雾
                51, 53, 55 -> "🌦️" // 毛毛雨
                56, 57 -> "🌧️❄️" // 冻毛毛雨
                61 -> "🌦️" // 小雨
                63 -> "🌧️" // 中雨
                65 -> "🌧️💧💧" // 大雨
                66, 67 -> "❄️🌧️" // 冻雨
                // 71 and 77 share an emoji, though their labels and icon names differ.
                71, 77 -> "🌨️" // 小雪/雪粒
                73 -> "❄️❄️" // 中雪
                75 -> "❄️❄️❄️" // 大雪
                80 -> "🌦️" // 小阵雨
                81 -> "🌧️" // 中阵雨
                82 -> "🌧️💧💧" // 强阵雨
                85 -> "🌨️" // 小阵雪
                86 -> "❄️❄️🌨️" // 强阵雪
                95 -> "⛈️" // 雷阵雨
                96, 99 -> "⛈️🧊" // 雷阵雨伴冰雹
                else -> "❓" // 未知
            }
        }

        // 根据天气代码获取对应的 drawable 文件名
        fun getWeatherIconResName(code: Int): String {
            // Returns only a name, not a resource id. Nothing here checks that a drawable with
            // that name exists, so renaming one is not caught when compiling.
            return when (code) {
                0 -> "ic_weather_clear" // 晴天
                1 -> "ic_weather_mostly_clear" // 大部分晴朗
                2 -> "ic_weather_partly_cloudy" // 部分多云
                3 -> "ic_weather_overcast" // 阴天
                45 -> "ic_weather_fog" // 雾
                48 -> "ic_weather_fog_rime" // 霜雾
                51 -> "ic_weather_drizzle_light" // 小毛毛雨
                53 -> "ic_weather_drizzle_moderate" // 中毛毛雨
                55 -> "ic_weather_drizzle_heavy" // 大毛毛雨
                56 -> "ic_weather_freezing_drizzle_light" // 轻冻毛毛雨
                57 -> "ic_weather_freezing_drizzle_heavy" // 重冻毛毛雨
                61 -> "ic_weather_rain_light" // 小雨
                63 -> "ic_weather_rain_moderate" // 中雨
                65 -> "ic_weather_rain_heavy" // 大雨
                66 -> "ic_weather_freezing_rain_light" // 轻冻雨
                67 -> "ic_weather_freezing_rain_heavy" // 重冻雨
                71 -> "ic_weather_snow_light" // 小雪
                73 -> "ic_weather_snow_moderate" // 中雪
                75 -> "ic_weather_snow_heavy" // 大雪
                77 -> "ic_weather_snow_grains" // 雪粒
                80 -> "ic_weather_rain_showers_light" // 小阵雨
                81 -> "ic_weather_rain_showers_moderate" // 中阵雨
                82 -> "ic_weather_rain_showers_violent" // 强阵雨
                85 -> "ic_weather_snow_showers_light" // 小阵雪
                86 -> "ic_weather_snow_showers_heavy" // 大阵雪
                95 -> "ic_weather_thunderstorm" // 雷雨
                96 -> "ic_weather_thunderstorm_hail_light" // 雷雨伴小冰雹
                99 -> "ic_weather_thunderstorm_hail_heavy" // 雷雨伴大冰雹
                else -> "ic_weather_unknown" // 未知
            }
        }

    }

}
