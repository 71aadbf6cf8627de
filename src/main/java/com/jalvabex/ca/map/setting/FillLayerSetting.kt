/*
 * Holds an immutable set of optional Mapbox fill-layer properties and applies them to a FillLayer.
 * Callers fill a mutable Builder, usually through the companion build block, and build() copies
 * each builder value into a read-only field of a new setting. createLayer makes a fresh FillLayer
 * for the given layer and source ids, while updateLayerProperty reuses an existing layer. Both go
 * through setFillLayerProperty, which writes only the fields that are non-null. Because several
 * fields can drive the same layer property, the order of the writes there decides which value the
 * layer keeps.
 */
package com.jalvabex.ca.map.setting

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.properties.generated.FillTranslateAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility
import com.mapbox.maps.extension.style.types.StyleTransition

/**
 * The constructor is private, so instances come only from Builder.build() or the companion build.
 * Every parameter may be null, which means the layer keeps whatever value it already has for that
 * property.
 */
class FillLayerSetting private constructor(
    sourceLayer: String?,
    filter: Expression?,
    visibility: Visibility?,
    minZoom: Double?,
    maxZoom: Double?,
    fillSortKey: Double?,
    fillSortKeyExpression: Expression?,
    fillAntialias: Boolean?,
    fillAntialiasExpression: Expression?,
    fillColor: String?,
    fillColorExpression: Expression?,
    fillColorInt: Int?,
    fillColorTransition: StyleTransition?,
    fillOpacity: Double?,
    fillOpacityExpression: Expression?,
    fillOpacityTransition: StyleTransition?,
    fillOutlineColor: String?,
    fillOutlineColorExpression: Expression?,
    fillOutlineColorInt: Int?,
    fillOutlineColorTransition: StyleTransition?,
    fillPattern: String?,
    fillPatternExpression: Expression?,
    fillPatternTransition: StyleTransition?,
    fillTranslate: List<Double>?,
    fillTranslateExpression: Expression?,
    fillTranslateTransition: StyleTransition?,
    fillTranslateAnchor: FillTranslateAnchor?,
    fillTranslateAnchorExpression: Expression?
) : LayerSetting<FillLayer>() {

    /**
     * Each read-only field mirrors the constructor parameter of the same name, and a null here
     * makes setFillLayerProperty skip the matching setter.
     */
    val sourceLayer: String? = sourceLayer
    val filter: Expression? = filter
    val visibility: Visibility? = visibility
    val minZoom: Double? = minZoom
    val maxZoom: Double? = maxZoom
    val fillSortKey: Double? = fillSortKey
    val fillSortKeyExpression: Expression? = fillSortKeyExpression
    val fillAntialias: Boolean? = fillAntialias
    val fillAntialiasExpression: Expression? = fillAntialiasExpression
    /**
     * fillColor, fillColorExpression and fillColorInt all feed the same layer property;
     * setFillLayerProperty decides which one prevails by the order of its writes.
     */
    val fillColor: String? = fillColor
    val fillColorExpression: Expression? = fillColorExpression
    val fillColorInt: Int? = fillColorInt
    val fillColorTransition: StyleTransition? = fillColorTransition
    val fillOpacity: Double? = fillOpacity
    val fillOpacityExpression: Expression? = fillOpacityExpression
    val fillOpacityTransition: StyleTransition? = fillOpacityTransition
    val fillOutlineColor: String? = fillOutlineColor
    val fillOutlineColorExpression: Expression? = fillOutlineColorExpression
    val fillOutlineColorInt: Int? = fillOutlineColorInt
    val fillOutlineColorTransition: StyleTransition? = fillOutlineColorTransition
    val fillPattern: String? = fillPattern
    val fillPatternExpression: Expression? = fillPatternExpression
    val fillPatternTransition: StyleTransition? = fillPatternTransition
    val fillTranslate: List<Double>? = fillTranslate
    val fillTranslateExpression: Expression? = fillTranslateExpression
    val fillTranslateTransition: StyleTransition? = fillTranslateTransition
    val fillTranslateAnchor: FillTranslateAnchor? = fillTranslateAnchor
    val fillTranslateAnchorExpression: Expression? = fillTranslateAnchorExpression


    /**
     * Reads the builder's values once, so assigning builder fields after build() leaves this
     * setting unchanged.
     */
    private constructor(builder: Builder) : this(
        sourceLayer = builder.sourceLayer,
        filter = builder.filter,
        visibility = builder.visibility,
        minZoom = builder.minZoom,
        maxZoom = builder.maxZoom,
        fillSortKey = builder.fillSortKey,
        fillSortKeyExpression = builder.fillSortKeyExpression,
        fillAntialias = builder.fillAntialias,
        fillAntialiasExpression = builder.fillAntialiasExpression,
        fillColor = builder.fillColor,
        fillColorExpression = builder.fillColorExpression,
        fillColorInt = builder.fillColorInt,
        fillColorTransition = builder.fillColorTransition,
        fillOpacity = builder.fillOpacity,
        fillOpacityExpression = builder.fillOpacityExpression,
        fillOpacityTransition = builder.fillOpacityTransition,
        fillOutlineColor = builder.fillOutlineColor,
        fillOutlineColorExpression = builder.fillOutlineColorExpression,
        fillOutlineColorInt = builder.fillOutlineColorInt,
        fillOutlineColorTransition = builder.fillOutlineColorTransition,
        fillPattern = builder.fillPattern,
        fillPatternExpression = builder.fillPatternExpression,
        fillPatternTransition = builder.fillPatternTransition,
        fillTranslate = builder.fillTranslate,
        fillTranslateExpression = builder.fillTranslateExpression,
        fillTranslateTransition = builder.fillTranslateTransition,
        fillTranslateAnchor = builder.fillTranslateAnchor,
        fillTranslateAnchorExpression = builder.fillTranslateAnchorExpression
    )

    companion object {
        // Runs the block against a new Builder and builds it. For example, build { minZoom = 10.0;
        // fillOpacity = 0.5 } yields a setting where only those two fields are non-null, and every
        // other property is skipped when the setting is applied.
        fun build(block: Builder.() -> Unit): FillLayerSetting {
            val builder = Builder().apply(block)
            return builder.build()
        }
    }

    /**
     * Applies every non-null field of the given setting to the layer through the FillLayer setters
     * and returns the same layer instance. Null fields are skipped rather than cleared, so on an
     * existing layer an unset field keeps whatever value the layer already had.
     */
    private fun setFillLayerProperty(fillLayer: FillLayer, fillLayerSetting: FillLayerSetting): FillLayer {
        fillLayerSetting.sourceLayer?.let {
            fillLayer.sourceLayer(it)
        }
        fillLayerSetting.filter?.let {
            fillLayer.filter(it)
        }

        fillLayerSetting.visibility?.let {
            fillLayer.visibility(it)
        }
        fillLayerSetting.minZoom?.let {
            fillLayer.minZoom(it)
        }
        fillLayerSetting.maxZoom?.let {
            fillLayer.maxZoom(it)
        }

        fillLayerSetting.fillSortKey?.let {
            fillLayer.fillSortKey(it)
        }
        // When both the plain value and the expression are set, the expression setter runs second
        // and sets the same property again, so the expression is what the layer keeps. The same
        // holds for antialias, opacity and pattern below.
        fillLayerSetting.fillSortKeyExpression?.let {
            fillLayer.fillSortKey(it)
        }

        fillLayerSetting.fillAntialias?.let {
            fillLayer.fillAntialias(it)
        }
        fillLayerSetting.fillAntialiasExpression?.let {
            fillLayer.fillAntialias(it)
        }

        fillLayerSetting.fillColor?.let {
            fillLayer.fillColor(it)
        }
        fillLayerSetting.fillColorExpression?.let {
            fillLayer.fillColor(it)
        }
        // The Int colour is written last of the three fill colour sources. So with fillColor set
        // to a string and fillColorInt also set, the layer ends up with the Int colour.
        fillLayerSetting.fillColorInt?.let {
            fillLayer.fillColor(it)
        }
        fillLayerSetting.fillColorTransition?.let {
            fillLayer.fillColorTransition(it)
        }

        fillLayerSetting.fillOpacity?.let {
            fillLayer.fillOpacity(it)
        }
        fillLayerSetting.fillOpacityExpression?.let {
            fillLayer.fillOpacity(it)
        }
        fillLayerSetting.fillOpacityTransition?.let {
            fillLayer.fillOpacityTransition(it)
        }

        fillLayerSetting.fillOutlineColor?.let {
            fillLayer.fillOutlineColor(it)
        }
        // The outline colour is written in a different order from the fill colour: string, then
        // Int, then expression. Here the expression wins when more than one is set.
        fillLayerSetting.fillOutlineColorInt?.let {
            fillLayer.fillOutlineColor(it)
        }
        fillLayerSetting.fillOutlineColorExpression?.let {
            fillLayer.fillOutlineColor(it)
        }
        fillLayerSetting.fillOutlineColorTransition?.let {
            fillLayer.fillOutlineColorTransition(it)
        }

        fillLayerSetting.fillPattern?.let {
            fillLayer.fillPattern(it)
        }
        fillLayerSetting.fillPatternExpression?.let {
            fillLayer.fillPattern(it)
        }

        fillLayerSetting.fillTranslate?.let {
            fillLayer.fillTranslate(it)
        }
        fillLayerSetting.fillTranslateAnchor?.let {
            fillLayer.fillTranslateAnchor(it)
        }

        // The translate expression is written after the plain list, and the anchor expression
        // after the plain anchor, so each expression prevails over its plain counterpart.
        fillLayerSetting.fillTranslateExpression?.let {
            fillLayer.fillTranslate(it)
        }
        fillLayerSetting.fillTranslateTransition?.let {
            fillLayer.fillTranslateTransition(it)
        }
        fillLayerSetting.fillTranslateAnchorExpression?.let {
            fillLayer.fillTranslateAnchor(it)
        }
        return fillLayer
    }

    override fun createLayer(layerId: String, sourceId: String): FillLayer {
        // The layer is constructed with the caller's ids and then filled in place.
        // setFillLayerProperty returns that same object, so its return value need not be used.
        val fillLayer = FillLayer(layerId, sourceId)
        setFillLayerProperty(fillLayer, this@FillLayerSetting)
        return fillLayer
    }

    override fun updateLayerProperty(layer: FillLayer) {
        // Only non-null fields change the layer, so applying a sparse setting to a live layer
        // updates just those properties.
        setFillLayerProperty(layer, this@FillLayerSetting)
    }

    /**
     * Mutable staging area for the setting. Every field starts null, so any property the caller
     * never assigns has no effect on the layer.
     */
    class Builder {
        var sourceLayer: String? = null

        var filter: Expression? = null

        var visibility: Visibility? = null

        var minZoom: Double? = null

        var maxZoom: Double? = null

        var fillSortKey: Double? = null

        var fillSortKeyExpression: Expression? = null

        var fillAntialias: Boolean? = null

        var fillAntialiasExpression: Expression? = null

        var fillColor: String? = null
        var fillColorExpression: Expression? = null
        var fillColorInt: Int? = null
        var fillColorTransition: StyleTransition? = null

        var fillOpacity: Double? = null

        var fillOpacityExpression: Expression? = null
        var fillOpacityTransition: StyleTransition? = null
        var fillOutlineColor: String? = null
        var fillOutlineColorExpression: Expression? = null
        var fillOutlineColorInt: Int? = null
        var fillOutlineColorTransition: StyleTransition? = null
        var fillPattern: String? = null
        var fillPatternExpression: Expression? = null
        var fillPatternTransition: StyleTransition? = null
        var fillTranslate: List<Double>? = null
        var fillTranslateExpression: Expression? = null
        var fillTranslateTransition: StyleTransition? = null
        var fillTranslateAnchor: FillTranslateAnchor? = null
        var fillTranslateAnchorExpression: Expression? = null

        /**
         * Calls the private constructor that takes a Builder, which can be reached from here
         * because Builder is nested inside the class.
         */
        fun build() = FillLayerSetting(this)

    }

}
