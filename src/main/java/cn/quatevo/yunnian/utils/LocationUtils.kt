/*
 * Singleton location listener. startLocation lazily gets the system LocationManager and registers
 * network updates, plus GPS updates when permitted, only once. Each fix arrives in
 * onLocationChanged, is shifted by oriToGoogle's coordinate transform, stored as the last
 * location, and sent to the registered callbacks with the raw fix, the converted bean and a
 * platform Location holding the converted values. removeListener only marks a callback, which is
 * then skipped and dropped at the next dispatch. stopLocation unregisters updates and forgets
 * every callback, so callers must add theirs again after a restart.
 */
package cn.quatevo.yunnian.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import androidx.core.content.ContextCompat
import cn.quatevo.yunnian.app.task.impl.AppContext
import cn.quatevo.yunnian.bean.common.rsp.Location
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

@SuppressLint("MissingPermission")
object LocationUtils : LocationListener {

    private const val TAG = "LocationUtils-Debug"

    interface GpsLocationCallback {
        fun onGpsLocationResult(rawLatLong: android.location.Location, convertedLatLong: Location, convertedLocation: android.location.Location)
    }

    /**
     * 定位结果回调
     */
    private val listenerSet = HashSet<GpsLocationCallback>()
    /**
     * Callbacks marked by removeListener stay in listenerSet until the next fix is handled.
     */
    private val removedListenerSet = HashSet<GpsLocationCallback>()

    /**
     * 当前位置
     */
    private var location: Location? = null


    /**
     * 获取LocationManager实例，开启定位对象
     */
    private var locationManager: LocationManager? = null

    /**
     * 是否已经登记过侦听器
     */
    private var isLocationManagerRequest = false

    private fun doRequestLocation() {
        // Without coarse permission nothing is registered and the flag stays false, so a later
        // startLocation can register once permission is granted; AppContext.context must be set,
        // or this throws.
        if (ContextCompat.checkSelfPermission(AppContext.context!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        if (!isLocationManagerRequest) {
            // Network updates come at least 1000 ms apart with no minimum distance; GPS updates,
            // at 3000 ms, are added only with fine permission.
            locationManager?.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0f, this)
            if (ContextCompat.checkSelfPermission(AppContext.context!!, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager?.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 0f, this)
            }
            isLocationManagerRequest = true
        }
    }

    // 坐标偏移转换参数
    private val pi = 3.14159265358979324
    private val x_pi = 3.14159265358979324 * 3000.0 / 180.0

    private val earthRadius = 6378245.0
    private val ee = 0.00669342162296594323
    /**
     * The fix's offset from (105, 35) feeds the two polynomial-and-sine corrections, which are
     * scaled to degrees by the latitude-dependent terms and added to the input; the result holds
     * longitude first and latitude second.
     */
    fun oriToGoogle(longitude: Double, latitude: Double): DoubleArray {
        val pLong = longitude - 105.0
        val pLat = latitude - 35.0
        val dLat = transformLat(pLong, pLat)
        val dLon = transformLon(pLong, pLat)
        val radLat = latitude / 180 * pi
        var magic = sin(radLat)
        magic = 1 - ee * magic * magic
        val sqrtMagic = sqrt(magic)
        val dLatitude = dLat * 180 / (earthRadius * (1 - ee) / (magic * sqrtMagic) * pi)
        val dLong = dLon * 180 / (earthRadius / sqrtMagic * cos(radLat) * pi)
        val mgLatitude = latitude + dLatitude
        val mgLongitude: Double = longitude + dLong
        return doubleArrayOf(mgLongitude, mgLatitude)
    }

    private fun transformLat(x: Double, y: Double): Double {
        val lat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y +
                0.1 * x * y + 0.2 * sqrt(abs(x))
        return lat + (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0 +
                (20.0 * sin(y * Math.PI) + 40.0 * sin(y / 3.0 * Math.PI)) * 2.0 / 3.0 +
                (160.0 * sin(y / 12.0 * Math.PI) + 320 * sin(Math.PI * y / 30.0)) * 2.0 / 3.0
    }

    private fun transformLon(x: Double, y: Double): Double {
        val lon =
            300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        return lon + (20.0 * sin(6.0 * x * Math.PI) + 20.0 * sin(2.0 * x * Math.PI)) * 2.0 / 3.0 +
                (20.0 * sin(x * Math.PI) + 40.0 * sin(x / 3.0 * Math.PI)) * 2.0 / 3.0 +
                (150.0 * sin(x / 12.0 * Math.PI) + 300.0 * sin(x / 30.0 * Math.PI)) * 2.0 / 3.0
    }

    fun addListener(callback: GpsLocationCallback) {
        listenerSet.add(callback)
    }

    fun removeListener(callback: GpsLocationCallback) {
        // This only marks the callback; one marked and then re-added before the next fix is still
        // skipped and removed at that fix.
        removedListenerSet.add(callback)
    }

    fun getLastLocation(): Location? {
        return location
    }

    fun startLocation() {
        if (locationManager != null) {
            doRequestLocation()
        } else synchronized(this) {
            if (locationManager == null) {
                locationManager = (AppContext.context!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                doRequestLocation()
            } else {
                doRequestLocation()
            }
        }

    }

    fun stopLocation() {
        locationManager?.removeUpdates(this)
        removedListenerSet.clear()
        listenerSet.clear()
        // Resetting the flag lets the next startLocation register updates again.
        isLocationManagerRequest = false
    }

    private fun handleNewLocation(location: android.location.Location) {
        // Index 1 is latitude and index 0 is longitude, matching oriToGoogle's return order.
        val googleLocation = oriToGoogle(location.longitude, location.latitude)
        val latLong = Location(
            location.accuracy,
            location.bearing,
            googleLocation[1],
            googleLocation[0],
            0,
            "",
            ""
        )
        LocationUtils.location = latLong
        val newLocation = android.location.Location(location.provider)
        newLocation.latitude = latLong.latitude
        newLocation.longitude = latLong.longitude
        newLocation.accuracy = latLong.radius
        // Any exception while setting the bearing is ignored, so the callbacks are still
        // dispatched.
        runCatching {
            newLocation.bearing = latLong.direction
        }

        // A copy is iterated, so a callback may add listeners or stop locating during dispatch.
        listenerSet.toList().forEach {
            if (removedListenerSet.contains(it)) {
                return@forEach
            }
            it.onGpsLocationResult(location, latLong, newLocation)
        }
        // Marked callbacks are dropped after dispatch and the marks are cleared, so a removal only
        // takes effect once a fix arrives.
        if (removedListenerSet.isNotEmpty() && listenerSet.isNotEmpty()) {
            listenerSet.removeAll(removedListenerSet)
        }
        removedListenerSet.clear()
    }

    override fun onLocationChanged(location: android.location.Location) {
        handleNewLocation(location)
    }
}
