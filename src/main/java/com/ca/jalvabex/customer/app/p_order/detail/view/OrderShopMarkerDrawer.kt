/*
 * Draws the shop marker on the order detail map as a Mapbox view annotation, with a larger icon
 * and title when the location is the focused one. The base class supplies markerView,
 * viewAnnotationManager, activity and mapview. This subclass supplies the layout id, fills the
 * views from a LocationInfoBean, and places or moves the annotation. addMarkerView anchors the
 * view's bottom edge on the location point and allows overlap. updateMarkerView passes only
 * geometry and selection.
 */
package com.ca.jalvabex.customer.app.p_order.detail.view

import androidx.core.view.isVisible
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import com.ca.jalvabex.android.orders.common.ktx.getLocationPoint
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.model.order.common.LocationInfoBean
import com.ca.jalvabex.model.order.detail.OrderWeatherInfoBean
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.jalvabex.ca.map.model.toPoint
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.viewannotation.annotationAnchor
import com.mapbox.maps.viewannotation.geometry
import com.mapbox.maps.viewannotation.viewAnnotationOptions

class OrderShopMarkerDrawer(activity: FragmentActivity, mapview: AppcompatMapBoxView) :
    OrderDetailMarkerDrawer(activity, mapview) {
    override fun getMarkerLayout(): Int {
        return R.layout.order_detail_map_shop_marker_layout
    }

    override fun updateViews(weatherInfo: OrderWeatherInfoBean?, location: LocationInfoBean) {
        markerView.findViewById<GlideImageViewCompat>(R.id.rules_icon_iv).apply {
            // A focused location gets a 44dp square icon and any other location gets 36dp; the new
            // LinearLayout.LayoutParams replaces any margins or weight the layout gave the icon.
            val iconIvSize = if (location.isFocusLocation()) 44.dp2px() else 36.dp2px()
            layoutParams = LinearLayout.LayoutParams(iconIvSize, iconIvSize)
            // The default restaurant icon shows while the image loads and stays if the load fails.
            loadThumbnail(
                activity,
                location.icon,
                placeHolder = R.mipmap.default_restaurant_icon,
                error = R.mipmap.default_restaurant_icon
            )
        }

        markerView.findViewById<AppCompatTextView>(R.id.restaurant_status_tv).apply {
            // Focus decides both size and weight: a focused location gets 16 and MIDDLE, any other
            // gets 14 and NORMAL.
            val textSize = if (location.isFocusLocation()) 16f else 14F
            val textStyle = if (location.isFocusLocation()) {
                TextStyleCompatEnum.MIDDLE
            } else {
                TextStyleCompatEnum.NORMAL
            }
            text = location.title.getFTHtmlFormatValue()
            setTextSize(textSize)
            setTextStyleCompat(textStyle)
        }

        // A null desc sets null text, which clears any description left from an earlier location.
        markerView.findViewById<AppCompatTextView>(R.id.restaurant_status_desc_tv).text =
            location.desc?.getFTHtmlFormatValue()
        // Arrow visibility and clickability both come from showArrow(), so the marker takes taps
        // only when the arrow is shown.
        markerView.findViewById<ImageView>(R.id.arrow_icon).isVisible = location.showArrow()
        markerView.isClickable = location.showArrow()
        // The order-update section in this layout is always hidden for the shop marker.
        markerView.findViewById<View>(R.id.cl_order_update).isVisible = false

    }


    /**
     * Moves the existing annotation to the new point and refreshes its selected state from focus.
     */
    override fun updateMarkerView(location: LocationInfoBean) {
        mapview.updateViewAnnotation(viewAnnotationManager, markerView, viewAnnotationOptions {
            geometry(location.getLocationPoint().toPoint())
            selected(location.isFocusLocation())
        })

    }


    /**
     * The annotation's bottom sits on the shop's point, so the marker appears above the location,
     * and overlap is allowed so it is drawn even when it collides with the user marker.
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
