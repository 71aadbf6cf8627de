/*
 * Declares marker drawing as point annotations on a Mapbox map. The caller first creates a
 * PointAnnotationManager, with optional layer, source and placement settings, and then passes it
 * to every call. Markers come back from the draw calls as annotations that later update and delete
 * calls take, always together with the manager that drew them.
 */
package com.jalvabex.ca.map.drawer

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

/**
 * The interface holds no manager itself, so the one returned by createPointAnnotationManager must
 * be kept by the caller.
 */
interface MapMarkerDrawerListener {

    /**************************************Create PointAnnotationManager***************************************************/
    fun createPointAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String? = null,
        sourceId: String? = null,
        belowLayerId: String? = null,
        annotationSourceOptions: AnnotationSourceOptions? = null
    ): PointAnnotationManager

    /**************************************Draw Marker***************************************************/
    fun drawMarker(manager: PointAnnotationManager, geoJson: String): List<PointAnnotation>
    /**
     * This is the parsed counterpart of the GeoJSON-string overload above.
     */
    fun drawMarker(manager: PointAnnotationManager, featureCollection: FeatureCollection): List<PointAnnotation>
    /**
     * One option gives back one marker, without wrapping it in a list.
     */
    fun drawMarker(manager: PointAnnotationManager, option: PointAnnotationOptions): PointAnnotation
    fun drawMarker(manager: PointAnnotationManager, options: List<PointAnnotationOptions>): List<PointAnnotation>


    /**************************************Update Marker***************************************************/
    fun updateMarker(manager: PointAnnotationManager, annotations: List<PointAnnotation>)
    /**
     * Changes made to a marker object show up once it is passed back here.
     */
    fun updateMarker(manager: PointAnnotationManager, annotation: PointAnnotation)


    /*************************************Delete Marker****************************************************/
    fun deleteMarker(manager: PointAnnotationManager, annotations: List<PointAnnotation>)
    fun deleteMarker(manager: PointAnnotationManager, annotation: PointAnnotation)
    /**
     * Wipes every marker of the given manager, unlike deleteMarker, which takes specific
     * annotations.
     */
    fun deleteAllMarker(manager: PointAnnotationManager)
}
