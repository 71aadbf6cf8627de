/*
 * Combines six per-kind drawing interfaces into one type and settles which default
 * removeLayerAndSource runs.
 */
package com.jalvabex.ca.map.drawer

import com.jalvabex.ca.map.AppcompatMapBoxView

interface MapBoxDrawerListener:
    MapLineDrawerListener,
    MapMarkerDrawerListener,
    MapPolygonDrawerListener,
    MapCircleDrawerListener,
    MapViewDrawerListener,
    MapLayerDrawerListener {

    /**
     * The qualified super call pins the MapLayerDrawerListener default body.
     */
    override fun removeLayerAndSource(
        mapView: AppcompatMapBoxView,
        layerId: String,
        sourceId: String
    ) {
        super<MapLayerDrawerListener>.removeLayerAndSource(mapView, layerId, sourceId)
    }
}
