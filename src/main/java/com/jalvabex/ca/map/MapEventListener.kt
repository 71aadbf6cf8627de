/*
 * Contract for registering map interaction callbacks: taps delivered as LatLngCompat, camera
 * changes, and move and scale gestures split into begin, ongoing and end phases. Click and move
 * callbacks return Boolean, while camera and scale callbacks return nothing. Each gesture phase is
 * optional and defaults to null.
 */
package com.jalvabex.ca.map

import com.jalvabex.ca.map.model.LatLngCompat
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData

interface MapEventListener {
    fun setMapClickBlock(block: (LatLngCompat) -> Boolean)
    fun setCameraChangeBlock(block: (CameraChangedEventData) -> Unit)
    fun setMapMoveBlock(
        begin: ((MoveGestureDetector) -> Boolean)? = null,
        onMove: ((MoveGestureDetector) -> Boolean)? = null,
        end: ((MoveGestureDetector) -> Boolean)? = null
    )

    fun setMapScaleBlock(
        begin: ((StandardScaleGestureDetector) -> Unit)? = null,
        onScale: ((StandardScaleGestureDetector) -> Unit)? = null,
        end: ((StandardScaleGestureDetector) -> Unit)? = null
    )
}
