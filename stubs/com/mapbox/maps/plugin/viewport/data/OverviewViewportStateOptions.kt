// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The options of the overview viewport state.
package com.mapbox.maps.plugin.viewport.data

import com.mapbox.geojson.Geometry
import com.mapbox.maps.EdgeInsets

class OverviewViewportStateOptions private constructor(
    val geometry: Geometry?, val padding: EdgeInsets, val bearing: Double?, val pitch: Double?
) {
    class Builder {
        private var geometry: Geometry? = null
        private var padding = EdgeInsets(0.0, 0.0, 0.0, 0.0)
        private var bearing: Double? = 0.0
        private var pitch: Double? = 0.0

        fun geometry(geometry: Geometry) = apply { this.geometry = geometry }
        fun padding(padding: EdgeInsets) = apply { this.padding = padding }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = OverviewViewportStateOptions(geometry, padding, bearing, pitch)
    }
}
