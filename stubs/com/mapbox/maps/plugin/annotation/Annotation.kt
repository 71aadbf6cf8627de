// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The annotation plugin's base types: an annotation
// (id, geometry, draggable), its options, a manager that keeps the annotations made, updated and deleted through
// it (nothing draws them on the empty map), the manager's configuration; a manager finds the marker at a tapped point.
package com.mapbox.maps.plugin.annotation

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.MapPlugin
import kotlin.math.hypot

abstract class Annotation<T : Geometry>(val id: String, open var geometry: T) {
    var isDraggable: Boolean = false
}

abstract class AnnotationOptions<T : Geometry, A : Annotation<T>> {
    internal abstract fun build(id: String): A
}

class AnnotationSourceOptions(val maxZoom: Long? = null, val buffer: Long? = null, val tolerance: Double? = null)

class AnnotationConfig(
    val belowLayerId: String? = null,
    val layerId: String? = null,
    val sourceId: String? = null,
    val annotationSourceOptions: AnnotationSourceOptions? = null
)

abstract class AnnotationManager<G : Geometry, T : Annotation<G>, O : AnnotationOptions<G, T>>(
    private val mapView: MapView, val annotationConfig: AnnotationConfig?, private val kind: String
) {
    private val made = LinkedHashMap<String, T>()
    private var nextId = 0L

    val annotations: List<T> get() = made.values.toList()

    /** Options for a feature of a GeoJSON collection, or null when its geometry is of another kind. */
    internal abstract fun optionsOf(feature: Feature): O?

    fun create(option: O): T {
        val annotation = option.build(kind + "-" + nextId++)
        made[annotation.id] = annotation
        return annotation
    }

    fun create(options: List<O>): MutableList<T> = options.mapTo(ArrayList()) { create(it) }

    fun create(featureCollection: FeatureCollection): MutableList<T> =
        featureCollection.features().orEmpty().mapNotNull { optionsOf(it) }.let { create(it) }

    fun create(json: String): MutableList<T> = create(FeatureCollection.fromJson(json))

    fun update(annotation: T) {
        if (made.containsKey(annotation.id)) made[annotation.id] = annotation
    }

    fun update(annotations: List<T>) = annotations.forEach { update(it) }

    fun delete(annotation: T) {
        made.remove(annotation.id)
    }

    fun delete(annotations: List<T>) = annotations.forEach { delete(it) }

    fun deleteAll() = made.clear()

    /** The point annotation drawn at [point] (within a fingertip, 24dp), or null. */
    fun queryMapForFeatures(point: Point): T? {
        val map = mapView.getMapboxMap()
        val at = map.pixelForCoordinate(point)
        val reach = 24 * mapView.resources.displayMetrics.density
        return made.values.firstOrNull { annotation ->
            val p = annotation.geometry as? Point ?: return@firstOrNull false
            val pixel = map.pixelForCoordinate(p)
            hypot(pixel.x - at.x, pixel.y - at.y) <= reach
        }
    }
}

class AnnotationPlugin(val mapView: MapView) : MapPlugin

val MapView.annotations: AnnotationPlugin get() = annotationPlugin
