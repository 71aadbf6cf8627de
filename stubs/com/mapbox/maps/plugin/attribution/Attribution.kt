// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The attribution plugin: it keeps its settings (no
// attribution is drawn over the empty map).
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.MapPlugin

open class AttributionSettings {
    var enabled = true
    var iconColor = 0
    var position = 0
    var marginLeft = 0f
    var marginTop = 0f
    var marginRight = 0f
    var marginBottom = 0f
    var clickable = true
}

class AttributionPlugin : AttributionSettings(), MapPlugin {

    fun updateSettings(block: AttributionSettings.() -> Unit) {
        block()
    }
}

val MapView.attribution: AttributionPlugin get() = attributionPlugin
