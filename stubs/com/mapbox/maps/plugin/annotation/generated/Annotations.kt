// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The point, polyline, polygon and circle annotations,
// their options (kept as set) and their managers.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationManager
import com.mapbox.maps.plugin.annotation.AnnotationOptions
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation internal constructor(id: String, point: Point, val options: PointAnnotationOptions) : Annotation<Point>(id, point) {
    var point: Point
        get() = geometry
        set(value) {
            geometry = value
        }
    var iconImageBitmap: Bitmap? = options.iconImageBitmap
    var iconImage: String? = options.iconImage
    var iconAnchor: IconAnchor? = options.iconAnchor
    var iconOffset: List<Double>? = options.iconOffset
}

class PointAnnotationOptions : AnnotationOptions<Point, PointAnnotation>() {
    var geometry: Point? = null
        private set
    var iconImageBitmap: Bitmap? = null
        private set
    var iconImage: String? = null
        private set
    var iconAnchor: IconAnchor? = null
        private set
    var iconOffset: List<Double>? = null
        private set

    fun withPoint(point: Point) = apply { geometry = point }
    fun withGeometry(point: Point) = apply { geometry = point }
    fun withIconImage(bitmap: Bitmap) = apply { iconImageBitmap = bitmap }
    fun withIconImage(name: String) = apply { iconImage = name }
    fun withIconAnchor(anchor: IconAnchor) = apply { iconAnchor = anchor }
    fun withIconOffset(offset: List<Double>) = apply { iconOffset = offset }

    override fun build(id: String) = PointAnnotation(id, requireNotNull(geometry) { "point is required" }, this)
}

class PointAnnotationManager internal constructor(mapView: MapView, config: AnnotationConfig?) :
    AnnotationManager<Point, PointAnnotation, PointAnnotationOptions>(mapView, config, "point") {
    /**
     * Only the feature's geometry is kept, and its properties (icon, colour and the like) are
     * dropped, unlike the SDK, whose options read those properties from the feature; the same
     * holds for the other three managers.
     */
    override fun optionsOf(feature: Feature) = (feature.geometry() as? Point)?.let { PointAnnotationOptions().withGeometry(it) }
}

class PolylineAnnotation internal constructor(id: String, line: LineString, val options: PolylineAnnotationOptions) : Annotation<LineString>(id, line) {
    var points: List<Point>
        get() = geometry.coordinates()
        set(value) {
            geometry = LineString.fromLngLats(value)
        }
    var lineColorString: String? = options.lineColor
    var lineWidth: Double? = options.lineWidth
}

class PolylineAnnotationOptions : AnnotationOptions<LineString, PolylineAnnotation>() {
    var geometry: LineString? = null
        private set
    var lineColor: String? = null
        private set
    var lineWidth: Double? = null
        private set

    fun withPoints(points: List<Point>) = apply { geometry = LineString.fromLngLats(points) }
    fun withGeometry(line: LineString) = apply { geometry = line }
    fun withLineColor(color: String) = apply { lineColor = color }
    fun withLineColor(color: Int) = apply { lineColor = colorString(color) }
    fun withLineWidth(width: Double) = apply { lineWidth = width }

    override fun build(id: String) = PolylineAnnotation(id, requireNotNull(geometry) { "points are required" }, this)
}

class PolylineAnnotationManager internal constructor(mapView: MapView, config: AnnotationConfig?) :
    AnnotationManager<LineString, PolylineAnnotation, PolylineAnnotationOptions>(mapView, config, "polyline") {
    override fun optionsOf(feature: Feature) = (feature.geometry() as? LineString)?.let { PolylineAnnotationOptions().withGeometry(it) }
}

class PolygonAnnotation internal constructor(id: String, polygon: Polygon, val options: PolygonAnnotationOptions) : Annotation<Polygon>(id, polygon) {
    var points: List<List<Point>>
        get() = geometry.coordinates()
        set(value) {
            geometry = Polygon.fromLngLats(value)
        }
    /**
     * Only fill colour and opacity are carried over from the options. The outline colour set
     * through withFillOutlineColor has no property on this annotation, unlike the SDK's polygon
     * annotation, which keeps fillOutlineColorString.
     */
    var fillColorString: String? = options.fillColor
    var fillOpacity: Double? = options.fillOpacity
}

class PolygonAnnotationOptions : AnnotationOptions<Polygon, PolygonAnnotation>() {
    var geometry: Polygon? = null
        private set
    var fillColor: String? = null
        private set
    var fillOpacity: Double? = null
        private set
    var fillOutlineColor: String? = null
        private set

    fun withPoints(points: List<List<Point>>) = apply { geometry = Polygon.fromLngLats(points) }
    fun withGeometry(polygon: Polygon) = apply { geometry = polygon }
    fun withFillColor(color: String) = apply { fillColor = color }
    fun withFillColor(color: Int) = apply { fillColor = colorString(color) }
    fun withFillOpacity(opacity: Double) = apply { fillOpacity = opacity }
    fun withFillOutlineColor(color: String) = apply { fillOutlineColor = color }
    fun withFillOutlineColor(color: Int) = apply { fillOutlineColor = colorString(color) }

    override fun build(id: String) = PolygonAnnotation(id, requireNotNull(geometry) { "points are required" }, this)
}

class PolygonAnnotationManager internal constructor(mapView: MapView, config: AnnotationConfig?) :
    AnnotationManager<Polygon, PolygonAnnotation, PolygonAnnotationOptions>(mapView, config, "polygon") {
    override fun optionsOf(feature: Feature) = (feature.geometry() as? Polygon)?.let { PolygonAnnotationOptions().withGeometry(it) }
}

class CircleAnnotation internal constructor(id: String, point: Point, val options: CircleAnnotationOptions) : Annotation<Point>(id, point) {
    var point: Point
        get() = geometry
        set(value) {
            geometry = value
        }
    /**
     * Radius and colour are the only values copied. The opacity, stroke colour and stroke width
     * set on the options are not kept on the annotation, unlike the SDK's circle annotation, which
     * exposes them.
     */
    var circleRadius: Double? = options.circleRadius
    var circleColorString: String? = options.circleColor
}

class CircleAnnotationOptions : AnnotationOptions<Point, CircleAnnotation>() {
    var geometry: Point? = null
        private set
    var circleRadius: Double? = null
        private set
    var circleColor: String? = null
        private set
    var circleOpacity: Double? = null
        private set
    var circleStrokeColor: String? = null
        private set
    var circleStrokeWidth: Double? = null
        private set

    fun withPoint(point: Point) = apply { geometry = point }
    fun withGeometry(point: Point) = apply { geometry = point }
    fun withCircleRadius(radius: Double) = apply { circleRadius = radius }
    fun withCircleColor(color: String) = apply { circleColor = color }
    fun withCircleColor(color: Int) = apply { circleColor = colorString(color) }
    fun withCircleOpacity(opacity: Double) = apply { circleOpacity = opacity }
    fun withCircleStrokeColor(color: String) = apply { circleStrokeColor = color }
    fun withCircleStrokeColor(color: Int) = apply { circleStrokeColor = colorString(color) }
    fun withCircleStrokeWidth(width: Double) = apply { circleStrokeWidth = width }

    override fun build(id: String) = CircleAnnotation(id, requireNotNull(geometry) { "point is required" }, this)
}

class CircleAnnotationManager internal constructor(mapView: MapView, config: AnnotationConfig?) :
    AnnotationManager<Point, CircleAnnotation, CircleAnnotationOptions>(mapView, config, "circle") {
    override fun optionsOf(feature: Feature) = (feature.geometry() as? Point)?.let { CircleAnnotationOptions().withGeometry(it) }
}

/**
 * An int colour becomes an eight-digit hex string with alpha first, so 0xFF3366CC gives
 * "#FF3366CC". The SDK instead stores an rgba(...) string, so code that reads back colour strings
 * sees a different format here.
 */
private fun colorString(color: Int) = String.format("#%08X", color)

fun AnnotationPlugin.createPointAnnotationManager(annotationConfig: AnnotationConfig? = null) = PointAnnotationManager(mapView, annotationConfig)
fun AnnotationPlugin.createPolylineAnnotationManager(annotationConfig: AnnotationConfig? = null) = PolylineAnnotationManager(mapView, annotationConfig)
fun AnnotationPlugin.createPolygonAnnotationManager(annotationConfig: AnnotationConfig? = null) = PolygonAnnotationManager(mapView, annotationConfig)
fun AnnotationPlugin.createCircleAnnotationManager(annotationConfig: AnnotationConfig? = null) = CircleAnnotationManager(mapView, annotationConfig)
