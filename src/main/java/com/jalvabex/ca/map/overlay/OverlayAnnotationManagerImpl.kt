package com.jalvabex.ca.map.overlay

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jalvabex.ca.map.model.toPoint
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener

class OverlayAnnotationManagerImpl(private val mapView: MapView) : OverlayAnnotationManager {

    private val overlays = LinkedHashMap<View, OverlayAnnotation>()

    private val cameraChangeListener = OnCameraChangeListener {
        overlays.forEach { (view, annotation) -> position(view, annotation) }
    }

    private val layoutChangeListener = View.OnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        overlays[view]?.let { position(view, it) }
    }

    override fun addOverlayAnnotation(view: View, annotation: OverlayAnnotation) {
        if (overlays.isEmpty()) {
            mapView.getMapboxMap().addOnCameraChangeListener(cameraChangeListener)
        }
        overlays[view] = annotation
        if (view.parent == null) {
            mapView.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
        view.addOnLayoutChangeListener(layoutChangeListener)
        position(view, annotation)
    }

    override fun addOverlayAnnotation(layoutId: Int, annotation: OverlayAnnotation): View {
        val view = LayoutInflater.from(mapView.context).inflate(layoutId, mapView, false)
        addOverlayAnnotation(view, annotation)
        return view
    }

    override fun updateOverlayAnnotation(view: View, annotation: OverlayAnnotation) {
        if (!overlays.containsKey(view)) return
        overlays[view] = annotation
        position(view, annotation)
    }

    override fun removeOverlayView(view: View) {
        if (overlays.remove(view) == null) return
        view.removeOnLayoutChangeListener(layoutChangeListener)
        mapView.removeView(view)
        if (overlays.isEmpty()) {
            mapView.getMapboxMap().removeOnCameraChangeListener(cameraChangeListener)
        }
    }

    private fun position(view: View, annotation: OverlayAnnotation) {
        val pixel = mapView.getMapboxMap().pixelForCoordinate(annotation.latLng.toPoint())
        view.translationX = (pixel.x - view.width / 2.0).toFloat()
        view.translationY = (pixel.y - view.height).toFloat()
    }
}
