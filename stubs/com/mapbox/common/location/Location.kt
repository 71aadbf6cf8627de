// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android, com.mapbox.common:common), which no registry
// here serves and whose renderer, tiles and servers can't be had here. Mapbox common's location service: it reads
// the device's last known fix from Android's LocationManager (no Mapbox fused provider here).
package com.mapbox.common.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager

class Location(val latitude: Double, val longitude: Double)

fun interface GetLocationCallback {
    fun run(location: Location?)
}

class DeviceLocationProvider internal constructor(private val context: Context?) {
    @SuppressLint("MissingPermission")
    fun getLastLocation(callback: GetLocationCallback) {
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val fix = try {
            manager?.getProviders(true)?.mapNotNull { manager.getLastKnownLocation(it) }?.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        callback.run(fix?.let { Location(it.latitude, it.longitude) })
    }
}

class ExpectedProvider internal constructor(val value: DeviceLocationProvider?) {
    val isValue: Boolean get() = value != null
}

class LocationService internal constructor() {
    fun getDeviceLocationProvider(request: Any?): ExpectedProvider =
        ExpectedProvider(LocationServiceFactory.context?.let { DeviceLocationProvider(it) })
}

object LocationServiceFactory {
    var context: Context? = null
        internal set
    private val service = LocationService()

    @JvmStatic
    fun getOrCreate(): LocationService = service
}
