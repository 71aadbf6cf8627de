/*
 * Holds the attribution button's settings as immutable values, filled from a mutable Builder whose
 * defaults cover anything the caller leaves unset. The companion build runs a configuration block
 * on a fresh Builder and builds from it, so callers write AttributionSetting.build { iconColor =
 * ... }.
 */
package com.jalvabex.ca.map.setting

import android.graphics.Color
import android.view.Gravity
import androidx.annotation.ColorInt

/**
 * The map's attribution ("i") button: shown or not, colour, place and whether it takes taps.
 */
class AttributionSetting private constructor(
    val enabled: Boolean,
    @ColorInt val iconColor: Int,
    val position: Int,
    val marginLeft: Float,
    val marginTop: Float,
    val marginRight: Float,
    val marginBottom: Float,
    val clickable: Boolean
) : MapSetting {

    /**
     * Copies each Builder field once; all are primitives, so later changes to the Builder don't
     * reach a setting already built.
     */
    constructor(builder: Builder) : this(
        builder.isEnabled,
        builder.iconColor,
        builder.position,
        builder.marginLeft,
        builder.marginTop,
        builder.marginRight,
        builder.marginBottom,
        builder.isClickable
    )

    companion object {
        fun build(block: Builder.() -> Unit): AttributionSetting = Builder().apply(block).build()
    }

    class Builder {

        var isEnabled: Boolean = true
        @ColorInt
        var iconColor: Int = Color.parseColor("#FF1E8CAB")
        var position: Int = Gravity.BOTTOM or Gravity.START
        var marginLeft: Float = 92f
        var marginTop: Float = 4f
        var marginRight: Float = 4f
        var marginBottom: Float = 4f
        var isClickable: Boolean = true

        fun build(): AttributionSetting {
            return AttributionSetting(this)
        }
    }
}
