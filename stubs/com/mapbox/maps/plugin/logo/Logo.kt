// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The logo plugin: it keeps its settings (no logo is
// drawn over the empty map).
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.MapPlugin

open class LogoSettings {
    var enabled = true
    var position = 0
    var marginLeft = 0f
    var marginTop = 0f
    var marginRight = 0f
    var marginBottom = 0f
}

class LogoPlugin : LogoSettings(), MapPlugin {

    fun updateSettings(block: LogoSettings.() -> Unit) {
        block()
    }
}

val MapView.logo: LogoPlugin get() = logoPlugin
