// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. A loaded style: it keeps the layers and sources added
// to it, so the app's checks for them answer truly; no base-map layers come with it, as no style file can be
// fetched here.
package com.mapbox.maps

import com.mapbox.maps.extension.style.layers.Layer

class Style constructor(val styleURI: String) {
    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    private val layers = LinkedHashMap<String, Layer>()
    private val sources = LinkedHashSet<String>()

    @PublishedApi internal fun addStyleLayerInternal(layer: Layer) {
        layers[layer.layerId] = layer
    }

    @PublishedApi internal fun findStyleLayerInternal(layerId: String): Layer? = layers[layerId]

    fun addStyleSource(sourceId: String) {
        sources.add(sourceId)
    }

    fun styleLayerExists(layerId: String): Boolean = layers.containsKey(layerId)

    fun styleSourceExists(sourceId: String): Boolean = sources.contains(sourceId)

    fun removeStyleLayer(layerId: String) {
        layers.remove(layerId)
    }

    fun removeStyleSource(sourceId: String) {
        sources.remove(sourceId)
    }
}
