/*
 * Holds an optional set of Mapbox line-layer properties and writes them onto a LineLayer, either a
 * new one or one that already exists. Callers fill a mutable Builder, usually through the
 * companion build block, and get an immutable LineLayerSetting. createLayer and
 * updateLayerProperty both go through one private method, which skips every null field and calls
 * the matching LineLayer setter for each field that is set. Several properties can be given as a
 * plain value and also as an Expression, and the order of those setter calls decides which one
 * ends up on the layer.
 */
package com.jalvabex.ca.map.setting

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.LineTranslateAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.types.StyleTransition

/**
 * Every field is nullable, and null means "do not touch this property": neither createLayer nor
 * updateLayerProperty will reset or clear it.
 */
class LineLayerSetting private constructor(
    val sourceLayer: String?,
    val filter: Expression?,
    val visibility: Visibility?,
    val minZoom: Double?,
    val maxZoom: Double?,
    val lineCap: LineCap?,
    val lineCapExpression: Expression?,
    val lineJoin: LineJoin?,
    val lineJoinExpression: Expression?,
    val lineMiterLimit: Double?,
    val lineMiterLimitExpression: Expression?,
    val lineRoundLimit: Double?,
    val lineRoundLimitExpression: Expression?,
    val lineSortKey: Double?,
    val lineSortKeyExpression: Expression?,
    val lineBlur: Double?,
    val lineBlurExpression: Expression?,
    val lineBlurTransition: StyleTransition?,
    val lineColor: String?,
    val lineColorExpression: Expression?,
    val lineColorInt: Int?,
    val lineColorTransition: StyleTransition?,
    val lineDashArray: List<Double>?,
    val lineDashArrayExpression: Expression?,
    val lineDashArrayTransition: StyleTransition?,
    val lineGapWidth: Double?,
    val lineGapWidthExpression: Expression?,
    val lineGapWidthTransition: StyleTransition?,
    val lineGradientExpression: Expression?,
    val lineOffset: Double?,
    val lineOffsetExpression: Expression?,
    val lineOffsetTransition: StyleTransition?,
    val lineOpacity: Double?,
    val lineOpacityExpression: Expression?,
    val lineOpacityTransition: StyleTransition?,
    val linePattern: String?,
    val linePatternExpression: Expression?,
    val linePatternTransition: StyleTransition?,
    val lineTranslate: List<Double>?,
    val lineTranslateExpression: Expression?,
    val lineTranslateTransition: StyleTransition?,
    val lineTranslateAnchor: LineTranslateAnchor?,
    val lineTranslateAnchorExpression: Expression?,
    val lineTrimOffset: List<Double>?,
    val lineTrimOffsetExpression: Expression?,
    val lineWidth: Double?,
    val lineWidthExpression: Expression?,
    val lineWidthTransition: StyleTransition?
) : LayerSetting<LineLayer>() {

    // Arguments are positional, so their order must match the primary constructor exactly; a swap
    // between two fields of the same type, such as lineBlur and lineGapWidth, would still compile
    // but would put values on the wrong property.
    private constructor(builder: Builder) : this(
        builder.sourceLayer,
        builder.filter,
        builder.visibility,
        builder.minZoom,
        builder.maxZoom,
        builder.lineCap,
        builder.lineCapExpression,
        builder.lineJoin,
        builder.lineJoinExpression,
        builder.lineMiterLimit,
        builder.lineMiterLimitExpression,
        builder.lineRoundLimit,
        builder.lineRoundLimitExpression,
        builder.lineSortKey,
        builder.lineSortKeyExpression,
        builder.lineBlur,
        builder.lineBlurExpression,
        builder.lineBlurTransition,
        builder.lineColor,
        builder.lineColorExpression,
        builder.lineColorInt,
        builder.lineColorTransition,
        builder.lineDashArray,
        builder.lineDashArrayExpression,
        builder.lineDashArrayTransition,
        builder.lineGapWidth,
        builder.lineGapWidthExpression,
        builder.lineGapWidthTransition,
        builder.lineGradientExpression,
        builder.lineOffset,
        builder.lineOffsetExpression,
        builder.lineOffsetTransition,
        builder.lineOpacity,
        builder.lineOpacityExpression,
        builder.lineOpacityTransition,
        builder.linePattern,
        builder.linePatternExpression,
        builder.linePatternTransition,
        builder.lineTranslate,
        builder.lineTranslateExpression,
        builder.lineTranslateTransition,
        builder.lineTranslateAnchor,
        builder.lineTranslateAnchorExpression,
        builder.lineTrimOffset,
        builder.lineTrimOffsetExpression,
        builder.lineWidth,
        builder.lineWidthExpression,
        builder.lineWidthTransition
    )

    // Mutable staging area in which every property starts as null, so a layer only gets the
    // properties the caller assigns here.
    class Builder {
        var sourceLayer: String? = null
        var filter: Expression? = null
        var visibility: Visibility? = null
        var minZoom: Double? = null
        var maxZoom: Double? = null
        var lineCap: LineCap? = null
        var lineCapExpression: Expression? = null
        var lineJoin: LineJoin? = null
        var lineJoinExpression: Expression? = null
        var lineMiterLimit: Double? = null
        var lineMiterLimitExpression: Expression? = null
        var lineRoundLimit: Double? = null
        var lineRoundLimitExpression: Expression? = null
        var lineSortKey: Double? = null
        var lineSortKeyExpression: Expression? = null
        var lineBlur: Double? = null
        var lineBlurExpression: Expression? = null
        var lineBlurTransition: StyleTransition? = null
        // lineColor, lineColorInt and lineColorExpression all feed the same layer setter; if more
        // than one is set, the Int beats the String and the Expression beats both.
        var lineColor: String? = null
        var lineColorExpression: Expression? = null
        var lineColorInt: Int? = null
        var lineColorTransition: StyleTransition? = null
        var lineDashArray: List<Double>? = null
        var lineDashArrayExpression: Expression? = null
        var lineDashArrayTransition: StyleTransition? = null
        var lineGapWidth: Double? = null
        var lineGapWidthExpression: Expression? = null
        var lineGapWidthTransition: StyleTransition? = null
        // Only an Expression form exists for the gradient, with no plain value or transition.
        var lineGradientExpression: Expression? = null
        var lineOffset: Double? = null
        var lineOffsetExpression: Expression? = null
        var lineOffsetTransition: StyleTransition? = null
        var lineOpacity: Double? = null
        var lineOpacityExpression: Expression? = null
        var lineOpacityTransition: StyleTransition? = null
        var linePattern: String? = null
        var linePatternExpression: Expression? = null
        var linePatternTransition: StyleTransition? = null
        var lineTranslate: List<Double>? = null
        var lineTranslateExpression: Expression? = null
        var lineTranslateTransition: StyleTransition? = null
        var lineTranslateAnchor: LineTranslateAnchor? = null
        var lineTranslateAnchorExpression: Expression? = null
        var lineTrimOffset: List<Double>? = null
        var lineTrimOffsetExpression: Expression? = null
        var lineWidth: Double? = null
        var lineWidthExpression: Expression? = null
        var lineWidthTransition: StyleTransition? = null

        // Copies the current builder values into a new setting, so changes made to the builder
        // afterwards do not reach settings that were already built.
        fun build() = LineLayerSetting(this)
    }

    companion object {
        /**
         * Example: build { lineWidth = 2.0; lineColorInt = color } yields a setting that changes
         * only width and colour, leaving every other property at the layer's own value.
         */
        fun build(block: Builder.() -> Unit): LineLayerSetting {
            return Builder().apply(block).build()
        }
    }

    // Applies each non-null field of config by calling the matching LineLayer setter, and returns
    // the same layer instance it was given after changing it in place. Where a property has both a
    // plain and an Expression field, the Expression is applied second, so it wins. Both overloads
    // write the same layer property.
    private fun setLineLayerPropertyValue(layer: LineLayer, config: LineLayerSetting): LineLayer {
        config.sourceLayer?.let {
            layer.sourceLayer(it)
        }
        config.filter?.let {
            layer.filter(it)
        }
        config.visibility?.let {
            layer.visibility(it)
        }
        config.minZoom?.let {
            layer.minZoom(it)
        }
        config.maxZoom?.let {
            layer.maxZoom(it)
        }
        // Example: with lineCap set to ROUND and lineCapExpression also set, the second call
        // replaces ROUND with the expression.
        config.lineCap?.let {
            layer.lineCap(it)
        }
        config.lineCapExpression?.let {
            layer.lineCap(it)
        }
        config.lineJoin?.let {
            layer.lineJoin(it)
        }
        config.lineJoinExpression?.let {
            layer.lineJoin(it)
        }
        config.lineMiterLimit?.let {
            layer.lineMiterLimit(it)
        }
        config.lineMiterLimitExpression?.let {
            layer.lineMiterLimit(it)
        }
        config.lineRoundLimit?.let {
            layer.lineRoundLimit(it)
        }
        config.lineRoundLimitExpression?.let {
            layer.lineRoundLimit(it)
        }
        config.lineSortKey?.let {
            layer.lineSortKey(it)
        }
        config.lineSortKeyExpression?.let {
            layer.lineSortKey(it)
        }
        config.lineBlur?.let {
            layer.lineBlur(it)
        }
        config.lineBlurExpression?.let {
            layer.lineBlur(it)
        }
        config.lineBlurTransition?.let {
            layer.lineBlurTransition(it)
        }
        // Order here is String, then Int, then Expression, which is why the Expression wins over
        // the Int and the Int wins over the String when several are set.
        config.lineColor?.let {
            layer.lineColor(it)
        }
        config.lineColorInt?.let {
            layer.lineColor(it)
        }
        config.lineColorExpression?.let {
            layer.lineColor(it)
        }
        config.lineColorTransition?.let {
            layer.lineColorTransition(it)
        }
        // The Mapbox setter is spelled lineDasharray, so the field name and the setter name differ
        // in case.
        config.lineDashArray?.let {
            layer.lineDasharray(it)
        }
        config.lineDashArrayExpression?.let {
            layer.lineDasharray(it)
        }
        config.lineGapWidth?.let {
            layer.lineGapWidth(it)
        }
        config.lineGapWidthExpression?.let {
            layer.lineGapWidth(it)
        }
        config.lineGapWidthTransition?.let {
            layer.lineGapWidthTransition(it)
        }
        config.lineGradientExpression?.let {
            layer.lineGradient(it)
        }
        config.lineOffset?.let {
            layer.lineOffset(it)
        }
        config.lineOffsetExpression?.let {
            layer.lineOffset(it)
        }
        config.lineOffsetTransition?.let {
            layer.lineOffsetTransition(it)
        }
        config.lineOpacity?.let {
            layer.lineOpacity(it)
        }
        config.lineOpacityExpression?.let {
            layer.lineOpacity(it)
        }
        config.lineOpacityTransition?.let {
            layer.lineOpacityTransition(it)
        }
        config.linePattern?.let {
            layer.linePattern(it)
        }
        config.linePatternExpression?.let {
            layer.linePattern(it)
        }
        config.lineTranslate?.let {
            layer.lineTranslate(it)
        }
        // The transition sits between the plain and Expression translate calls; it is a separate
        // property, so this order does not change which translate value wins.
        config.lineTranslateTransition?.let {
            layer.lineTranslateTransition(it)
        }
        config.lineTranslateExpression?.let {
            layer.lineTranslate(it)
        }
        config.lineTranslateAnchor?.let {
            layer.lineTranslateAnchor(it)
        }
        config.lineTranslateAnchorExpression?.let {
            layer.lineTranslateAnchor(it)
        }
        config.lineTrimOffset?.let {
            layer.lineTrimOffset(it)
        }
        config.lineTrimOffsetExpression?.let {
            layer.lineTrimOffset(it)
        }
        config.lineWidth?.let {
            layer.lineWidth(it)
        }
        config.lineWidthExpression?.let {
            layer.lineWidth(it)
        }
        config.lineWidthTransition?.let {
            layer.lineWidthTransition(it)
        }

        // The caller's layer object is returned as-is, letting createLayer hand it straight back.
        return layer
    }

    // Creates a fresh LineLayer bound to the given layer and source ids and applies this setting
    // to it; the properties that stay null keep the layer's own values.
    override fun createLayer(layerId: String, sourceId: String): LineLayer {
        val layer = LineLayer(layerId, sourceId)
        return setLineLayerPropertyValue(layer, this)
    }

    // Reapplies only the non-null fields to an existing layer. A property set earlier and absent
    // from this setting keeps its earlier value, so this cannot be used to reset properties.
    override fun updateLayerProperty(layer: LineLayer) {
        setLineLayerPropertyValue(layer, this)
    }
}
