// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The shared plugin types: the user-location puck and
// the scroll mode.
package com.mapbox.maps.plugin

import com.mapbox.maps.ImageHolder

interface MapPlugin

enum class ScrollMode { HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL }

sealed class LocationPuck

class LocationPuck2D(
    var topImage: ImageHolder? = null,
    var bearingImage: ImageHolder? = null,
    var shadowImage: ImageHolder? = null,
    var scaleExpression: String? = null,
    var opacity: Float = 1f
) : LocationPuck()
