// Stand-in for the Mapbox Maps SDK v11 (com.mapbox.maps:android), which no registry here serves and whose
// renderer, tiles and servers can't be had here. Style layers: each keeps its id, source and the
// properties set on it; the style keeps the layers added to it (nothing draws them).
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer(val layerId: String) {
    internal val properties = LinkedHashMap<String, Any?>()

    fun visibility(visibility: Visibility): Layer = apply { properties["visibility"] = visibility }

    internal fun set(name: String, value: Any?) {
        properties[name] = value
    }
}

fun Style.addLayer(layer: Layer) = addStyleLayerInternal(layer)

fun Style.getLayer(layerId: String): Layer? = findStyleLayerInternal(layerId)
