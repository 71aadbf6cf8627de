/*
 * Keeps views laid over a MapView, each mapped to the annotation that sets its visibility. Adding
 * records the view and puts it into the map view if it has no parent. Update and remove act only
 * on views already recorded, so an unknown view is ignored.
 */
package com.jalvabex.ca.map.overlay

import android.view.LayoutInflater
import android.view.View
import com.mapbox.maps.MapView

class OverlayAnnotationManagerImpl(private val mapView: MapView) : OverlayAnnotationManager {

    private val overlays = LinkedHashMap<View, OverlayAnnotation>()

    override fun addOverlayAnnotation(view: View, annotation: OverlayAnnotation) {
        overlays[view] = annotation
        if (view.parent == null) {
            mapView.addView(view)
        }
        apply(view, annotation)
    }

    override fun addOverlayAnnotation(layoutId: Int, annotation: OverlayAnnotation): View {
        // Inflated without attaching, so the view has no parent and the call below adds it to the
        // map view.
        val view = LayoutInflater.from(mapView.context).inflate(layoutId, mapView, false)
        addOverlayAnnotation(view, annotation)
        return view
    }

    override fun updateOverlayAnnotation(view: View, annotation: OverlayAnnotation) {
        if (!overlays.containsKey(view)) return
        overlays[view] = annotation
        apply(view, annotation)
    }

    override fun removeOverlayView(view: View) {
        if (overlays.remove(view) == null) return
        mapView.removeView(view)
    }

    private fun apply(view: View, annotation: OverlayAnnotation) {
        view.visibility = if (annotation.visible) View.VISIBLE else View.GONE
    }
}
