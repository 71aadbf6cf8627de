package com.jalvabex.ca.map.setting

import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.model.toPoint
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapboxMap

/**
 * 地图约束设置
 * Map 的最大最小经度z、倾斜度、缩放的范围
 *
 * @property bounds 地图视图的边界约束的CoordinateBounds.如果提供，地图视图使用这约束和所有连续不显示区域之外的边界的边界。提供infinite=false将地图呈现在给定的范围内
 * @property maxZoom 地图视图缩放约束。如果提供，地图视图的缩放级别约束的范围，包括最小缩放级别和最大的缩放级别
 * @property minZoom 地图视图缩放约束。如果提供，地图视图的缩放水平约束的范围，包括最小缩放级别和最大的缩放级别
 * @property maxPitch 地图视图俯仰约束。如果提供，地图视图的约束，包括最小节距水平和最大俯仰水平俯仰范围
 * @property minPitch 地图视图俯仰约束。如果提供，地图视图的约束，包括最小节距水平和最大俯仰水平俯仰范围
 * @constructor Create empty Map bounds setting
 */
class MapBoundsSetting(
    val bounds: CoordinateBounds?,
    val maxZoom: Double?,
    val minZoom: Double?,
    val maxPitch: Double?,
    val minPitch: Double?
) : MapSetting {

    /**
     * Argument order must match the primary constructor, where maxZoom comes before minZoom and
     * maxPitch before minPitch; these are Double? pairs, so a swap still compiles.
     */
    private constructor(builder: Builder) : this(
        builder.bounds,
        builder.maxZoom,
        builder.minZoom,
        builder.maxPitch,
        builder.minPitch
    )

    companion object {
        fun build(block: Builder.() -> Unit): MapBoundsSetting = Builder().apply(block).build()
    }

    class Builder {
        /**
         * Every limit defaults to null, meaning that constraint is not supplied; build does not
         * check that a min is below its max.
         */
        var bounds: CoordinateBounds? = null
        var maxZoom: Double? = null
        var minZoom: Double? = null
        var maxPitch: Double? = null
        var minPitch: Double? = null

        /**
         * Creates a new coordinate bounds. The bounds is defined by the southwest coordinate (bottom-left location)  and the northeast coordinate(top-right location).

         * @param southwest The bottom-left location [southwest]
         * @param northeast The upper-right location [northeast]
         * @param infiniteBounds Parameter that, when set to false,  forces the map to fit within [southwest] and [northeast].
         */
        fun createCoordinateBounds(
            southwest: LatLngCompat,
            northeast: LatLngCompat,
            infiniteBounds: Boolean = false
        ) {
            // The southwest corner goes first and the northeast second; infiniteBounds false, the
            // default here, keeps the map inside this box.
            bounds = CoordinateBounds(toPoint(southwest), toPoint(northeast), infiniteBounds)
        }

        /**
         * Sets the bounds to the coordinate bounds for the camera option
         */
        fun createCoordinateBounds(mapboxMap: MapboxMap, config: CameraSetting) {
            // Needs a live MapboxMap; the bounds are whatever area the map computes for the camera
            // options built from config at the time of this call, and they do not follow later
            // camera changes.
            bounds = mapboxMap.coordinateBoundsForCamera(config.toCameraOption())
        }

        /**
         * A later createCoordinateBounds call before build replaces the bounds set by an earlier
         * one.
         */
        fun build(): MapBoundsSetting {
            return MapBoundsSetting(this)
        }
    }
}
