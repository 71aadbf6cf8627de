// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The viewport plugin: follow-puck and overview states
// and transitions; with no user location here, following the puck leaves the camera where it is, and moving to a
// state ends at once.
package com.mapbox.maps.plugin.viewport

import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions
import com.mapbox.maps.plugin.viewport.state.ViewportState
import com.mapbox.maps.plugin.viewport.transition.ViewportTransition

fun interface CompletionListener {
    fun onComplete(isFinished: Boolean)
}

class ViewportPlugin(private val mapboxMap: MapboxMap) : MapPlugin {
    var status: ViewportState? = null
        private set

    fun makeFollowPuckViewportState(): ViewportState = ViewportState.FollowPuck()

    fun makeOverviewViewportState(options: OverviewViewportStateOptions): ViewportState = ViewportState.Overview(options)

    fun makeDefaultViewportTransition(): ViewportTransition = ViewportTransition.Default()

    fun makeImmediateViewportTransition(): ViewportTransition = ViewportTransition.Immediate()

    fun transitionTo(state: ViewportState, transition: ViewportTransition? = null, completionListener: CompletionListener? = null): Boolean {
        if (state is ViewportState.Overview) {
            state.options.geometry?.let {
                mapboxMap.setCamera(mapboxMap.cameraForGeometry(it, state.options.padding, state.options.bearing, state.options.pitch))
            }
        }
        status = state
        completionListener?.onComplete(true)
        return true
    }

    fun idle() {
        status = null
    }
}

val MapView.viewport: ViewportPlugin get() = viewportPlugin
