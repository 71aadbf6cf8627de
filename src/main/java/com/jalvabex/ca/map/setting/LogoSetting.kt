package com.jalvabex.ca.map.setting

import android.view.Gravity

/**
 * Logo配置
 *
 * @property enabled 确定可以在指定的位置启用或禁用徽标图标
 * @property position  定义Logo的位置。映射全局预定义的值为:TOP_LEFT、TOP_RIGHT、BOTTOM_LEFT、BOTTOM_RIGHT
 * @property marginLeft Logo左边的外边距
 * @property marginTop Logo顶部的外边距
 * @property marginRight Logo右边的外边距
 * @property marginBottom Logo底部的外边距
 * @constructor Create empty Logo setting
 */
class LogoSetting private constructor(
    val enabled: Boolean,
    val position: Int,
    val marginLeft: Float,
    val marginTop: Float,
    val marginRight: Float,
    val marginBottom: Float
) : MapSetting {

    /**
     * Public, unlike the other settings, so a Builder can also be passed in directly instead of
     * going through build.
     */
    constructor(builder: Builder) : this(
        builder.enabled,
        builder.position,
        builder.marginLeft,
        builder.marginTop,
        builder.marginRight,
        builder.marginBottom
    )

    companion object {
        fun build(block: Builder.() -> Unit): LogoSetting = Builder().apply(block).build()
    }

    class Builder {

        var enabled: Boolean = true
        /**
         * Gravity flags are combined with or; START is layout-direction relative, so the default
         * lands bottom-left in left-to-right layouts and bottom-right in right-to-left ones.
         */
        var position: Int = Gravity.BOTTOM or Gravity.START
        var marginLeft: Float = 4f
        var marginTop: Float = 4f
        var marginRight: Float = 4f
        var marginBottom: Float = 4f

        fun build(): LogoSetting {
            return LogoSetting(this)
        }
    }
}
