/*
 * Implements MapLineDrawerListener as a thin pass-through to the Mapbox polyline annotation
 * manager. A caller first obtains a manager from createPolylineAnnotationManager and then passes
 * that manager into every draw, update and delete call. The delegate keeps no state, so the caller
 * owns and must keep the manager. The draw overloads take a FeatureCollection, a GeoJSON string,
 * one options object or a list of them. Their returned annotations are the handles later given to
 * updateLine and deleteLine.
 */
package com.jalvabex.ca.map.drawer

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager

class MapboxLineDrawerDelegate : MapLineDrawerListener {

    override fun createPolylineAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String?,
        sourceId: String?,
        belowLayerId: String?,
        annotationSourceOptions: AnnotationSourceOptions?,
    ): PolylineAnnotationManager {
        // Null arguments go unchanged into AnnotationConfig, so the plugin's own defaults decide
        // layer and source ids and placement.
        return plugin.createPolylineAnnotationManager(
            annotationConfig = AnnotationConfig(
                layerId = layerId,
                sourceId = sourceId,
                belowLayerId = belowLayerId,
                annotationSourceOptions = annotationSourceOptions
            )
        )
    }

    override fun drawLine(
        manager: PolylineAnnotationManager,
        featureCollection: FeatureCollection,
    ): List<PolylineAnnotation> {
        // Hold on to the returned list: these objects are what updateLine and deleteLine need
        // later.
        return manager.create(featureCollection)
    }

    /**
     * add  geoJson and create annotation
     */
    override fun drawLine(
        manager: PolylineAnnotationManager,
        geoJson: String,
    ): List<PolylineAnnotation> {
        // The string is not parsed or checked here; it goes straight to the manager.
        return manager.create(geoJson)
    }

    override fun drawLine(
        manager: PolylineAnnotationManager,
        option: PolylineAnnotationOptions
    ): PolylineAnnotation {
        // Single-option form returns one annotation instead of a list.
        return manager.create(option)
    }

    override fun drawLine(
        manager: PolylineAnnotationManager,
        options: List<PolylineAnnotationOptions>
    ): List<PolylineAnnotation> {
        return manager.create(options)
    }

    override fun updateLine(manager: PolylineAnnotationManager, annotation: PolylineAnnotation) {
        // After changing properties on an annotation returned by a draw call, this call is what
        // pushes those changes to the map.
        manager.update(annotation)
    }

    override fun updateLine(
        manager: PolylineAnnotationManager,
        annotations: List<PolylineAnnotation>
    ) {
        manager.update(annotations)
    }

    override fun deleteLine(manager: PolylineAnnotationManager, annotation: PolylineAnnotation) {
        // Removes only the given annotation; others in the same manager stay drawn.
        manager.delete(annotation)
    }

    override fun deleteLine(
        manager: PolylineAnnotationManager,
        annotations: List<PolylineAnnotation>
    ) {
        manager.delete(annotations)
    }

    override fun deleteLines(manager: PolylineAnnotationManager) {
        // Clears every annotation in this manager; the manager itself is not destroyed and can
        // draw again.
        manager.deleteAll()
    }
}
