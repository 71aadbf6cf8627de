/*
 * Pairs a map display mode with the marker list to render.
 */
package com.ca.jalvabex.address.create.view.widgets

data class AddressSimilarMapMarkerViewModel(
    val mapMode: AddressSimilarMapViewMode,
    val markerDataList: List<AddressSimilarMarkerDrawerModel>
)
