/*
 * Declares circle drawing on a Mapbox map. A caller first builds a CircleAnnotationManager from
 * the annotation plugin, then passes that same manager to each draw, update and delete call. The
 * circles drawn through it therefore share that manager's layer and source. Draw calls return the
 * created annotations, which are the handles that the update and delete calls take back.
 */
package com.jalvabex.ca.map.drawer

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions

/**
 * Each method names the manager it acts on, so one implementation can drive several managers, each
 * with its own layer, side by side.
 */
interface  MapCircleDrawerListener {

    /**************************************Create CircleAnnotationManager***************************************************/
    fun createCircleAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String? = null,
        sourceId: String? = null,
        belowLayerId: String? = null,
        annotationSourceOptions: AnnotationSourceOptions? = null
    ): CircleAnnotationManager


    /**************************************Draw Circle***************************************************/
    fun drawCircle(manager: CircleAnnotationManager, geoJson: String): List<CircleAnnotation>
    /**
     * The String overload above takes raw GeoJSON text, and this one an already parsed
     * FeatureCollection.
     */
    fun drawCircle(manager: CircleAnnotationManager, featureCollection: FeatureCollection): List<CircleAnnotation>
    /**
     * Drawing a single option returns one annotation rather than a one-element list.
     */
    fun drawCircle(manager: CircleAnnotationManager, option: CircleAnnotationOptions): CircleAnnotation
    fun drawCircle(manager: CircleAnnotationManager, options: List<CircleAnnotationOptions>): List<CircleAnnotation>


    /**************************************Update Circle***************************************************/
    fun updateCircle(manager: CircleAnnotationManager, annotations: List<CircleAnnotation>)
    /**
     * Passing an annotation here is how property changes made on it reach the manager that drew
     * it.
     */
    fun updateCircle(manager: CircleAnnotationManager, annotation: CircleAnnotation)


    /*************************************Delete Circle****************************************************/
    fun deleteCircle(manager: CircleAnnotationManager, annotations: List<CircleAnnotation>)
    fun deleteCircle(manager: CircleAnnotationManager, annotation: CircleAnnotation)
    /**
     * Clears only what the given manager holds; circles of other managers stay.
     */
    fun deleteCircles(manager: CircleAnnotationManager)
}
