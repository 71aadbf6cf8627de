/*
 * Exposes the AppcompatMapBoxView drawSingleView extensions as ordinary object methods that take
 * the map view as first argument. Each one returns or reuses a ViewAnnotationManager exactly as
 * the extension it wraps.
 */
package com.jalvabex.ca.map

import android.view.View
import com.jalvabex.ca.map.model.LatLngCompat
import com.mapbox.maps.viewannotation.ViewAnnotationManager

object AppCompatMapBoxJavaExtension {

    fun drawSingleView(mapbox: AppcompatMapBoxView, view: View, location: LatLngCompat): ViewAnnotationManager {
        return mapbox.drawSingleView(view, location)
    }

    fun drawSingleView(
        mapbox: AppcompatMapBoxView,
        viewAnnotationManager: ViewAnnotationManager,
        view: View,
        location: LatLngCompat
    ) {
        mapbox.drawSingleView(viewAnnotationManager, view, location)
    }

}
