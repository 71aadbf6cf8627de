// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. View annotations: views placed over the map at their
// geometry's pixel (by their anchor and offset), moved when the camera changes; and the options DSL.
package com.mapbox.maps.viewannotation

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.AnnotatedFeature
import com.mapbox.maps.MapView
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions

fun viewAnnotationOptions(block: ViewAnnotationOptions.Builder.() -> Unit): ViewAnnotationOptions =
    ViewAnnotationOptions.Builder().apply(block).build()

fun ViewAnnotationOptions.Builder.geometry(geometry: Geometry): ViewAnnotationOptions.Builder =
    annotatedFeature(AnnotatedFeature.valueOf(geometry))

fun ViewAnnotationOptions.Builder.annotationAnchor(block: ViewAnnotationAnchorConfig.Builder.() -> Unit): ViewAnnotationOptions.Builder =
    variableAnchors(listOf(ViewAnnotationAnchorConfig.Builder().apply(block).build()))

class ViewAnnotationManager internal constructor(private val mapView: MapView) {
    private val options = LinkedHashMap<View, ViewAnnotationOptions>()

    fun addViewAnnotation(view: View, options: ViewAnnotationOptions) {
        this.options[view] = options
        if (view.parent == null) {
            mapView.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
        position(view, options)
    }

    fun addViewAnnotation(resId: Int, options: ViewAnnotationOptions): View {
        val view = LayoutInflater.from(mapView.context).inflate(resId, mapView, false)
        addViewAnnotation(view, options)
        return view
    }

    fun addViewAnnotation(resId: Int, options: ViewAnnotationOptions, asyncInflater: AsyncLayoutInflater, asyncInflateCallback: (View) -> Unit) {
        asyncInflater.inflate(resId, mapView) { view, _, _ ->
            addViewAnnotation(view, options)
            asyncInflateCallback(view)
        }
    }

    fun updateViewAnnotation(view: View, options: ViewAnnotationOptions): Boolean {
        val old = this.options[view] ?: return false
        val merged = options.toBuilder()
        if (options.annotatedFeature == null) merged.annotatedFeature(old.annotatedFeature)
        if (options.variableAnchors == null) merged.variableAnchors(old.variableAnchors)
        if (options.allowOverlap == null) merged.allowOverlap(old.allowOverlap)
        if (options.visible == null) merged.visible(old.visible)
        if (options.width == null) merged.width(old.width)
        if (options.height == null) merged.height(old.height)
        if (options.selected == null) merged.selected(old.selected)
        val updated = merged.build()
        this.options[view] = updated
        position(view, updated)
        return true
    }

    fun removeViewAnnotation(view: View): Boolean {
        if (options.remove(view) == null) return false
        mapView.removeView(view)
        return true
    }

    fun removeAllViewAnnotations() {
        options.keys.toList().forEach { mapView.removeView(it) }
        options.clear()
    }

    fun getViewAnnotationByFeatureId(featureId: String): View? =
        options.entries.firstOrNull { it.value.annotatedFeature?.layerFeature?.featureId == featureId }?.key

    fun getViewAnnotationOptionsByFeatureId(featureId: String): ViewAnnotationOptions? =
        options.values.firstOrNull { it.annotatedFeature?.layerFeature?.featureId == featureId }

    fun getViewAnnotationOptionsByView(view: View): ViewAnnotationOptions? = options[view]

    /** Places every view annotation again (the map view calls it on layout and camera changes). */
    fun positionAll() {
        options.forEach { (view, option) -> position(view, option) }
    }

    private fun position(view: View, option: ViewAnnotationOptions) {
        // This stub ignores allowOverlap and selected, so overlapping annotations all stay shown,
        // unlike Mapbox, which hides an annotation that collides with another when allowOverlap is
        // false.
        view.visibility = if (option.visible == false) View.GONE else View.VISIBLE
        // Only a Point geometry is placed in this stub; an annotation bound to a layer feature or
        // a line keeps its last translation, unlike Mapbox, which places those too.
        val point = option.annotatedFeature?.geometry as? Point ?: return
        val pixel = mapView.getMapboxMap().pixelForCoordinate(point)
        // Only the first anchor is used here, unlike Mapbox, which tries the variable anchors in
        // order and takes the first one that fits.
        val anchor = option.variableAnchors?.firstOrNull()
        val width = option.width ?: view.width.toDouble()
        val height = option.height ?: view.height.toDouble()
        val dx = when (anchor?.anchor) {
            ViewAnnotationAnchor.LEFT, ViewAnnotationAnchor.TOP_LEFT, ViewAnnotationAnchor.BOTTOM_LEFT -> 0.0
            ViewAnnotationAnchor.RIGHT, ViewAnnotationAnchor.TOP_RIGHT, ViewAnnotationAnchor.BOTTOM_RIGHT -> width
            else -> width / 2
        }
        val dy = when (anchor?.anchor) {
            ViewAnnotationAnchor.TOP, ViewAnnotationAnchor.TOP_LEFT, ViewAnnotationAnchor.TOP_RIGHT -> 0.0
            ViewAnnotationAnchor.BOTTOM, ViewAnnotationAnchor.BOTTOM_LEFT, ViewAnnotationAnchor.BOTTOM_RIGHT -> height
            else -> height / 2
        }
        view.translationX = (pixel.x - dx + (anchor?.offsetX ?: 0.0)).toFloat()
        view.translationY = (pixel.y - dy - (anchor?.offsetY ?: 0.0)).toFloat()
    }
}
