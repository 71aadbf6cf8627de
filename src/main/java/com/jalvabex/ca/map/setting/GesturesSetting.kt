/*
 * Holds an immutable set of map gesture options that callers create through a builder lambda.
 * GesturesSetting.build runs the lambda on a fresh Builder, and Builder.build passes itself to the
 * private secondary constructor, which copies every field into the primary constructor. Both
 * constructors are private, so code outside the class can only get an instance through the
 * builder. Any field the lambda does not set keeps its Builder default. All the defaults are true
 * except for three: scroll mode is horizontal and vertical, there is no focal point, and the zoom
 * step is 1.0.
 */
package com.jalvabex.ca.map.setting

import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.ScrollMode

/**
 * 地图手势
 *
 * @constructor
 *
 * @property rotateEnabled 允许地图通过多指旋转手势进行旋转。
 * 即使设置了rotateEnabled的属性，地图仍然会通过程序更改相机来响应。
 * @property pinchToZoomEnabled 允许地图通过多指双指手势缩放。
 * 即使设置了pinchToZoomEnabled的属性，地图也仍会通过程序更改相机来响应。
 * @property scrollEnabled 允许地图通过双指滚动手势进行滚动。
 *  即使设置了scrollEnabled的属性，地图仍然通过程序更改相机来响应。
 * @property simultaneousRotateAndPinchToZoomEnabled 允许地图上手势同时执行。
 *  即双手旋转可实现同时缩放和旋转。如果“false”地图上的其他手势在手势开始和结束之间锁定。
 *
 * 此设置将作为全局手势行为应用。
 * @property pitchEnabled 允许地图通过多指垂直滚动手势以3D模式滚动平移。
 *  即使设置了pitchEnabled的属性，地图仍然通过程序更改相机来响应。
 * @property pinchToZoomDecelerationEnabled 允许通过双指捏合手势缩放时有减速动画。
 * @property rotateDecelerationEnabled 允许通过多指旋转手势旋转时有减速动画。
 * @property scrollDecelerationEnabled 允许通过双指手势滚动时有减速动画。
 * @property increaseRotateThresholdWhenPinchingToZoom 双指缩放时是否提高旋转手势的识别阈值。
 * 默认值：true。
 * @property increasePinchToZoomThresholdWhenRotating 旋转时是否提高缩放手势的识别阈值。
 * 默认值：true。
 * @property doubleTapToZoomInEnabled 允许通过双击缩放。
 * @property doubleTouchToZoomOutEnabled 允许通过双指缩放。
 * @property quickZoomEnabled 允许快速缩放手势。
 * 默认值：true。
 * @property scrollMode 滚动模式。默认为HORIZONTAL_AND_VERTICAL。
 *
 * @property focalPoint 所有手势的焦点，默认为空。
 * @property zoomAnimationAmount 当双击手势缩放地图时，缩放级别的变化量。默认为1.0。
 * @property pinchScrollEnabled 是否允许双指捏合时滚动地图。默认是true。
 */
class GesturesSetting private constructor(
    val rotateEnabled: Boolean,
    val pinchToZoomEnabled: Boolean,
    val scrollEnabled: Boolean,
    val simultaneousRotateAndPinchToZoomEnabled: Boolean,
    val pitchEnabled: Boolean,
    val scrollMode: ScrollMode,
    val doubleTapToZoomInEnabled: Boolean,
    val doubleTouchToZoomOutEnabled: Boolean,
    val quickZoomEnabled: Boolean,
    val focalPoint: ScreenCoordinate?,
    val pinchToZoomDecelerationEnabled: Boolean,
    val rotateDecelerationEnabled: Boolean,
    val scrollDecelerationEnabled: Boolean,
    val increaseRotateThresholdWhenPinchingToZoom: Boolean,
    val increasePinchToZoomThresholdWhenRotating: Boolean,
    val zoomAnimationAmount: Float,
    val pinchScrollEnabled: Boolean
) : MapSetting {

    /**
     * The arguments are positional, so their order must match the primary constructor exactly. For
     * example, scrollMode is sixth here. Swapping two Boolean arguments would still compile but
     * would silently mix up the settings.
     */
    private constructor(builder: Builder) : this(
        builder.rotateEnabled,
        builder.pinchToZoomEnabled,
        builder.scrollEnabled,
        builder.simultaneousRotateAndPinchToZoomEnabled,
        builder.pitchEnabled,
        builder.scrollMode,
        builder.doubleTapToZoomInEnabled,
        builder.doubleTouchToZoomOutEnabled,
        builder.quickZoomEnabled,
        builder.focalPoint,
        builder.pinchToZoomDecelerationEnabled,
        builder.rotateDecelerationEnabled,
        builder.scrollDecelerationEnabled,
        builder.increaseRotateThresholdWhenPinchingToZoom,
        builder.increasePinchToZoomThresholdWhenRotating,
        builder.zoomAnimationAmount,
        builder.pinchScrollEnabled
    )

    companion object {
        // Each call starts from a new Builder, so assignments from one call never carry into
        // another. The block runs before build, so the last assignment to a field wins.
        fun build(block: Builder.() -> Unit): GesturesSetting = Builder().apply(block).build()
    }

    class Builder {
        var rotateEnabled: Boolean = true
        var pinchToZoomEnabled: Boolean = true
        var scrollEnabled: Boolean = true
        var simultaneousRotateAndPinchToZoomEnabled: Boolean = true
        var pitchEnabled: Boolean = true
        var scrollMode: ScrollMode = ScrollMode.HORIZONTAL_AND_VERTICAL
        var doubleTapToZoomInEnabled: Boolean = true
        var doubleTouchToZoomOutEnabled: Boolean = true
        var quickZoomEnabled: Boolean = true
        /**
         * Null means no focal point is fixed for gestures.
         */
        var focalPoint: ScreenCoordinate? = null
        var pinchToZoomDecelerationEnabled: Boolean = true
        var rotateDecelerationEnabled: Boolean = true
        var scrollDecelerationEnabled: Boolean = true
        var increaseRotateThresholdWhenPinchingToZoom: Boolean = true
        var increasePinchToZoomThresholdWhenRotating: Boolean = true
        /**
         * This is the zoom level change for a double-tap zoom. With the default of 1.0, a double
         * tap at zoom 10 targets zoom 11.
         */
        var zoomAnimationAmount: Float = 1.0f
        var pinchScrollEnabled: Boolean = true

        /**
         * This reads the builder's values at the moment of the call. A builder can be changed and
         * built again without affecting instances it built earlier, because their properties are
         * vals.
         */
        fun build(): GesturesSetting {
            return GesturesSetting(this)
        }
    }
}
