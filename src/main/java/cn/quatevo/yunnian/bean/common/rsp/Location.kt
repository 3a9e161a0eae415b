package cn.quatevo.yunnian.bean.common.rsp

/**
 * A location fix: accuracy radius, bearing, coordinates, and the error code, address and city of
 * the lookup.
 */
data class Location(
    val radius: Float,
    val direction: Float,
    val latitude: Double,
    val longitude: Double,
    val errorCode: Int,
    val address: String,
    val city: String
)
