/*
 * Draws one inflated marker view on the map as a view annotation. onDraw first lets the subclass
 * refresh the view from the marker data and style, then either adds the annotation or updates the
 * existing one. removeMarkerView takes it off the map again.
 */
package com.ca.jalvabex.address.create.view.widgets

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ca.jalvabex.model.address.AddressSearchModel
import com.jalvabex.ca.map.AppcompatMapBoxView

internal abstract class ErrandOrderMarkerDrawer(
    val activity: FragmentActivity,
    val mapview: AppcompatMapBoxView,
) {
    val viewAnnotationManager = mapview.viewAnnotationManager()

    /**
     * Inflated once while the base class is being constructed, so getMarkerLayout runs before any
     * subclass property is set and must not depend on subclass state.
     */
    val markerView = createMarkerView()

    abstract fun getMarkerLayout(): Int
    abstract fun addMarkerView(addressData: AddressSearchModel)
    abstract fun updateMarkerView(addressData: AddressSearchModel)

    abstract fun updateViews(
        markerData: AddressSimilarMarkerDrawerModel,
        style: AddressSimilarMapViewMode
    )

    abstract fun setOnClickListener(block: (markerData: AddressSimilarMarkerDrawerModel) -> Unit)

    fun onDraw(markerData: AddressSimilarMarkerDrawerModel, style: AddressSimilarMapViewMode) {
        drawMarkerView(markerData, style)
    }

    private fun drawMarkerView(
        markerData: AddressSimilarMarkerDrawerModel,
        style: AddressSimilarMapViewMode
    ) {
        updateViews(markerData, style)
        // A non-null parent counts as attached. The first draw adds the annotation, and later
        // draws only update it with the new address data.
        if (checkViewIsAttached()) {
            updateMarkerView(markerData.addressData)
        } else {
            addMarkerView(markerData.addressData)
        }
    }

    fun removeMarkerView() {
        if (checkViewIsAttached()) {
            // Skipped when the view has no parent, so calling this repeatedly or before any draw
            // does nothing.
            mapview.removeViewAnnotation(viewAnnotationManager, markerView)
        }
    }

    private fun createMarkerView(): View {
        return LayoutInflater.from(activity).inflate(getMarkerLayout(), null)
    }

    private fun checkViewIsAttached(): Boolean {
        return markerView.parent != null
    }
}
