// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The gestures plugin: it keeps its settings and its
// click, move and scale listeners; the map view's taps reach the click listeners (no pan or pinch is handled).
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.ScrollMode

fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

interface OnScaleListener {
    fun onScaleBegin(detector: StandardScaleGestureDetector)
    fun onScale(detector: StandardScaleGestureDetector)
    fun onScaleEnd(detector: StandardScaleGestureDetector)
}

open class GesturesSettings {
    var rotateEnabled = true
    var pinchToZoomEnabled = true
    var scrollEnabled = true
    var simultaneousRotateAndPinchToZoomEnabled = true
    var pitchEnabled = true
    var scrollMode = ScrollMode.HORIZONTAL_AND_VERTICAL
    var doubleTapToZoomInEnabled = true
    var doubleTouchToZoomOutEnabled = true
    var quickZoomEnabled = true
    var focalPoint: ScreenCoordinate? = null
    var pinchToZoomDecelerationEnabled = true
    var rotateDecelerationEnabled = true
    var scrollDecelerationEnabled = true
    var increaseRotateThresholdWhenPinchingToZoom = true
    var increasePinchToZoomThresholdWhenRotating = true
    var zoomAnimationAmount = 1f
    var pinchScrollEnabled = true
}

/**
 * The settings are stored but never read, and the move and scale listeners are only kept and never
 * called. The SDK, by contrast, applies these flags to its gestures and calls those listeners
 * during pans and pinches.
 */
class GesturesPlugin(private val mapboxMap: MapboxMap) : GesturesSettings(), MapPlugin {
    private val clickListeners = ArrayList<OnMapClickListener>()
    private val moveListeners = ArrayList<OnMoveListener>()
    private val scaleListeners = ArrayList<OnScaleListener>()

    fun updateSettings(block: GesturesSettings.() -> Unit) {
        block()
    }

    fun addOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.add(listener)
    }

    fun removeOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.remove(listener)
    }

    fun addOnMoveListener(listener: OnMoveListener) {
        moveListeners.add(listener)
    }

    fun removeOnMoveListener(listener: OnMoveListener) {
        moveListeners.remove(listener)
    }

    fun addOnScaleListener(listener: OnScaleListener) {
        scaleListeners.add(listener)
    }

    fun removeOnScaleListener(listener: OnScaleListener) {
        scaleListeners.remove(listener)
    }

    /** A tap at [point]: the listeners are asked in turn until one handles it. */
    fun dispatchClick(point: Point) {
        for (listener in clickListeners.toList()) {
            if (listener.onMapClick(point)) return
        }
    }
}

val MapView.gestures: GesturesPlugin get() = gesturesPlugin

fun MapboxMap.addOnMapClickListener(listener: OnMapClickListener) = mapView.gestures.addOnMapClickListener(listener)
fun MapboxMap.removeOnMapClickListener(listener: OnMapClickListener) = mapView.gestures.removeOnMapClickListener(listener)
fun MapboxMap.addOnMoveListener(listener: OnMoveListener) = mapView.gestures.addOnMoveListener(listener)
fun MapboxMap.removeOnMoveListener(listener: OnMoveListener) = mapView.gestures.removeOnMoveListener(listener)
fun MapboxMap.addOnScaleListener(listener: OnScaleListener) = mapView.gestures.addOnScaleListener(listener)
fun MapboxMap.removeOnScaleListener(listener: OnScaleListener) = mapView.gestures.removeOnScaleListener(listener)
