package com.jalvabex.ca.map.overlay

import com.jalvabex.ca.map.model.LatLngCompat

/**
 * Where an overlay view is pinned on the map: the view's bottom centre sits on latLng.
 */
data class OverlayAnnotation(val latLng: LatLngCompat)
