/*
 * Shows one errand address on the map as a styled pin with a label. The base drawer inflates
 * errand_order_address_marker_layout once. On each draw, this subclass first sets the label text,
 * background and pin image for the pickup or delivery type. It then places the view at the address
 * coordinate: addMarkerView is used the first time, and updateMarkerView only moves the view after
 * that.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets.map

import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandAddressData
import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandAddressType
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.jalvabex.ca.map.model.toPoint
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.geometry
import com.mapbox.maps.viewannotation.viewAnnotationOptions

class ErrandAddressMarkerDrawer(activity: FragmentActivity, mapview: AppcompatMapBoxView) :
    ErrandOrderMarkerDrawer(activity, mapview) {

    /**
     * Each background is built once per drawer and reused on every restyle. The two differ only in
     * color and share a 14 dp corner radius.
     */
    private val pickupBg: GradientDrawable = shapeDrawable {
        setColor(activity.getCompatColor(R.color.common_color_000000))
        setCornerRadius(dp2px(14f))
    }
    private val deliveryBg: GradientDrawable = shapeDrawable {
        setColor(activity.getCompatColor(R.color.common_color_FF3A51))
        setCornerRadius(dp2px(14f))
    }

    /**
     * The base class calls this from its constructor, before this class's fields are set. It must
     * therefore return a constant and read no field.
     */
    override fun getMarkerLayout(): Int {
        return R.layout.errand_order_address_marker_layout
    }

    /**
     * The views are looked up on every call rather than cached. The when covers both address
     * types, so every draw sets the text, background and image together.
     */
    override fun updateViews(type: ErrandAddressType, addressData: ErrandAddressData) {
        val tvContent = markerView.findViewById<AppCompatTextView>(R.id.tv_errand_order_address_marker)
        val imgPoint = markerView.findViewById<AppCompatImageView>(R.id.iv_errand_order_marker_point)
        when (type) {
            ErrandAddressType.PICKUP_ADDRESS -> {
                tvContent.text = activity.getString(R.string.errand_order_address_marker_pickup)
                tvContent.background = pickupBg
                imgPoint.setImageResource(R.mipmap.ic_errand_order_address_pickup)
            }
            ErrandAddressType.DELIVERY_ADDRESS -> {
                tvContent.text = activity.getString(R.string.errand_order_address_marker_delivery)
                tvContent.background = deliveryBg
                imgPoint.setImageResource(R.mipmap.ic_errand_order_address_delivery)
            }
        }
    }

    /**
     * Only the geometry is passed here, so a later draw for an attached marker changes nothing but
     * its position.
     */
    override fun updateMarkerView(addressData: ErrandAddressData) {
        val options = ViewAnnotationOptions.Builder()
            .geometry(addressData.getLatLngCompat().toPoint())
            .build()
        mapview.updateViewAnnotation(viewAnnotationManager, markerView, options)
    }

    override fun addMarkerView(addressData: ErrandAddressData) {
        val options = viewAnnotationOptions {
            geometry(addressData.getLatLngCompat().toPoint())
            // With the BOTTOM anchor, the view's bottom edge is placed at the coordinate, and it
            // is then offset by -8 dp on the Y axis.
            variableAnchors(listOf(ViewAnnotationAnchorConfig.Builder().apply {
                anchor(ViewAnnotationAnchor.BOTTOM)
                offsetY(-dp2px(8).toDouble())
            }.build()))
            // Without overlap allowed, the map could hide this marker when it collides with
            // another annotation, such as the other address's marker.
            allowOverlap(true)
        }
        mapview.drawView(viewAnnotationManager, markerView, options)
    }

}
