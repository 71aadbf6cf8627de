// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The scale-bar plugin: it keeps its settings (no scale
// bar is drawn over the empty map).
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.MapPlugin

open class ScaleBarSettings {
    var enabled = true
    var position = 0
    var marginLeft = 0f
    var marginTop = 0f
    var marginRight = 0f
    var marginBottom = 0f
    var textColor = 0
    var primaryColor = 0
    var secondaryColor = 0
    var borderWidth = 0f
    var height = 0f
    var textBarMargin = 0f
    var textBorderWidth = 0f
    var textSize = 0f
    var isMetricUnits = true
    var refreshInterval = 0L
    var showTextBorder = true
    var ratio = 0.5f
    var useContinuousRendering = false
}

class ScaleBarPlugin : ScaleBarSettings(), MapPlugin {

    fun updateSettings(block: ScaleBarSettings.() -> Unit) {
        block()
    }
}

val MapView.scalebar: ScaleBarPlugin get() = scaleBarPlugin
