// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The startup initializer that would load the native
// renderer; there is none to load here.
package com.mapbox.maps.loader

import android.content.Context
import androidx.startup.Initializer

class MapboxMapsInitializer : Initializer<Unit> {
    override fun create(context: Context) = Unit

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
