/*
 * Holds the compass settings as immutable values filled from a mutable Builder. The Builder's
 * defaults apply to anything left unset: shown, top-end corner, margins of 4, fading when facing
 * north, clickable, full opacity and no rotation. The companion build runs a configuration block
 * on a fresh Builder and builds from it.
 */
package com.jalvabex.ca.map.setting

import android.view.Gravity
import androidx.annotation.DrawableRes

/**
 * The map's compass: shown or not, place, look (image, opacity, rotation), whether it fades when
 * facing north and whether it takes taps.
 */
class CompassSetting private constructor(
    val enabled: Boolean,
    val position: Int,
    val marginLeft: Float,
    val marginTop: Float,
    val marginRight: Float,
    val marginBottom: Float,
    val fadeWhenFacingNorth: Boolean,
    val clickable: Boolean,
    @DrawableRes val drawableId: Int?,
    val opacity: Float,
    val visibility: Boolean,
    val rotation: Float
) : MapSetting {

    /**
     * Copies each Builder field in constructor order; the values are primitives or a nullable Int,
     * so later Builder changes don't reach a built setting.
     */
    constructor(builder: Builder) : this(
        builder.isEnabled,
        builder.position,
        builder.marginLeft,
        builder.marginTop,
        builder.marginRight,
        builder.marginBottom,
        builder.fadeWhenFacingNorth,
        builder.isClickable,
        builder.drawableId,
        builder.opacity,
        builder.visibility,
        builder.rotation
    )

    companion object {
        fun build(block: Builder.() -> Unit): CompassSetting = Builder().apply(block).build()
    }

    class Builder {

        var isEnabled: Boolean = true
        var position: Int = Gravity.TOP or Gravity.END
        var marginLeft: Float = 4f
        var marginTop: Float = 4f
        var marginRight: Float = 4f
        var marginBottom: Float = 4f
        var fadeWhenFacingNorth: Boolean = true
        var isClickable: Boolean = true
        /**
         * Null until a caller sets a drawable resource id.
         */
        @DrawableRes
        var drawableId: Int? = null
        var opacity: Float = 1f
        var visibility: Boolean = true
        var rotation: Float = 0f

        fun build(): CompassSetting {
            return CompassSetting(this)
        }
    }
}
