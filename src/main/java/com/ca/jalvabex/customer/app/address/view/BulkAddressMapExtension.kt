/*
 * Draws numbered markers for bulk delivery addresses on a Mapbox map and moves the camera to fit
 * them. Each drawMap call clears the previous view annotations first. It then adds one inflated
 * marker per address and eases the camera over all positions.
 */
package com.ca.jalvabex.customer.app.address.view

import android.view.View
import android.widget.TextView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.address.model.BulkAddressBean
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.model.toPoint
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.geometry

class BulkAddressMapExtension(
    private val mapView: AppcompatMapBoxView
) {

    private val viewAnnotationManager = mapView.viewAnnotationManager()

    fun drawMap(bulkAddressList: List<BulkAddressBean>?) {
        mapView.removeAllViewAnnotations(viewAnnotationManager)
        // A null or empty list leaves the map cleared, with the camera where it was.
        if (!bulkAddressList.isNullOrEmpty()) {
            val positionList =
                bulkAddressList.map { item ->
                    LatLngCompat.fromLngLat(item.latitude, item.longitude)
                }
            positionList.forEachIndexed { index, latLngCompat ->
                mapView.drawView(
                    viewAnnotationManager,
                    getCustomViewMarker(index),
                    ViewAnnotationOptions.Builder().geometry(latLngCompat.toPoint()).build()
                )
            }
            // Insets are top 64, left 15, bottom 25 and right 25, keeping the markers clear of the
            // edges.
            mapView.easeCameraBounds(
                positionList,
                EdgeInsets(
                    64.0,
                    15.0,
                    25.0,
                    25.0
                )
            )
        }
    }

    private fun getCustomViewMarker(position: Int): View {
        return View.inflate(mapView.context, R.layout.layout_shared_delivery_marker, null).apply {
            // Labels are one-based, so index 0 shows 1 and index 2 shows 3.
            findViewById<TextView>(R.id.tv_number_shared_delivery).text = (position + 1).toString()
        }
    }
}
