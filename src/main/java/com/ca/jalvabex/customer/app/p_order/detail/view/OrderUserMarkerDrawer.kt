/*
 * Draws the user's marker on the order detail map as a Mapbox view annotation that shows the
 * user's icon and never takes taps. It places and moves the annotation the same way as the shop
 * marker, with a bottom anchor and overlap allowed.
 */
package com.ca.jalvabex.customer.app.p_order.detail.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.widgets.image.ImageLoadView
import com.ca.jalvabex.android.orders.common.ktx.getLocationPoint
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.order.common.LocationInfoBean
import com.ca.jalvabex.model.order.detail.OrderWeatherInfoBean
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.jalvabex.ca.map.model.toPoint
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.annotationAnchor
import com.mapbox.maps.viewannotation.geometry
import com.mapbox.maps.viewannotation.viewAnnotationOptions

class OrderUserMarkerDrawer(activity: FragmentActivity, mapview: AppcompatMapBoxView) :
    OrderDetailMarkerDrawer(activity, mapview) {
    override fun getMarkerLayout(): Int {
        return R.layout.order_detail_map_user_marker_layer
    }

    /**
     * weatherInfo is ignored here, and the icon loads with no placeholder or error image.
     */
    override fun updateViews(weatherInfo: OrderWeatherInfoBean?, location: LocationInfoBean) {
        (markerView.findViewById<View>(R.id.user_icon_iv) as ImageLoadView)
            .loadThumbnail(activity, location.icon)
        // Set on every update, so a user marker can never be clicked.
        markerView.isClickable = false
    }


    /**
     * Builds the options with the Builder rather than the DSL, but sets the same fields: the new
     * point and the selected state from focus.
     */
    override fun updateMarkerView(location: LocationInfoBean) {
        mapview.updateViewAnnotation(
            viewAnnotationManager, markerView,
            ViewAnnotationOptions.Builder()
                .geometry(location.getLocationPoint().toPoint())
                .selected(location.isFocusLocation())
                .build()
        )
    }


    /**
     * The bottom edge is anchored on the user's point with overlap allowed, and the annotation is
     * selected only when this location is focused.
     */
    override fun addMarkerView(location: LocationInfoBean) {
        mapview.drawView(this.viewAnnotationManager, markerView, viewAnnotationOptions {
            geometry(location.getLocationPoint().toPoint())
            annotationAnchor {
                anchor(ViewAnnotationAnchor.BOTTOM)
            }
            allowOverlap(true)
            selected(location.isFocusLocation())
        })
    }
}
