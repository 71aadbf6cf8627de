/*
 * Shows a single marker view on the map as a view annotation. The view is inflated once, from
 * markerLayout, when the drawer is built, and then reused. A non-null position adds it the first
 * time and only moves its geometry afterward, while null removes it. Whether it is already on the
 * map is judged by whether the view has a parent.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.android.address.R

import com.jalvabex.ca.map.AppcompatMapBoxView
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.model.toPoint
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.maps.viewannotation.geometry

class AddressDetailMapMarkerDrawer(
    val activity: FragmentActivity,
    val mapview: AppcompatMapBoxView
) {
    val viewAnnotationManager: ViewAnnotationManager = mapview.viewAnnotationManager()

    val markerView: View = createMarkerView()

    open val markerLayout: Int
        get() = R.layout.address_detail_map_center_marker

    fun onDraw(latLngCompat: LatLngCompat?) {
        if (latLngCompat != null) {
            drawMarkerView(latLngCompat)
        } else {
            removeMarkerView()
        }
    }

    private fun drawMarkerView(latLngCompat: LatLngCompat) {
        // The marker is added on first use and only moved later, so the anchor and overlap
        // settings are applied just once.
        markerView
        if (checkViewIsAttached()) {
            updateMarkerView(latLngCompat)
        } else {
            addMarkerView(latLngCompat)
        }
    }

    /**
     * Does nothing when the marker is not shown, so a null position is harmless before the first
     * draw.
     */
    private fun removeMarkerView() {
        if (checkViewIsAttached()) {
            mapview.removeViewAnnotation(viewAnnotationManager, markerView)
        }
    }

    /**
     * Changes only the geometry; the anchor and overlap set in addMarkerView stay as they were.
     */
    open fun updateMarkerView(latLngCompat: LatLngCompat) {
        val options = ViewAnnotationOptions.Builder()
            .geometry(latLngCompat.toPoint())
            .build()

        mapview.updateViewAnnotation(viewAnnotationManager, markerView, options)
    }

    open fun addMarkerView(latLngCompat: LatLngCompat) {
        val options = ViewAnnotationOptions.Builder().apply {
            geometry(latLngCompat.toPoint())
            // A single CENTER anchor puts the middle of the view on the coordinate, and
            // allowOverlap lets it sit over other view annotations.
            variableAnchors(
                listOf(
                    ViewAnnotationAnchorConfig.Builder().apply {
                        anchor(ViewAnnotationAnchor.CENTER)
                    }.build(),
                )
            )
            allowOverlap(true)
        }.build()
        mapview.drawView(viewAnnotationManager, markerView, options)
    }

    private fun createMarkerView(): View {
        // Inflated with a null root, so the view has no parent until drawView attaches it.
        LayoutInflater.from(activity).inflate(markerLayout, null).let {
            return it
        }
    }

    /**
     * Depends on drawView giving the view a parent and removeViewAnnotation taking it away again.
     */
    private fun checkViewIsAttached(): Boolean {
        return markerView.parent != null
    }

}
