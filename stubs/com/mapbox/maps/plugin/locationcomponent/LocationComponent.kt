// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The user-location plugin: it keeps its settings and
// listeners; no Mapbox location engine runs here, so no puck position or bearing is reported.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.MapPlugin

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

open class LocationComponentSettings {
    var enabled = false
    var locationPuck: LocationPuck = LocationPuck2D()
    var layerAbove: String? = null
    var layerBelow: String? = null
    var pulsingEnabled = false
    var pulsingColor = 0
    var pulsingMaxRadius = 0f
}

class LocationComponentPlugin : LocationComponentSettings(), MapPlugin {
    private val positionListeners = ArrayList<OnIndicatorPositionChangedListener>()
    private val bearingListeners = ArrayList<OnIndicatorBearingChangedListener>()

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        block()
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }

    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners.add(listener)
    }

    fun removeOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners.remove(listener)
    }
}

val MapView.location: LocationComponentPlugin get() = locationPlugin
