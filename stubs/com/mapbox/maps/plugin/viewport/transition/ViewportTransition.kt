// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The viewport transitions.
package com.mapbox.maps.plugin.viewport.transition

sealed class ViewportTransition {
    class Default internal constructor() : ViewportTransition()
    class Immediate internal constructor() : ViewportTransition()
}
