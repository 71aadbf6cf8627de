/*
 * Holds a latitude/longitude pair and derives from it a Mapbox Point (longitude first), the
 * midpoint of two points and the bearing from one point to another. Each helper is a top-level
 * function with a Java name, plus an extension that passes its receiver as the first argument.
 */
package com.jalvabex.ca.map.model

import android.os.Parcelable
import com.mapbox.geojson.Point
import kotlinx.parcelize.Parcelize
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * 地图坐标点，纬度在前、经度在后
 */
@Parcelize
data class LatLngCompat(val latitude: Double = 0.0, val longitude: Double = 0.0) : Parcelable {

    companion object {
        /** Latitude first, like the constructor. */
        fun fromLngLat(latitude: Double, longitude: Double) = LatLngCompat(latitude, longitude)
    }
}

@JvmName("pointOf")
fun toPoint(latLng: LatLngCompat): Point = Point.fromLngLat(latLng.longitude, latLng.latitude)

fun LatLngCompat.toPoint(): Point = toPoint(this)

/**
 * 两个坐标的中心点
 */
@JvmName("centerOf")
fun centerWithLocation(first: LatLngCompat, second: LatLngCompat) =
    LatLngCompat((first.latitude + second.latitude) / 2, (first.longitude + second.longitude) / 2)

fun LatLngCompat.centerWithLocation(other: LatLngCompat) = centerWithLocation(this, other)

/**
 * 从 first 到 second 的方位角，正北为 0，顺时针 0-360 度
 */
@JvmName("angleOf")
fun angleWithLocation(first: LatLngCompat, second: LatLngCompat): Double {
    val lat1 = Math.toRadians(first.latitude)
    val lat2 = Math.toRadians(second.latitude)
    val dLng = Math.toRadians(second.longitude - first.longitude)
    val y = sin(dLng) * cos(lat2)
    val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLng)
    // atan2 returns -180..180 degrees; adding 360 and taking the remainder maps that to 0..360, so
    // due west (-90) becomes 270.
    return (Math.toDegrees(atan2(y, x)) + 360) % 360
}

fun LatLngCompat.angleWithLocation(other: LatLngCompat) = angleWithLocation(this, other)
