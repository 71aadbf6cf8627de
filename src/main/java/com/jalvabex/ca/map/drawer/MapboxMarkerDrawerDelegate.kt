/*
 * Implements MapMarkerDrawerListener by forwarding each call to a Mapbox point annotation manager.
 * Callers create the manager once through createPointAnnotationManager and pass it into every
 * later call. The delegate holds no state of its own. Markers can be drawn from a
 * FeatureCollection, a raw GeoJSON string, one options object or a list. The returned
 * PointAnnotation objects are what the update and delete methods take afterwards.
 */
package com.jalvabex.ca.map.drawer

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager

class MapboxMarkerDrawerDelegate : MapMarkerDrawerListener {

    override fun createPointAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String?,
        sourceId: String?,
        belowLayerId: String?,
        annotationSourceOptions: AnnotationSourceOptions?
    ): PointAnnotationManager {
        // Any null argument is passed as-is into AnnotationConfig, leaving the choice of layer,
        // source and ordering to the plugin.
        return plugin.createPointAnnotationManager(
            annotationConfig = AnnotationConfig(
                layerId = layerId,
                sourceId = sourceId,
                belowLayerId = belowLayerId,
                annotationSourceOptions = annotationSourceOptions
            )
        )
    }

    override fun drawMarker(
        manager: PointAnnotationManager,
        featureCollection: FeatureCollection
    ): List<PointAnnotation> {
        // The returned list holds the handles needed for later updateMarker or deleteMarker calls.
        return manager.create(featureCollection)
    }

    override fun drawMarker(manager: PointAnnotationManager, geoJson: String): List<PointAnnotation> {
        // The GeoJSON text is forwarded without any parsing here.
        return manager.create(geoJson)
    }

    override fun drawMarker(
        manager: PointAnnotationManager,
        option: PointAnnotationOptions
    ): PointAnnotation {
        return manager.create(option)
    }

    override fun drawMarker(
        manager: PointAnnotationManager,
        options: List<PointAnnotationOptions>
    ): List<PointAnnotation> {
        return manager.create(options)
    }

    override fun updateMarker(manager: PointAnnotationManager, annotation: PointAnnotation) {
        // Use after mutating a returned annotation, so the map shows its new properties.
        manager.update(annotation)
    }

    override fun updateMarker(manager: PointAnnotationManager, annotations: List<PointAnnotation>) {
        manager.update(annotations)
    }

    override fun deleteMarker(manager: PointAnnotationManager, annotation: PointAnnotation) {
        manager.delete(annotation)
    }

    override fun deleteMarker(manager: PointAnnotationManager, annotations: List<PointAnnotation>) {
        // Removes only the listed annotations from this manager.
        manager.delete(annotations)
    }

    override fun deleteAllMarker(manager: PointAnnotationManager) {
        // Empties this manager of all markers; the manager stays available for new drawMarker
        // calls.
        manager.deleteAll()
    }
}
