/*
 * Holds scale bar display options as a fixed set of values built through a nested Builder. Callers
 * set mutable fields on Builder, usually through the companion build block, and build() copies
 * them into the private constructor. The resulting object exposes them only through getters, so it
 * cannot change afterwards. It is one of the MapSetting types.
 */
package com.jalvabex.ca.map.setting

import android.graphics.Color
import android.view.Gravity

/**
 * ScaleBar 控件相关配置，使用独立 Builder（不继承抽象）
 */
class ScaleBarSetting private constructor(
    private val enabled: Boolean,
    private val position: Int,
    private val marginLeft: Float,
    private val marginTop: Float,
    private val marginRight: Float,
    private val marginBottom: Float,
    private val textColor: Int,
    private val primaryColor: Int,
    private val secondaryColor: Int,
    private val borderWidth: Float,
    private val height: Float,
    private val textBarMargin: Float,
    private val textBorderWidth: Float,
    private val textSize: Float,
    private val isMetricUnits: Boolean,
    private val refreshInterval: Long,
    private val showTextBorder: Boolean,
    private val ratio: Float,
    private val useContinuousRendering: Boolean,
) : MapSetting {
    /**
     * Each getter returns its constructor value unchanged; neither here nor in the Builder is any
     * value validated or converted.
     */
    fun getEnabled(): Boolean = enabled
    fun getPosition(): Int = position
    fun getMarginLeft(): Float = marginLeft
    fun getMarginTop(): Float = marginTop
    fun getMarginRight(): Float = marginRight
    fun getMarginBottom(): Float = marginBottom
    fun getTextColor(): Int = textColor
    fun getPrimaryColor(): Int = primaryColor
    fun getSecondaryColor(): Int = secondaryColor
    fun getBorderWidth(): Float = borderWidth
    fun getHeight(): Float = height
    fun getTextBarMargin(): Float = textBarMargin
    fun getTextBorderWidth(): Float = textBorderWidth
    fun getTextSize(): Float = textSize
    fun isMetricUnits(): Boolean = isMetricUnits
    fun getRefreshInterval(): Long = refreshInterval
    fun getShowTextBorder(): Boolean = showTextBorder
    fun getRatio(): Float = ratio
    fun getUseContinuousRendering(): Boolean = useContinuousRendering

    class Builder {
        var enabled: Boolean = true
        /**
         * Gravity flags combine with bitwise or, so the default anchors the bar to the start and
         * top edges at once.
         */
        var position: Int = Gravity.START or Gravity.TOP
        var marginLeft: Float = 4f
        var marginTop: Float = 4f
        var marginRight: Float = 4f
        var marginBottom: Float = 4f
        var textColor: Int = Color.BLACK
        var primaryColor: Int = Color.BLACK
        var secondaryColor: Int = Color.WHITE
        var borderWidth: Float = 2f
        var height: Float = 2f
        var textBarMargin: Float = 8f
        var textBorderWidth: Float = 2f
        var textSize: Float = 8f
        var isMetricUnits: Boolean = true
        var refreshInterval: Long = 15L
        var showTextBorder: Boolean = true
        var ratio: Float = 0.5f
        var useContinuousRendering: Boolean = false
        /**
         * Arguments are positional and several adjacent ones share the Float type, so their order
         * must match the constructor exactly; a swap would still compile and silently mix up
         * margins or sizes.
         */
        fun build(): ScaleBarSetting = ScaleBarSetting(
            enabled,
            position,
            marginLeft,
            marginTop,
            marginRight,
            marginBottom,
            textColor,
            primaryColor,
            secondaryColor,
            borderWidth,
            height,
            textBarMargin,
            textBorderWidth,
            textSize,
            isMetricUnits,
            refreshInterval,
            showTextBorder,
            ratio,
            useContinuousRendering,
        )
    }

    companion object {
        /**
         * Each call starts from a new Builder with the defaults above, so ScaleBarSetting.build {
         * textSize = 12f } yields textSize 12 with every other field at its default.
         */
        inline fun build(block: Builder.() -> Unit): ScaleBarSetting = Builder().apply(block).build()
    }
}
