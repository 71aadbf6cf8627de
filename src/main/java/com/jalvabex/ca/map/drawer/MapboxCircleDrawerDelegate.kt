/*
 * Implements circle drawing by handing each call straight to the CircleAnnotationManager it is
 * given. The class has no fields, so all annotation state lives in the managers. Managers come
 * from createCircleAnnotationManager, which packs the layer, source and placement settings into an
 * AnnotationConfig for the plugin.
 */
package com.jalvabex.ca.map.drawer

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager

class MapboxCircleDrawerDelegate: MapCircleDrawerListener {
    /**
     * MutableList narrows the interface's List return type, which Kotlin allows in overrides;
     * callers typed on the interface still see a List.
     */
    override fun drawCircle(manager: CircleAnnotationManager, featureCollection: FeatureCollection): MutableList<CircleAnnotation> = manager.create(featureCollection)

    override fun drawCircle(manager: CircleAnnotationManager, geoJson: String): MutableList<CircleAnnotation> = manager.create(geoJson)

    override fun drawCircle(manager: CircleAnnotationManager, option: CircleAnnotationOptions): CircleAnnotation = manager.create(option)

    override fun drawCircle(manager: CircleAnnotationManager, options: List<CircleAnnotationOptions>): MutableList<CircleAnnotation> = manager.create(options)

    override fun updateCircle(manager: CircleAnnotationManager, annotations: List<CircleAnnotation>) = manager.update(annotations)

    override fun updateCircle(manager: CircleAnnotationManager, annotation: CircleAnnotation) = manager.update(annotation)

    override fun deleteCircle(manager: CircleAnnotationManager, annotations: List<CircleAnnotation>) = manager.delete(annotations)

    override fun deleteCircle(manager: CircleAnnotationManager, annotation: CircleAnnotation) = manager.delete(annotation)

    /**
     * Calls deleteAll on the manager, so every circle that manager holds is removed.
     */
    override fun deleteCircles(manager: CircleAnnotationManager) = manager.deleteAll()

    /**
     * The null defaults come from the interface, since an override cannot restate them.
     * AnnotationConfig takes belowLayerId first, then layerId and sourceId, so the positional
     * order here differs from the parameter list above. Reordering it to match would put the layer
     * id where the anchor layer belongs.
     */
    override fun createCircleAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String?,
        sourceId: String?,
        belowLayerId: String?,
        annotationSourceOptions: AnnotationSourceOptions?
    ): CircleAnnotationManager
        = plugin.createCircleAnnotationManager(AnnotationConfig(belowLayerId, layerId, sourceId,annotationSourceOptions))
}
