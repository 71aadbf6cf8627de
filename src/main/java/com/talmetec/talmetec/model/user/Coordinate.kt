package com.talmetec.talmetec.model.user

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

/**
 * A point on the map, in degrees.
 */
data class Coordinate(val latitude: Double, val longitude: Double) : Serializable {

    fun toLatLng(): LatLng = LatLng(latitude, longitude)
}
