/*
 * Implements MapPolygonDrawerListener as a direct pass-through to a Mapbox polygon annotation
 * manager. The expected order is to create a manager with createPolygonAnnotationManager, then
 * pass that same manager into each draw, update or delete call. Nothing is cached in the delegate,
 * so the manager's lifetime is the caller's concern. Polygons can come from a FeatureCollection, a
 * GeoJSON string, one options object or a list. The annotations returned by drawPolygon are what
 * updatePolygon and deletePolygon expect later.
 */
package com.jalvabex.ca.map.drawer

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager

class MapboxPolygonDrawerDelegate : MapPolygonDrawerListener {

    override fun createPolygonAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String?,
        sourceId: String?,
        belowLayerId: String?,
        annotationSourceOptions: AnnotationSourceOptions?
    ): PolygonAnnotationManager {
        // layerId, sourceId, belowLayerId and the source options may all be null and reach
        // AnnotationConfig unchanged, so the plugin's defaults fill them in.
        return plugin.createPolygonAnnotationManager(
            annotationConfig = AnnotationConfig(
                layerId = layerId,
                sourceId = sourceId,
                belowLayerId = belowLayerId,
                annotationSourceOptions = annotationSourceOptions
            )
        )
    }

    override fun drawPolygon(
        manager: PolygonAnnotationManager,
        featureCollection: FeatureCollection
    ): List<PolygonAnnotation> {
        // Keep the returned annotations; they are the handles for later updates and deletes.
        return manager.create(featureCollection)
    }

    /**
     * add  geoJson and create annotation
     */
    override fun drawPolygon(
        manager: PolygonAnnotationManager,
        geoJson: String
    ): List<PolygonAnnotation> {
        // The string reaches the manager untouched; this class does no parsing.
        return manager.create(geoJson)
    }

    override fun drawPolygon(
        manager: PolygonAnnotationManager,
        option: PolygonAnnotationOptions
    ): PolygonAnnotation {
        // The one-option overload yields a single annotation rather than a list.
        return manager.create(option)
    }

    override fun drawPolygon(
        manager: PolygonAnnotationManager,
        options: List<PolygonAnnotationOptions>
    ): List<PolygonAnnotation> {
        return manager.create(options)
    }

    override fun updatePolygon(manager: PolygonAnnotationManager, annotation: PolygonAnnotation) {
        // Changes made to a returned polygon's properties appear on the map only once it is passed
        // through here.
        manager.update(annotation)
    }

    override fun updatePolygon(
        manager: PolygonAnnotationManager,
        annotations: List<PolygonAnnotation>
    ) {
        manager.update(annotations)
    }

    override fun deletePolygon(manager: PolygonAnnotationManager, annotation: PolygonAnnotation) {
        // Deletes just this polygon; the rest of the manager's polygons remain.
        manager.delete(annotation)
    }

    override fun deletePolygon(
        manager: PolygonAnnotationManager,
        annotations: List<PolygonAnnotation>
    ) {
        manager.delete(annotations)
    }

    override fun deletePolygons(manager: PolygonAnnotationManager) {
        // Removes every polygon held by this manager, which itself stays usable for further
        // drawing.
        manager.deleteAll()
    }
}
