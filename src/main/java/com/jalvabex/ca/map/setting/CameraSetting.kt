/*
 * Describes a camera position as an optional center, zoom and padding, and turns it into Mapbox
 * CameraOptions, converting the center from latitude/longitude to a Point. The Builder keeps only
 * the values a caller sets and leaves the rest null. The companion build applies a block to a new
 * Builder.
 */
package com.jalvabex.ca.map.setting

import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.model.toPoint
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets

/**
 * 地图镜头设置
 *
 * @property center 镜头中心点
 * @property zoom 缩放级别
 * @property padding 视图内边距，中心点按内边距偏移
 */
class CameraSetting(
    val center: LatLngCompat?,
    val zoom: Double?,
    val padding: EdgeInsets?
) : MapSetting {

    /** Unset values stay null, so the camera keeps its current ones. */
    fun toCameraOption(): CameraOptions =
        CameraOptions.Builder().center(center?.toPoint()).zoom(zoom).padding(padding).build()

    companion object {
        fun build(block: Builder.() -> Unit): CameraSetting = Builder().apply(block).build()
    }

    class Builder {
        private var center: LatLngCompat? = null
        private var zoom: Double? = null
        private var padding: EdgeInsets? = null

        fun setCenter(center: LatLngCompat) = apply { this.center = center }

        fun setZoom(zoom: Double) = apply { this.zoom = zoom }

        /**
         * A Float zoom is widened to Double, so both overloads store the same field.
         */
        fun setZoom(zoom: Float) = setZoom(zoom.toDouble())

        fun setPadding(padding: EdgeInsets) = apply { this.padding = padding }

        fun build(): CameraSetting = CameraSetting(center, zoom, padding)
    }
}
