package cn.quatevo.yunnian.bean.common.rsp

import com.google.gson.annotations.SerializedName

/**
 * The current weather at a location: temperature and weather code, and the temperature's unit.
 */
data class WeatherRspDto(
    val current: Current,
    @SerializedName("current_units")
    val currentUnits: CurrentUnits
) {
    data class Current(
        @SerializedName("temperature_2m")
        val temperature2m: Double,
        @SerializedName("weather_code")
        val weatherCode: Int
    )

    data class CurrentUnits(
        @SerializedName("temperature_2m")
        val temperature2m: String
    )
}
