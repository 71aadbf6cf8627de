/*
 * Holds an immutable set of optional Mapbox circle-layer properties and writes them onto a
 * CircleLayer, either when the layer is first created or later onto an existing one. Callers fill
 * a mutable Builder, and build() copies its values into a new setting object. Both createLayer and
 * updateLayerProperty send the work through one extension function. That function skips null
 * fields and calls the matching layer setter for each non-null one. Several properties come in
 * more than one form, such as a literal, an Expression or an Int colour. When more than one form
 * is set, every form is applied in a fixed order, and the one applied last is the value the layer
 * keeps.
 */
package com.jalvabex.ca.map.setting

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.properties.generated.CirclePitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.CirclePitchScale
import com.mapbox.maps.extension.style.layers.properties.generated.CircleTranslateAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.types.StyleTransition

/**
 * The primary constructor is private, so the Builder is the only way to make an instance. A null
 * field means the setting leaves that property as it is. It does not mean the property is reset.
 */
class CircleLayerSetting private constructor(
    val sourceLayer: String?,
    val filter: Expression?,
    val visibility: Visibility?,
    val minZoom: Double?,
    val maxZoom: Double?,
    val circleSortKey: Double?,
    val circleSortKeyExpression: Expression?,
    val circleBlur: Double?,
    val circleBlurExpression: Expression?,
    val circleBlurTransition: StyleTransition?,
    val circleColor: String?,
    val circleColorExpression: Expression?,
    val circleColorInt: Int?,
    val circleColorTransition: StyleTransition?,
    val circleOpacity: Double?,
    val circleOpacityExpression: Expression?,
    val circleOpacityTransition: StyleTransition?,
    val circlePitchAlignment: CirclePitchAlignment?,
    val circlePitchAlignmentExpression: Expression?,
    val circlePitchScale: CirclePitchScale?,
    val circlePitchScaleExpression: Expression?,
    val circleRadius: Double?,
    val circleRadiusExpression: Expression?,
    val circleRadiusTransition: StyleTransition?,
    val circleStrokeColor: String?,
    val circleStrokeColorExpression: Expression?,
    val circleStrokeColorInt: Int?,
    val circleStrokeColorTransition: StyleTransition?,
    val circleStrokeOpacity: Double?,
    val circleStrokeOpacityExpression: Expression?,
    val circleStrokeOpacityTransition: StyleTransition?,
    val circleStrokeWidth: Double?,
    val circleStrokeWidthExpression: Expression?,
    val circleStrokeWidthTransition: StyleTransition?,
    val circleTranslate: List<Double>?,
    val circleTranslateExpression: Expression?,
    val circleTranslateTransition: StyleTransition?,
    val circleTranslateAnchor: CircleTranslateAnchor?,
    val circleTranslateAnchorExpression: Expression?,
) : LayerSetting<CircleLayer>() {

    // Reads each builder field once, when the object is built. Later assignments to the builder do
    // not change this instance. The circleTranslate List is passed by reference, though, so the
    // builder and the setting point to the same list object.
    private constructor(builder: Builder) : this(
        sourceLayer = builder.sourceLayer,
        filter = builder.filter,
        visibility = builder.visibility,
        minZoom = builder.minZoom,
        maxZoom = builder.maxZoom,
        circleSortKey = builder.circleSortKey,
        circleSortKeyExpression = builder.circleSortKeyExpression,
        circleBlur = builder.circleBlur,
        circleBlurExpression = builder.circleBlurExpression,
        circleBlurTransition = builder.circleBlurTransition,
        circleColor = builder.circleColor,
        circleColorExpression = builder.circleColorExpression,
        circleColorInt = builder.circleColorInt,
        circleColorTransition = builder.circleColorTransition,
        circleOpacity = builder.circleOpacity,
        circleOpacityExpression = builder.circleOpacityExpression,
        circleOpacityTransition = builder.circleOpacityTransition,
        circlePitchAlignment = builder.circlePitchAlignment,
        circlePitchAlignmentExpression = builder.circlePitchAlignmentExpression,
        circlePitchScale = builder.circlePitchScale,
        circlePitchScaleExpression = builder.circlePitchScaleExpression,
        circleRadius = builder.circleRadius,
        circleRadiusExpression = builder.circleRadiusExpression,
        circleRadiusTransition = builder.circleRadiusTransition,
        circleStrokeColor = builder.circleStrokeColor,
        circleStrokeColorExpression = builder.circleStrokeColorExpression,
        circleStrokeColorInt = builder.circleStrokeColorInt,
        circleStrokeColorTransition = builder.circleStrokeColorTransition,
        circleStrokeOpacity = builder.circleStrokeOpacity,
        circleStrokeOpacityExpression = builder.circleStrokeOpacityExpression,
        circleStrokeOpacityTransition = builder.circleStrokeOpacityTransition,
        circleStrokeWidth = builder.circleStrokeWidth,
        circleStrokeWidthExpression = builder.circleStrokeWidthExpression,
        circleStrokeWidthTransition = builder.circleStrokeWidthTransition,
        circleTranslate = builder.circleTranslate,
        circleTranslateExpression = builder.circleTranslateExpression,
        circleTranslateTransition = builder.circleTranslateTransition,
        circleTranslateAnchor = builder.circleTranslateAnchor,
        circleTranslateAnchorExpression = builder.circleTranslateAnchorExpression,
    )

    // Makes a fresh layer with the given ids and then applies every non-null property. A property
    // left null keeps the layer's own default.
    override fun createLayer(layerId: String, sourceId: String): CircleLayer {
        return CircleLayer(layerId, sourceId).setCircleLayerProperty(this)
    }

    // Changes an existing layer in place. A null field causes no call at all, so this path cannot
    // clear a property that was set before. To undo a value, give it an explicit new value.
    override fun updateLayerProperty(layer: CircleLayer) {
        layer.setCircleLayerProperty(this)
    }

    // Takes the settings as an explicit config argument instead of reading this. It returns the
    // receiver, which lets createLayer build and configure the layer in one expression. The order
    // of the statements matters: for each property, the literal form runs first, then the
    // Expression form, then the Int form where one exists, and the transition comes last.
    private fun CircleLayer.setCircleLayerProperty(config: CircleLayerSetting): CircleLayer {
        config.sourceLayer?.let { sourceLayer(it) }
        config.filter?.let { filter(it) }
        config.visibility?.let { visibility(it) }
        config.minZoom?.let { minZoom(it) }
        config.maxZoom?.let { maxZoom(it) }
        config.circleSortKey?.let { circleSortKey(it) }
        // Suppose circleSortKey = 2.0 and circleSortKeyExpression are both set. Both setters are
        // called, and the expression call comes second, so the expression replaces the 2.0.
        config.circleSortKeyExpression?.let { circleSortKey(it) }
        config.circleBlur?.let { circleBlur(it) }
        config.circleBlurExpression?.let { circleBlur(it) }
        config.circleBlurTransition?.let { circleBlurTransition(it) }
        // Colour can be given three ways. If circleColor = "red" and circleColorInt are both set,
        // all three lines that apply run, and the Int call on the line after the expression is the
        // one that stays. To use the String, leave the other two null.
        config.circleColor?.let { circleColor(it) }
        config.circleColorExpression?.let { circleColor(it) }
        config.circleColorInt?.let { circleColor(it) }
        config.circleColorTransition?.let { circleColorTransition(it) }
        config.circleOpacity?.let { circleOpacity(it) }
        config.circleOpacityExpression?.let { circleOpacity(it) }
        config.circleOpacityTransition?.let { circleOpacityTransition(it) }
        // Pitch alignment and pitch scale have no transition field, so they only use the
        // enum-then-Expression order.
        config.circlePitchAlignment?.let { circlePitchAlignment(it) }
        config.circlePitchAlignmentExpression?.let { circlePitchAlignment(it) }
        config.circlePitchScale?.let { circlePitchScale(it) }
        config.circlePitchScaleExpression?.let { circlePitchScale(it) }
        config.circleRadius?.let { circleRadius(it) }
        config.circleRadiusExpression?.let { circleRadius(it) }
        config.circleRadiusTransition?.let { circleRadiusTransition(it) }
        // Stroke colour follows the same String, Expression, Int order as fill colour. A non-null
        // circleStrokeColorInt always overrides the other two forms.
        config.circleStrokeColor?.let { circleStrokeColor(it) }
        config.circleStrokeColorExpression?.let { circleStrokeColor(it) }
        config.circleStrokeColorInt?.let { circleStrokeColor(it) }
        config.circleStrokeColorTransition?.let { circleStrokeColorTransition(it) }
        config.circleStrokeOpacity?.let { circleStrokeOpacity(it) }
        config.circleStrokeOpacityExpression?.let { circleStrokeOpacity(it) }
        config.circleStrokeOpacityTransition?.let { circleStrokeOpacityTransition(it) }
        config.circleStrokeWidth?.let { circleStrokeWidth(it) }
        config.circleStrokeWidthExpression?.let { circleStrokeWidth(it) }
        config.circleStrokeWidthTransition?.let { circleStrokeWidthTransition(it) }
        // The list goes to the layer exactly as given. This code does not check its length or its
        // values.
        config.circleTranslate?.let { circleTranslate(it) }
        config.circleTranslateExpression?.let { circleTranslate(it) }
        config.circleTranslateTransition?.let { circleTranslateTransition(it) }
        // The anchor has no transition field. If both the enum and the Expression are set, the
        // Expression wins.
        config.circleTranslateAnchor?.let { circleTranslateAnchor(it) }
        config.circleTranslateAnchorExpression?.let { circleTranslateAnchor(it) }
        return this
    }

    // Every field starts as null, so a new Builder produces a setting that changes nothing on a
    // layer. The builder is mutable and is not reset by build(). It can be changed and built again
    // to get further independent settings.
    class Builder {
        var sourceLayer: String? = null
        var filter: Expression? = null
        var visibility: Visibility? = null
        var minZoom: Double? = null
        var maxZoom: Double? = null
        var circleSortKey: Double? = null
        var circleSortKeyExpression: Expression? = null
        var circleBlur: Double? = null
        var circleBlurExpression: Expression? = null
        var circleBlurTransition: StyleTransition? = null
        var circleColor: String? = null
        var circleColorExpression: Expression? = null
        var circleColorInt: Int? = null
        var circleColorTransition: StyleTransition? = null
        var circleOpacity: Double? = null
        var circleOpacityExpression: Expression? = null
        var circleOpacityTransition: StyleTransition? = null
        var circlePitchAlignment: CirclePitchAlignment? = null
        var circlePitchAlignmentExpression: Expression? = null
        var circlePitchScale: CirclePitchScale? = null
        var circlePitchScaleExpression: Expression? = null
        var circleRadius: Double? = null
        var circleRadiusExpression: Expression? = null
        var circleRadiusTransition: StyleTransition? = null
        var circleStrokeColor: String? = null
        var circleStrokeColorExpression: Expression? = null
        var circleStrokeColorInt: Int? = null
        var circleStrokeColorTransition: StyleTransition? = null
        var circleStrokeOpacity: Double? = null
        var circleStrokeOpacityExpression: Expression? = null
        var circleStrokeOpacityTransition: StyleTransition? = null
        var circleStrokeWidth: Double? = null
        var circleStrokeWidthExpression: Expression? = null
        var circleStrokeWidthTransition: StyleTransition? = null
        var circleTranslate: List<Double>? = null
        var circleTranslateExpression: Expression? = null
        var circleTranslateTransition: StyleTransition? = null
        var circleTranslateAnchor: CircleTranslateAnchor? = null
        var circleTranslateAnchorExpression: Expression? = null

        /**
         * Each call returns a new CircleLayerSetting that holds the builder's current values.
         */
        fun build() = CircleLayerSetting(this)
    }
}
