/*
 * Declares polyline drawing on a Mapbox map through a PolylineAnnotationManager that the caller
 * creates first and then reuses. Lines can be built from GeoJSON text, a FeatureCollection, or one
 * or more option objects. The returned annotations are what the later update and delete calls
 * expect, and each call works only within the manager it is given.
 */
package com.jalvabex.ca.map.drawer

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions

/**
 * No manager is kept by the interface; callers must hold on to the one returned by
 * createPolylineAnnotationManager.
 */
interface MapLineDrawerListener {

    /**************************************Create PolylineAnnotationManager***************************************************/
    fun createPolylineAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String? = null,
        sourceId: String? = null,
        belowLayerId: String? = null,
        annotationSourceOptions: AnnotationSourceOptions? = null
    ): PolylineAnnotationManager

    /**************************************Draw Line***************************************************/
    fun drawLine(manager: PolylineAnnotationManager, geoJson: String): List<PolylineAnnotation>
    /**
     * Parsed features go in here, while the String overload above accepts unparsed GeoJSON; both
     * return a list of the lines created.
     */
    fun drawLine(manager: PolylineAnnotationManager, featureCollection: FeatureCollection): List<PolylineAnnotation>
    /**
     * A single option yields a single annotation, not a list.
     */
    fun drawLine(manager: PolylineAnnotationManager, option: PolylineAnnotationOptions): PolylineAnnotation
    fun drawLine(manager: PolylineAnnotationManager, options: List<PolylineAnnotationOptions>): List<PolylineAnnotation>


    /**************************************Update Line***************************************************/
    fun updateLine(manager: PolylineAnnotationManager, annotations: List<PolylineAnnotation>)
    /**
     * Edits to a line's properties are pushed to the map by handing the annotation back here with
     * its manager.
     */
    fun updateLine(manager: PolylineAnnotationManager, annotation: PolylineAnnotation)


    /*************************************Delete Line****************************************************/
    fun deleteLine(manager: PolylineAnnotationManager, annotations: List<PolylineAnnotation>)
    fun deleteLine(manager: PolylineAnnotationManager, annotation: PolylineAnnotation)
    /**
     * Removes every line held by this manager and leaves other managers untouched.
     */
    fun deleteLines(manager: PolylineAnnotationManager)
}
