/*
 * Declares polygon drawing on a Mapbox map. The caller creates a PolygonAnnotationManager once and
 * passes it to each draw, update and delete call, so every polygon stays inside that manager's
 * layer and source. Draw calls accept GeoJSON text, a FeatureCollection or option objects. They
 * return the annotations needed to change or remove those polygons later.
 */
package com.jalvabex.ca.map.drawer

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions

/**
 * Each call takes its manager as an argument, so callers own the manager's lifetime.
 */
interface MapPolygonDrawerListener {


    /**************************************Create PolygonAnnotationManager***************************************************/
    fun createPolygonAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String? = null,
        sourceId: String? = null,
        belowLayerId: String? = null,
        annotationSourceOptions: AnnotationSourceOptions? = null
    ): PolygonAnnotationManager


    /**************************************Draw Polygon***************************************************/
    fun drawPolygon(manager: PolygonAnnotationManager, geoJson: String): List<PolygonAnnotation>
    /**
     * Takes features already parsed into a FeatureCollection, where the overload above parses a
     * GeoJSON string.
     */
    fun drawPolygon(manager: PolygonAnnotationManager, featureCollection: FeatureCollection): List<PolygonAnnotation>
    /**
     * Returns the one created polygon directly, not inside a list.
     */
    fun drawPolygon(manager: PolygonAnnotationManager, option: PolygonAnnotationOptions): PolygonAnnotation
    fun drawPolygon(manager: PolygonAnnotationManager, options: List<PolygonAnnotationOptions>): List<PolygonAnnotation>


    /**************************************Update Polygon***************************************************/
    fun updatePolygon(manager: PolygonAnnotationManager, annotations: List<PolygonAnnotation>)
    /**
     * A polygon edited in place is redrawn only after it is handed back here.
     */
    fun updatePolygon(manager: PolygonAnnotationManager, annotation: PolygonAnnotation)


    /*************************************Delete Polygon****************************************************/
    fun deletePolygon(manager: PolygonAnnotationManager, annotations: List<PolygonAnnotation>)
    fun deletePolygon(manager: PolygonAnnotationManager, annotation: PolygonAnnotation)
    /**
     * Empties the given manager of all its polygons; polygons of other managers are not touched.
     */
    fun deletePolygons(manager: PolygonAnnotationManager)
}
