/*
 * Adds or restyles Mapbox style layers of four kinds (line, circle, fill and symbol), each looked
 * up by id. Each method does its work inside the callback given to mapView.getStyle. If no layer
 * has that id, it creates one bound to sourceId and configured by the DSL block. If the id is
 * taken, it runs the same block on the existing layer, but only when that layer has the requested
 * type; otherwise it logs an error and leaves the layer alone. The typealiases and updateProperty
 * extensions let one block serve both the create path and the update path.
 */
package com.jalvabex.ca.map.drawer

import com.jalvabex.ca.map.AppcompatMapBoxView
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.extension.style.layers.generated.circleLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer

/**
 * Each alias is a lambda with a layer DSL as receiver, so setters written once work both when
 * building a new layer and when updating one.
 */
typealias LineLayerUpdater = LineLayerDsl.() -> Unit
typealias CircleLayerUpdater = CircleLayerDsl.() -> Unit
typealias FillLayerUpdater = FillLayerDsl.() -> Unit
typealias SymbolLayerUpdater = SymbolLayerDsl.() -> Unit

/**
 * Holds no fields, so one instance can serve any number of map views; the four methods differ only
 * in layer type.
 */
class MapboxLayerDrawerDelegate : MapLayerDrawerListener {

    override fun addAndUpdateLineLayer(
        mapView: AppcompatMapBoxView,
        layerId: String,
        sourceId: String,
        block: LineLayerUpdater,
    ) {
        mapView.getStyle {
            // Only the id is checked here, not the type, so an id already used by another kind of
            // layer falls into the else branch.
            if (!it.styleLayerExists(layerId)) {
                // sourceId is used only here; when the layer already exists it keeps its own
                // source even if a different sourceId is passed.
                it.addLayer(lineLayer(layerId, sourceId, block))
            } else {
                val layer: Layer? = it.getLayer(layerId)
                // Existing layer of another type (or missing) is logged and left untouched
                val typedLayer = if (layer !is LineLayer) {
                    MapboxLogger.logE(
                        "Mbgl-LayerUtils",
                        "Given layerId = $layerId is not requested type in Layer"
                    )
                    null
                } else {
                    layer
                }
                // Null after a mismatch skips the block. Calling twice with the same id therefore
                // adds the layer the first time and restyles it the second.
                typedLayer?.updateProperty(block)
            }
        }
    }

    override fun addAndUpdateCircleLayer(
        mapView: AppcompatMapBoxView,
        layerId: String,
        sourceId: String,
        block: CircleLayerUpdater,
    ) {
        mapView.getStyle {
            if (!it.styleLayerExists(layerId)) {
                // Same add-or-update flow as the line method, with CircleLayer as the required
                // type.
                it.addLayer(circleLayer(layerId, sourceId, block))
            } else {
                val layer: Layer? = it.getLayer(layerId)
                val typedLayer = if (layer !is CircleLayer) {
                    MapboxLogger.logE(
                        "Mbgl-LayerUtils",
                        "Given layerId = $layerId is not requested type in Layer"
                    )
                    null
                } else {
                    layer
                }
                typedLayer?.updateProperty(block)
            }
        }
    }

    override fun addAndUpdateFillLayer(
        mapView: AppcompatMapBoxView,
        layerId: String,
        sourceId: String,
        block: FillLayerUpdater,
    ) {
        mapView.getStyle {
            if (!it.styleLayerExists(layerId)) {
                // Same flow with FillLayer as the required type.
                it.addLayer(fillLayer(layerId, sourceId, block))
            } else {
                val layer: Layer? = it.getLayer(layerId)
                val typedLayer = if (layer !is FillLayer) {
                    MapboxLogger.logE(
                        "Mbgl-LayerUtils",
                        "Given layerId = $layerId is not requested type in Layer"
                    )
                    null
                } else {
                    layer
                }
                typedLayer?.updateProperty(block)
            }
        }
    }

    override fun addAndUpdateSymbolLayer(
        mapView: AppcompatMapBoxView,
        layerId: String,
        sourceId: String,
        block: SymbolLayerUpdater,
    ) {
        mapView.getStyle {
            if (!it.styleLayerExists(layerId)) {
                // Same flow with SymbolLayer as the required type.
                it.addLayer(symbolLayer(layerId, sourceId, block))
            } else {
                val layer: Layer? = it.getLayer(layerId)
                val typedLayer = if (layer !is SymbolLayer) {
                    MapboxLogger.logE(
                        "Mbgl-LayerUtils",
                        "Given layerId = $layerId is not requested type in Layer"
                    )
                    null
                } else {
                    layer
                }
                typedLayer?.updateProperty(block)
            }
        }
    }
}

/**
 * Calling block() with this layer as receiver compiles only because SymbolLayer is itself a
 * SymbolLayerDsl, so the setters act directly on the fetched layer.
 */
fun SymbolLayer.updateProperty(block: SymbolLayerUpdater) {
    block()
}

fun FillLayer.updateProperty(block: FillLayerUpdater) {
    block()
}

fun CircleLayer.updateProperty(block: CircleLayerUpdater) {
    block()
}

/**
 * Same receiver trick for LineLayer; each of the four overloads is picked by the static type of
 * the checked layer.
 */
fun LineLayer.updateProperty(block: LineLayerUpdater) {
    block()
}
