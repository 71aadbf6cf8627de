/*
 * Declares adding or restyling style layers of four kinds on an AppcompatMapBoxView. Each layer is
 * tied to a source by id and configured through a DSL block. A shared default tears a layer and
 * its source down again.
 */
package com.jalvabex.ca.map.drawer

import com.jalvabex.ca.map.AppcompatMapBoxView
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

interface MapLayerDrawerListener {
    fun addAndUpdateCircleLayer(mapView: AppcompatMapBoxView, layerId: String, sourceId: String, block: (CircleLayerDsl) -> Unit)
    fun addAndUpdateFillLayer(mapView: AppcompatMapBoxView,  layerId: String, sourceId: String, block: (FillLayerDsl) -> Unit)
    fun addAndUpdateLineLayer(mapView: AppcompatMapBoxView,  layerId: String, sourceId: String, block: (LineLayerDsl) -> Unit)
    fun addAndUpdateSymbolLayer(mapView: AppcompatMapBoxView,  layerId: String, sourceId: String, block: (SymbolLayerDsl) -> Unit)
    fun removeLayerAndSource(mapView: AppcompatMapBoxView, layerId: String, sourceId: String) {
        // The work runs inside the style callback, so it acts on whatever style the view hands to
        // that callback.
        mapView.getStyle {
            // The layer goes first: a source still used by a layer cannot be removed
            if (it.styleLayerExists(layerId)) {
                it.removeStyleLayer(layerId)
            }
            // The source is checked on its own, so it is removed even when its layer was already
            // gone.
            if (it.styleSourceExists(sourceId)) {
                it.removeStyleSource(sourceId)
            }
        }
    }
}
