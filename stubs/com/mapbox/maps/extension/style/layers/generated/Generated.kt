// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. The line, circle, fill and symbol layers and their
// builder DSLs; a property set through the DSL is kept on the layer.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.CirclePitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.CirclePitchScale
import com.mapbox.maps.extension.style.layers.properties.generated.CircleTranslateAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.FillTranslateAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.LineTranslateAnchor
import com.mapbox.maps.extension.style.types.StyleTransition

/**
 * Setters here only record the value under a camelCase key, even after the layer is added to a
 * style, whereas the SDK writes a property set on an added layer straight into the style under its
 * spec name.
 */
class LineLayer(layerId: String, val sourceId: String) : Layer(layerId), LineLayerDsl {
    override fun filter(filter: Expression) = apply { set("filter", filter) }
    fun lineBlur(value: Double) = apply { set("lineBlur", value) }
    fun lineBlur(value: Expression) = apply { set("lineBlur", value) }
    fun lineBlurTransition(value: StyleTransition) = apply { set("lineBlurTransition", value) }
    fun lineCap(value: Expression) = apply { set("lineCap", value) }
    fun lineCap(value: LineCap) = apply { set("lineCap", value) }
    fun lineColor(value: Expression) = apply { set("lineColor", value) }
    /**
     * The colour int is stored as it is, here and in each Int colour setter below, whereas the SDK
     * turns it into an rgba expression before setting it.
     */
    fun lineColor(value: Int) = apply { set("lineColor", value) }
    fun lineColor(value: String) = apply { set("lineColor", value) }
    fun lineColorTransition(value: StyleTransition) = apply { set("lineColorTransition", value) }
    fun lineDasharray(value: Expression) = apply { set("lineDasharray", value) }
    fun lineDasharray(value: List<Double>) = apply { set("lineDasharray", value) }
    fun lineGapWidth(value: Double) = apply { set("lineGapWidth", value) }
    fun lineGapWidth(value: Expression) = apply { set("lineGapWidth", value) }
    fun lineGapWidthTransition(value: StyleTransition) = apply { set("lineGapWidthTransition", value) }
    fun lineGradient(value: Expression) = apply { set("lineGradient", value) }
    fun lineJoin(value: Expression) = apply { set("lineJoin", value) }
    fun lineJoin(value: LineJoin) = apply { set("lineJoin", value) }
    fun lineMiterLimit(value: Double) = apply { set("lineMiterLimit", value) }
    fun lineMiterLimit(value: Expression) = apply { set("lineMiterLimit", value) }
    fun lineOffset(value: Double) = apply { set("lineOffset", value) }
    fun lineOffset(value: Expression) = apply { set("lineOffset", value) }
    fun lineOffsetTransition(value: StyleTransition) = apply { set("lineOffsetTransition", value) }
    fun lineOpacity(value: Double) = apply { set("lineOpacity", value) }
    fun lineOpacity(value: Expression) = apply { set("lineOpacity", value) }
    fun lineOpacityTransition(value: StyleTransition) = apply { set("lineOpacityTransition", value) }
    fun linePattern(value: Expression) = apply { set("linePattern", value) }
    fun linePattern(value: String) = apply { set("linePattern", value) }
    fun lineRoundLimit(value: Double) = apply { set("lineRoundLimit", value) }
    fun lineRoundLimit(value: Expression) = apply { set("lineRoundLimit", value) }
    fun lineSortKey(value: Double) = apply { set("lineSortKey", value) }
    fun lineSortKey(value: Expression) = apply { set("lineSortKey", value) }
    fun lineTranslate(value: Expression) = apply { set("lineTranslate", value) }
    fun lineTranslate(value: List<Double>) = apply { set("lineTranslate", value) }
    fun lineTranslateAnchor(value: Expression) = apply { set("lineTranslateAnchor", value) }
    fun lineTranslateAnchor(value: LineTranslateAnchor) = apply { set("lineTranslateAnchor", value) }
    fun lineTranslateTransition(value: StyleTransition) = apply { set("lineTranslateTransition", value) }
    fun lineTrimOffset(value: Expression) = apply { set("lineTrimOffset", value) }
    fun lineTrimOffset(value: List<Double>) = apply { set("lineTrimOffset", value) }
    fun lineWidth(value: Double) = apply { set("lineWidth", value) }
    fun lineWidth(value: Expression) = apply { set("lineWidth", value) }
    fun lineWidthTransition(value: StyleTransition) = apply { set("lineWidthTransition", value) }
    fun maxZoom(value: Double) = apply { set("maxZoom", value) }
    fun minZoom(value: Double) = apply { set("minZoom", value) }
    fun sourceLayer(value: String) = apply { set("sourceLayer", value) }
}

class CircleLayer(layerId: String, val sourceId: String) : Layer(layerId), CircleLayerDsl {
    override fun filter(filter: Expression) = apply { set("filter", filter) }
    fun circleBlur(value: Double) = apply { set("circleBlur", value) }
    fun circleBlur(value: Expression) = apply { set("circleBlur", value) }
    fun circleBlurTransition(value: StyleTransition) = apply { set("circleBlurTransition", value) }
    fun circleColor(value: Expression) = apply { set("circleColor", value) }
    fun circleColor(value: Int) = apply { set("circleColor", value) }
    fun circleColor(value: String) = apply { set("circleColor", value) }
    fun circleColorTransition(value: StyleTransition) = apply { set("circleColorTransition", value) }
    fun circleOpacity(value: Double) = apply { set("circleOpacity", value) }
    fun circleOpacity(value: Expression) = apply { set("circleOpacity", value) }
    fun circleOpacityTransition(value: StyleTransition) = apply { set("circleOpacityTransition", value) }
    fun circlePitchAlignment(value: CirclePitchAlignment) = apply { set("circlePitchAlignment", value) }
    fun circlePitchAlignment(value: Expression) = apply { set("circlePitchAlignment", value) }
    fun circlePitchScale(value: CirclePitchScale) = apply { set("circlePitchScale", value) }
    fun circlePitchScale(value: Expression) = apply { set("circlePitchScale", value) }
    fun circleRadius(value: Double) = apply { set("circleRadius", value) }
    fun circleRadius(value: Expression) = apply { set("circleRadius", value) }
    fun circleRadiusTransition(value: StyleTransition) = apply { set("circleRadiusTransition", value) }
    fun circleSortKey(value: Double) = apply { set("circleSortKey", value) }
    fun circleSortKey(value: Expression) = apply { set("circleSortKey", value) }
    fun circleStrokeColor(value: Expression) = apply { set("circleStrokeColor", value) }
    fun circleStrokeColor(value: Int) = apply { set("circleStrokeColor", value) }
    fun circleStrokeColor(value: String) = apply { set("circleStrokeColor", value) }
    fun circleStrokeColorTransition(value: StyleTransition) = apply { set("circleStrokeColorTransition", value) }
    fun circleStrokeOpacity(value: Double) = apply { set("circleStrokeOpacity", value) }
    fun circleStrokeOpacity(value: Expression) = apply { set("circleStrokeOpacity", value) }
    fun circleStrokeOpacityTransition(value: StyleTransition) = apply { set("circleStrokeOpacityTransition", value) }
    fun circleStrokeWidth(value: Double) = apply { set("circleStrokeWidth", value) }
    fun circleStrokeWidth(value: Expression) = apply { set("circleStrokeWidth", value) }
    fun circleStrokeWidthTransition(value: StyleTransition) = apply { set("circleStrokeWidthTransition", value) }
    fun circleTranslate(value: Expression) = apply { set("circleTranslate", value) }
    fun circleTranslate(value: List<Double>) = apply { set("circleTranslate", value) }
    fun circleTranslateAnchor(value: CircleTranslateAnchor) = apply { set("circleTranslateAnchor", value) }
    fun circleTranslateAnchor(value: Expression) = apply { set("circleTranslateAnchor", value) }
    fun circleTranslateTransition(value: StyleTransition) = apply { set("circleTranslateTransition", value) }
    fun maxZoom(value: Double) = apply { set("maxZoom", value) }
    fun minZoom(value: Double) = apply { set("minZoom", value) }
    fun sourceLayer(value: String) = apply { set("sourceLayer", value) }
}

class FillLayer(layerId: String, val sourceId: String) : Layer(layerId), FillLayerDsl {
    override fun filter(filter: Expression) = apply { set("filter", filter) }
    fun fillAntialias(value: Boolean) = apply { set("fillAntialias", value) }
    fun fillAntialias(value: Expression) = apply { set("fillAntialias", value) }
    fun fillColor(value: Expression) = apply { set("fillColor", value) }
    fun fillColor(value: Int) = apply { set("fillColor", value) }
    fun fillColor(value: String) = apply { set("fillColor", value) }
    fun fillColorTransition(value: StyleTransition) = apply { set("fillColorTransition", value) }
    fun fillOpacity(value: Double) = apply { set("fillOpacity", value) }
    fun fillOpacity(value: Expression) = apply { set("fillOpacity", value) }
    fun fillOpacityTransition(value: StyleTransition) = apply { set("fillOpacityTransition", value) }
    fun fillOutlineColor(value: Expression) = apply { set("fillOutlineColor", value) }
    fun fillOutlineColor(value: Int) = apply { set("fillOutlineColor", value) }
    fun fillOutlineColor(value: String) = apply { set("fillOutlineColor", value) }
    fun fillOutlineColorTransition(value: StyleTransition) = apply { set("fillOutlineColorTransition", value) }
    fun fillPattern(value: Expression) = apply { set("fillPattern", value) }
    fun fillPattern(value: String) = apply { set("fillPattern", value) }
    fun fillSortKey(value: Double) = apply { set("fillSortKey", value) }
    fun fillSortKey(value: Expression) = apply { set("fillSortKey", value) }
    fun fillTranslate(value: Expression) = apply { set("fillTranslate", value) }
    fun fillTranslate(value: List<Double>) = apply { set("fillTranslate", value) }
    fun fillTranslateAnchor(value: Expression) = apply { set("fillTranslateAnchor", value) }
    fun fillTranslateAnchor(value: FillTranslateAnchor) = apply { set("fillTranslateAnchor", value) }
    fun fillTranslateTransition(value: StyleTransition) = apply { set("fillTranslateTransition", value) }
    fun maxZoom(value: Double) = apply { set("maxZoom", value) }
    fun minZoom(value: Double) = apply { set("minZoom", value) }
    fun sourceLayer(value: String) = apply { set("sourceLayer", value) }
}

/**
 * Only a filter can be set on this layer here; the SDK's symbol layer also has its icon and text
 * properties.
 */
class SymbolLayer(layerId: String, val sourceId: String) : Layer(layerId), SymbolLayerDsl {
    override fun filter(filter: Expression) = apply { set("filter", filter) }
}

/**
 * The DSL interfaces declare only filter, so a block passed to lineLayer, circleLayer, fillLayer
 * or symbolLayer can set nothing else, whereas the SDK's DSL interfaces declare every property
 * setter.
 */
interface LineLayerDsl {
    fun filter(filter: Expression): LineLayer
}

interface CircleLayerDsl {
    fun filter(filter: Expression): CircleLayer
}

interface FillLayerDsl {
    fun filter(filter: Expression): FillLayer
}

interface SymbolLayerDsl {
    fun filter(filter: Expression): SymbolLayer
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)

fun circleLayer(layerId: String, sourceId: String, block: CircleLayerDsl.() -> Unit): CircleLayer =
    CircleLayer(layerId, sourceId).apply(block)

fun fillLayer(layerId: String, sourceId: String, block: FillLayerDsl.() -> Unit): FillLayer =
    FillLayer(layerId, sourceId).apply(block)

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)
