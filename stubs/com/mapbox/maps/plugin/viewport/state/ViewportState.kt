// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The viewport states.
package com.mapbox.maps.plugin.viewport.state

import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions

sealed class ViewportState {
    class FollowPuck internal constructor() : ViewportState()
    class Overview internal constructor(val options: OverviewViewportStateOptions) : ViewportState()
}
