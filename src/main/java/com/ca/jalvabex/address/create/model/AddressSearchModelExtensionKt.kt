@file:JvmName("AddressSearchModelExtensionKt")

package com.ca.jalvabex.address.create.model

import com.ca.jalvabex.model.address.AddressSearchModel
import com.jalvabex.ca.map.model.LatLngCompat
import com.mapbox.geojson.Point

/**
 * 转Mapbox Point
 */
val AddressSearchModel.point: Point
    get() = Point.fromLngLat(
        this.location?.lon?.toDoubleOrNull() ?: 0.0,
        this.location?.lat?.toDoubleOrNull() ?: 0.0
    )

/**
 * 转LatLngCompat
 */
val AddressSearchModel.latLng: LatLngCompat
    get() = com.jalvabex.ca.map.model.LatLngCompat(
        this.location?.lat?.toDoubleOrNull() ?: 0.0,
        this.location?.lon?.toDoubleOrNull() ?: 0.0
    )
