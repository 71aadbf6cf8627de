// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The value types of the maps API: camera options and
// state, insets, screen points, bounds, the view-annotation options, and the map's enums.
package com.mapbox.maps

import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point

/**
 * These plain classes compare by reference, whereas the SDK's EdgeInsets, ScreenCoordinate,
 * CameraOptions and CoordinateBounds compare by their fields, so two instances holding the same
 * values are not equal here.
 */
class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)

class ScreenCoordinate(val x: Double, val y: Double)

class CameraOptions private constructor(
    val center: Point?, val padding: EdgeInsets?, val zoom: Double?, val bearing: Double?, val pitch: Double?
) {
    class Builder {
        private var center: Point? = null
        private var padding: EdgeInsets? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var pitch: Double? = null

        fun center(center: Point?) = apply { this.center = center }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun pitch(pitch: Double?) = apply { this.pitch = pitch }
        fun build() = CameraOptions(center, padding, zoom, bearing, pitch)
    }
}

fun CameraState.toCameraOptions(): CameraOptions =
    CameraOptions.Builder().center(center).padding(padding).zoom(zoom).bearing(bearing).pitch(pitch).build()

class CoordinateBounds @JvmOverloads constructor(val southwest: Point, val northeast: Point, val infiniteBounds: Boolean = false) {
    fun northwest(): Point = Point.fromLngLat(southwest.longitude(), northeast.latitude())
    fun southeast(): Point = Point.fromLngLat(northeast.longitude(), southwest.latitude())
}

class CameraBoundsOptions private constructor(
    val bounds: CoordinateBounds?, val maxZoom: Double?, val minZoom: Double?, val maxPitch: Double?, val minPitch: Double?
) {
    class Builder {
        private var bounds: CoordinateBounds? = null
        private var maxZoom: Double? = null
        private var minZoom: Double? = null
        private var maxPitch: Double? = null
        private var minPitch: Double? = null

        fun bounds(bounds: CoordinateBounds?) = apply { this.bounds = bounds }
        fun maxZoom(maxZoom: Double?) = apply { this.maxZoom = maxZoom }
        fun minZoom(minZoom: Double?) = apply { this.minZoom = minZoom }
        fun maxPitch(maxPitch: Double?) = apply { this.maxPitch = maxPitch }
        fun minPitch(minPitch: Double?) = apply { this.minPitch = minPitch }
        fun build() = CameraBoundsOptions(bounds, maxZoom, minZoom, maxPitch, minPitch)
    }
}

enum class ConstrainMode { NONE, HEIGHT_ONLY, WIDTH_AND_HEIGHT }

enum class NorthOrientation { UPWARDS, RIGHTWARDS, DOWNWARDS, LEFTWARDS }

enum class ViewportMode { DEFAULT, FLIPPED_Y }

enum class ViewAnnotationAnchor { CENTER, TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

class ViewAnnotationAnchorConfig private constructor(
    val anchor: ViewAnnotationAnchor, val offsetX: Double, val offsetY: Double
) {
    class Builder {
        private var anchor = ViewAnnotationAnchor.CENTER
        private var offsetX = 0.0
        private var offsetY = 0.0

        fun anchor(anchor: ViewAnnotationAnchor) = apply { this.anchor = anchor }
        fun offsetX(offsetX: Double) = apply { this.offsetX = offsetX }
        fun offsetY(offsetY: Double) = apply { this.offsetY = offsetY }
        fun build() = ViewAnnotationAnchorConfig(anchor, offsetX, offsetY)
    }
}

class AnnotatedLayerFeature private constructor(val layerId: String?, val featureId: String?) {
    class Builder {
        private var layerId: String? = null
        private var featureId: String? = null

        fun layerId(layerId: String?) = apply { this.layerId = layerId }
        fun featureId(featureId: String?) = apply { this.featureId = featureId }
        fun build() = AnnotatedLayerFeature(layerId, featureId)
    }
}

/** What a view annotation is tied to: a geometry or a layer's feature. */
class AnnotatedFeature private constructor(val geometry: Geometry?, val layerFeature: AnnotatedLayerFeature?) {
    companion object {
        @JvmStatic
        fun valueOf(geometry: Geometry) = AnnotatedFeature(geometry, null)

        @JvmStatic
        fun valueOf(layerFeature: AnnotatedLayerFeature) = AnnotatedFeature(null, layerFeature)
    }
}

class ViewAnnotationOptions private constructor(
    val annotatedFeature: AnnotatedFeature?,
    val width: Double?,
    val height: Double?,
    val allowOverlap: Boolean?,
    val visible: Boolean?,
    val selected: Boolean?,
    val variableAnchors: List<ViewAnnotationAnchorConfig>?
) {
    fun toBuilder(): Builder = Builder().annotatedFeature(annotatedFeature).width(width).height(height)
        .allowOverlap(allowOverlap).visible(visible).selected(selected).variableAnchors(variableAnchors)

    class Builder {
        private var annotatedFeature: AnnotatedFeature? = null
        private var width: Double? = null
        private var height: Double? = null
        private var allowOverlap: Boolean? = null
        private var visible: Boolean? = null
        private var selected: Boolean? = null
        private var variableAnchors: List<ViewAnnotationAnchorConfig>? = null

        fun annotatedFeature(annotatedFeature: AnnotatedFeature?) = apply { this.annotatedFeature = annotatedFeature }
        fun width(width: Double?) = apply { this.width = width }
        fun height(height: Double?) = apply { this.height = height }
        fun allowOverlap(allowOverlap: Boolean?) = apply { this.allowOverlap = allowOverlap }
        fun visible(visible: Boolean?) = apply { this.visible = visible }
        fun selected(selected: Boolean?) = apply { this.selected = selected }
        fun variableAnchors(variableAnchors: List<ViewAnnotationAnchorConfig>?) = apply { this.variableAnchors = variableAnchors }
        fun build() = ViewAnnotationOptions(annotatedFeature, width, height, allowOverlap, visible, selected, variableAnchors)
    }
}

/** An image for a marker icon. */
class ImageHolder private constructor(val bitmap: android.graphics.Bitmap?, val drawableId: Int?) {
    companion object {
        @JvmStatic
        fun from(bitmap: android.graphics.Bitmap) = ImageHolder(bitmap, null)

        @JvmStatic
        fun from(drawableId: Int) = ImageHolder(null, drawableId)
    }
}

object MapboxLogger {
    @JvmStatic
    fun logE(tag: String, message: String) {
        android.util.Log.e(tag, message)
    }
}
