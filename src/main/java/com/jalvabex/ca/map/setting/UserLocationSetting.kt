/*
 * Describes how the user location puck and its viewport behave, and supplies a ready-made default
 * puck. UserLocationSetting follows the same pattern as the other settings: a mutable Builder,
 * filled through the companion build block, is copied into a private constructor and read back
 * through getters.
 */
package com.jalvabex.ca.map.setting

import android.graphics.Color
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.locationcomponent.R

/** 默认的 LocationPuck，按缩放级别线性缩放图标 */
val DEFAULT_LOCATION_PUCK = LocationPuck2D().apply {
    topImage = ImageHolder.from(R.drawable.mapbox_user_icon)
    bearingImage = ImageHolder.from(R.drawable.mapbox_user_bearing_icon)
    shadowImage = ImageHolder.from(R.drawable.mapbox_user_stroke_icon)
    // Scale grows linearly with map zoom from 0.6 at zoom 0 to 1.0 at zoom 20, so zoom 10 gives
    // 0.8; the expression is stored as its JSON string.
    scaleExpression = interpolate {
        linear()
        zoom()
        stop {
            literal(0.0)
            literal(0.6)
        }
        stop {
            literal(20.0)
            literal(1.0)
        }
    }.toJson()
}

/**
 * 用户位置标识相关配置，使用独立 Builder（不继承抽象）。
 * 默认提供一个可直接使用的 LocationPuck。
 */
class UserLocationSetting private constructor(
    private val needRequestPermission: Boolean,
    private val enabled: Boolean,
    private val pulsingEnabled: Boolean,
    private val pulsingColor: Int,
    private val pulsingMaxRadius: Float,
    private val layerAbove: String?,
    private val layerBelow: String?,
    private val locationPuck: LocationPuck,
    private val viewportState: ViewPortStateEnum,
    private val viewportTransition: ViewPortTransitionEnum,
) : MapSetting {
    fun getEnabled(): Boolean = enabled
    fun getPulsingEnabled(): Boolean = pulsingEnabled
    fun getPulsingColor(): Int = pulsingColor
    fun getPulsingMaxRadius(): Float = pulsingMaxRadius
    fun getLayerAbove(): String? = layerAbove
    fun getLayerBelow(): String? = layerBelow
    fun getLocationPuck(): LocationPuck = locationPuck
    fun isNeedRequestPermission(): Boolean = needRequestPermission
    /**
     * True for DEFAULT and IMMEDIATE and false only for NONE, which is the builder default.
     */
    fun isSupportViewPortTransition(): Boolean = viewportTransition != ViewPortTransitionEnum.NONE
    fun getViewportState(): ViewPortStateEnum = viewportState
    fun getViewportTransition(): ViewPortTransitionEnum = viewportTransition

    class Builder {
        var enabled: Boolean = false
        var layerAbove: String? = null
        var layerBelow: String? = null
        var pulsingEnabled: Boolean = false
        var needRequestPermission: Boolean = true
        var pulsingColor: Int = Color.parseColor("#4A90E2")
        var pulsingMaxRadius: Float = 10f
        /**
         * Every builder that keeps this default refers to the same top-level puck object rather
         * than a copy.
         */
        var locationPuck: LocationPuck = DEFAULT_LOCATION_PUCK
        var viewPortState: ViewPortStateEnum = ViewPortStateEnum.STATE_FOLLOW_PUCK
        var viewPortTransition: ViewPortTransitionEnum = ViewPortTransitionEnum.NONE
        /**
         * The constructor takes needRequestPermission first, unlike the field order here, so the
         * positional arguments follow the constructor, not this list.
         */
        fun build(): UserLocationSetting = UserLocationSetting(
            needRequestPermission,
            enabled,
            pulsingEnabled,
            pulsingColor,
            pulsingMaxRadius,
            layerAbove,
            layerBelow,
            locationPuck,
            viewPortState,
            viewPortTransition,
        )
    }

    companion object {
        /**
         * A fresh Builder per call means unset fields keep their defaults; for example, location
         * stays disabled unless the block sets enabled = true.
         */
        inline fun build(block: Builder.() -> Unit): UserLocationSetting = Builder().apply(block).build()
    }
}
