/*
 * Base for map markers backed by a single inflated view: a subclass supplies the layout and three
 * hooks, and onDraw decides which path runs. A null address removes the view if it is attached.
 * Otherwise updateViews restyles the view, which is then added to the map or just repositioned,
 * depending on whether it already has a parent. Since each instance owns one view, one drawer
 * shows at most one marker.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets.map

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAddressData
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandAddressType
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.mapbox.maps.viewannotation.ViewAnnotationManager

abstract class ErrandOrderMarkerDrawer(
    val activity: FragmentActivity,
    val mapview: AppcompatMapBoxView
) {

    val viewAnnotationManager: ViewAnnotationManager = mapview.viewAnnotationManager()
    /**
     * This is inflated during construction through the abstract getMarkerLayout, before any
     * subclass field is initialized.
     */
    val markerView: View = createMarkerView()

    abstract fun getMarkerLayout(): Int
    abstract fun updateViews(type: ErrandAddressType, addressData: ErrandAddressData)
    abstract fun updateMarkerView(addressData: ErrandAddressData)
    abstract fun addMarkerView(addressData: ErrandAddressData)

    /**
     * Removing an already-absent marker does nothing, so repeated null draws are harmless.
     */
    fun onDraw(type: ErrandAddressType, addressData: ErrandAddressData?) = when (addressData) {
        null -> removeMarkerView()
        else -> drawMarkerView(type, addressData)
    }

    private fun drawMarkerView(type: ErrandAddressType, addressData: ErrandAddressData) {
        updateViews(type, addressData)
        when (checkViewIsAttached()) {
            true -> updateMarkerView(addressData)
            false -> addMarkerView(addressData)
        }
    }

    private fun removeMarkerView() {
        if (checkViewIsAttached()) {
            mapview.removeViewAnnotation(viewAnnotationManager, markerView)
        }
    }

    private fun createMarkerView(): View {
        // Inflating with a null root leaves the view detached until the view annotation manager
        // adds it.
        return LayoutInflater.from(activity).inflate(getMarkerLayout(), null)
    }

    /**
     * Having a parent is taken to mean the view is already on the map. This decides between adding
     * and updating, and whether a removal is needed.
     */
    private fun checkViewIsAttached(): Boolean {
        return markerView.parent != null
    }
}
