// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The compass plugin: it keeps its settings and click
// listeners (no compass is drawn over the empty map, so none is clicked).
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.ImageHolder
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.MapPlugin

fun interface OnCompassClickListener {
    fun onCompassClick()
}

open class CompassSettings {
    var enabled = true
    var position = 0
    var marginLeft = 0f
    var marginTop = 0f
    var marginRight = 0f
    var marginBottom = 0f
    var opacity = 1f
    var rotation = 0f
    var visibility = true
    var fadeWhenFacingNorth = true
    var clickable = true
    var image: ImageHolder? = null
}

class CompassPlugin : CompassSettings(), MapPlugin {
    private val clickListeners = ArrayList<OnCompassClickListener>()

    fun updateSettings(block: CompassSettings.() -> Unit) {
        block()
    }

    fun addCompassClickListener(listener: OnCompassClickListener) {
        clickListeners.add(listener)
    }

    fun removeCompassClickListener(listener: OnCompassClickListener) {
        clickListeners.remove(listener)
    }
}

val MapView.compass: CompassPlugin get() = compassPlugin
