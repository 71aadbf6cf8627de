/*
 * Extension functions on AppcompatMapBoxView that place an Android View at a coordinate and create
 * Mapbox annotation managers. Drawing converts a LatLngCompat to a Point and builds
 * ViewAnnotationOptions anchored at it. It then hands them to drawView with a
 * ViewAnnotationManager, either one obtained from the view or one the caller supplies. The four
 * manager factories share one shape: each fills in the view's annotationPlugin() and forwards its
 * optional layer, source, below-layer and source options unchanged.
 */
package com.jalvabex.ca.map

import android.view.View
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.model.toPoint
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.maps.viewannotation.geometry

/**
 * Fetches a manager from viewAnnotationManager() and draws through the overload below. It returns
 * that manager so the caller can pass it back to the overload and add more views to it.
 */
fun AppcompatMapBoxView.drawSingleView(view: View, location: LatLngCompat): ViewAnnotationManager {
    val viewAnnotationManager = viewAnnotationManager()
    drawSingleView(viewAnnotationManager, view, location)
    return viewAnnotationManager
}

/**
 * Takes an existing manager so several views can share one. Only the geometry is set, so every
 * other view annotation option keeps its builder default.
 */
fun AppcompatMapBoxView.drawSingleView(
    viewAnnotationManager: ViewAnnotationManager,
    view: View,
    location: LatLngCompat
) {
    val viewAnnotationOptions = ViewAnnotationOptions.Builder()
        .geometry(location.toPoint())
        .build()
    drawView(
        viewAnnotationManager,
        view,
        viewAnnotationOptions
    )
}

/**
 * Every parameter defaults to null and is passed through as is, so callers name only what they
 * need. The plugin always comes from this view's annotationPlugin().
 */
fun AppcompatMapBoxView.createPolylineAnnotationManager(
    layerId: String? = null,
    sourceId: String? = null,
    belowLayerId: String? = null,
    annotationSourceOptions: AnnotationSourceOptions? = null
): PolylineAnnotationManager {
    return createPolylineAnnotationManager(
        plugin = annotationPlugin(),
        layerId = layerId,
        sourceId = sourceId,
        belowLayerId = belowLayerId,
        annotationSourceOptions = annotationSourceOptions
    )
}

/**
 * Same forwarding as the polyline factory, here for point annotations.
 */
fun AppcompatMapBoxView.createPointAnnotationManager(
    layerId: String? = null,
    sourceId: String? = null,
    belowLayerId: String? = null,
    annotationSourceOptions: AnnotationSourceOptions? = null
): PointAnnotationManager {
    return createPointAnnotationManager(
        plugin = annotationPlugin(),
        layerId = layerId,
        sourceId = sourceId,
        belowLayerId = belowLayerId,
        annotationSourceOptions = annotationSourceOptions
    )
}

/**
 * Same forwarding as the polyline factory, here for polygon annotations.
 */
fun AppcompatMapBoxView.createPolygonAnnotationManager(
    layerId: String? = null,
    sourceId: String? = null,
    belowLayerId: String? = null,
    annotationSourceOptions: AnnotationSourceOptions? = null
): PolygonAnnotationManager {
    return createPolygonAnnotationManager(
        plugin = annotationPlugin(),
        layerId = layerId,
        sourceId = sourceId,
        belowLayerId = belowLayerId,
        annotationSourceOptions = annotationSourceOptions
    )
}

/**
 * Same forwarding as the polyline factory, here for circle annotations.
 */
fun AppcompatMapBoxView.createCircleAnnotationManager(
    layerId: String? = null,
    sourceId: String? = null,
    belowLayerId: String? = null,
    annotationSourceOptions: AnnotationSourceOptions? = null
): CircleAnnotationManager {
    return createCircleAnnotationManager(
        plugin = annotationPlugin(),
        layerId = layerId,
        sourceId = sourceId,
        belowLayerId = belowLayerId,
        annotationSourceOptions = annotationSourceOptions
    )
}
