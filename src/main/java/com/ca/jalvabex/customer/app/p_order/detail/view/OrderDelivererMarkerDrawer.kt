/*
 * Renders the deliverer marker on the order detail map by filling the inherited markerView and
 * placing it as a Mapbox view annotation. updateViews sizes and loads the avatar and sets the
 * title and description. It then shows at most one prompt in the shared cl_order_update container,
 * with the location badge taking precedence over the weather prompt, and finally sets the anchor
 * and bubble icons. addMarkerView creates the annotation, and updateMarkerView later changes only
 * its position and selected flag. The focus state (isFocusLocation) drives the avatar size, the
 * title style and the annotation selection.
 */
package com.ca.jalvabex.customer.app.p_order.detail.view

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.GlideImageViewCompat
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.android.orders.common.ktx.getDelivererPhotoIcon
import com.ca.jalvabex.android.orders.common.ktx.getDeliveryMarkerIcon
import com.ca.jalvabex.android.orders.common.ktx.getLocationDesc
import com.ca.jalvabex.android.orders.common.ktx.getLocationPoint
import com.ca.jalvabex.android.orders.common.ktx.isBadnessStyle
import com.ca.jalvabex.android.orders.common.ktx.isFestivalsStyle
import com.ca.jalvabex.android.orders.detail.views.popup.OrderDelivererLocationUpdateTipPopupWindow
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.business.gioTracker.OrderEventTracker
import com.ca.jalvabex.domain.logic.route.LinkSkipActivityManager
import com.ca.jalvabex.model.order.common.LocationInfoBadgeBean
import com.ca.jalvabex.model.order.common.LocationInfoBean
import com.ca.jalvabex.model.order.detail.OrderWeatherInfoBean
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.jalvabex.ca.map.AppcompatMapBoxView
import com.jalvabex.ca.map.model.toPoint
import com.mapbox.maps.ViewAnnotationAnchor
import com.mapbox.maps.ViewAnnotationAnchorConfig
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.geometry

/**
 * markerView, activity, mapview and viewAnnotationManager used below all come from
 * OrderDetailMarkerDrawer.
 */
class OrderDelivererMarkerDrawer(activity: FragmentActivity, mapview: AppcompatMapBoxView) : OrderDetailMarkerDrawer(activity, mapview) {

    override fun getMarkerLayout(): Int = R.layout.order_detail_map_deliverer_marker_layout

    override fun updateViews(weatherInfo: OrderWeatherInfoBean?, location: LocationInfoBean) {
        val iconIV: GlideImageViewCompat = markerView.findViewById(R.id.rules_icon_iv)
        // A focused marker gets a 44 dp avatar and others 36 dp. The dp value goes through dp2px,
        // and the one result is used for both width and height so the icon stays square.
        val width = if (location.isFocusLocation()) 44 else 36
        val widthPx = dp2px(width)
        val layoutParams = iconIV.layoutParams
        layoutParams.width = widthPx
        layoutParams.height = widthPx
        // Image source order: a non-blank avatar is loaded with the photo icon as its error
        // fallback; a festival or badness style uses the photo icon resource directly; otherwise
        // location.icon is loaded with the default delivery icon on error.
        when {
            location.delivererAvatar.isNotNullOrEmptyOrBlank() -> iconIV.loadThumbnail(activity, location.delivererAvatar, error = location.getDelivererPhotoIcon())
            location.isFestivalsStyle() || location.isBadnessStyle() -> iconIV.setImageResource(location.getDelivererPhotoIcon())
            else -> iconIV.loadThumbnail(activity,location.icon,error = R.drawable.common_icon_default_delivery_icon)
        }
        val statusTV: AppCompatTextView = markerView.findViewById(R.id.restaurant_status_tv)
        // A focused title uses size 16 with MIDDLE style, any other title size 14 with NORMAL
        // style.
        val textSize = if (location.isFocusLocation()) 16f else 14f
        val tsce = if (location.isFocusLocation()) TextStyleCompatEnum.MIDDLE else TextStyleCompatEnum.NORMAL
        statusTV.text = location.title.getFTHtmlFormatValue()
        statusTV.textSize = textSize
        statusTV.setTextStyleCompat(tsce)

        val descTV: AppCompatTextView = markerView.findViewById(R.id.restaurant_status_desc_tv)
        descTV.text = location.getLocationDesc()
        val arrowIconIV: ImageView = markerView.findViewById(R.id.arrow_icon)
        arrowIconIV.visibility = if (location.showArrow()) View.VISIBLE else View.GONE
        // Clickability follows the arrow, so a marker without the arrow does not take taps.
        markerView.isClickable = location.showArrow()
        // Only one prompt is shown. Badge content wins over the weather prompt, and with neither
        // the whole container is hidden; for example, a badge plus a weather prompt shows only the
        // badge.
        when {
            location.badge?.content.isNotNullOrEmptyOrBlank() -> displayDelivererLocationUpdateLayout(location.badge!!)
            weatherInfo?.weatherPrompt.isNotNullOrEmptyOrBlank() -> displayWeatherPromptLayout(weatherInfo?.weatherPrompt!!)
            else -> hiddenAllPromptLayout()
        }
        updateDeliveryMarkerIcon(location)

    }


    /**
     * 更新配送员icon
     */
    private fun updateDeliveryMarkerIcon(location: LocationInfoBean) {
        val anchorIconIV: GlideImageViewCompat = markerView.findViewById(R.id.anchor_view)
        val bubbleViewIV: GlideImageViewCompat = markerView.findViewById(R.id.iv_bubble_view)
        // A blank shippingIcon falls back to the mapped marker resource, otherwise the icon is
        // loaded from shippingIcon. Either way the anchor is made visible.
        if (location.shippingIcon.isNullOrEmptyOrBlank()) {
            anchorIconIV.setImageResource(location.getDeliveryMarkerIcon())
        } else {
            anchorIconIV.loadThumbnail(activity,location.shippingIcon)
        }
        anchorIconIV.visibility = View.VISIBLE
        // Without a bubble icon, the bubble is hidden and the method returns before any tracking
        // or click setup.
        if (location.bubbleIcon.isNullOrEmptyOrBlank()) {
            bubbleViewIV.visibility = View.GONE
            return
        }
        // The view event is logged each time this runs with a link, so repeated updates log it
        // again. A tap logs a click and opens the link through LinkSkipActivityManager.
        if (location.bubbleLink.isNotNullOrEmptyOrBlank()) {
            OrderEventTracker.instance.orderDetailBallonTaskView(location.bubbleLink)
            bubbleViewIV.onNoDoubleClickListener {
                OrderEventTracker.instance.orderDetailBallonTaskClick(location.bubbleLink)
                LinkSkipActivityManager.skipActivity(activity, location.bubbleLink)
            }
        }
        // The bubble is shown even when there is no link, but in that case no listener is attached
        // here.
        bubbleViewIV.visibility = View.VISIBLE
        bubbleViewIV.loadThumbnail(activity,location.bubbleIcon)
    }

    /**
     * 显示天气预告布局
     */
    private fun displayWeatherPromptLayout(weatherPrompt: String) {
        // Weather mode reuses the badge container. The update-time group, time text and prompt
        // icon are hidden so that only the prompt label shows.
        val orderUpdateLayout: ConstraintLayout = markerView.findViewById(R.id.cl_order_update)
        val promptLabelTV: AppCompatTextView = orderUpdateLayout.findViewById(R.id.marker_prompt_tv)
        val orderUpdateGroup: View = orderUpdateLayout.findViewById(R.id.group_order_update_time)
        orderUpdateLayout.visibility = View.VISIBLE
        orderUpdateGroup.visibility = View.GONE
        markerView.findViewById<View>(R.id.tv_order_update_time).visibility = View.GONE
        markerView.findViewById<View>(R.id.iv_order_update_prompt).visibility = View.GONE
        promptLabelTV.visibility = View.VISIBLE
        promptLabelTV.text = weatherPrompt
    }

    /**
     * 显示配送员更新位置布局
     */
    private fun displayDelivererLocationUpdateLayout(badge: LocationInfoBadgeBean) {
        val orderUpdateLayout: ConstraintLayout = markerView.findViewById(R.id.cl_order_update)
        val promptLabelTV: AppCompatTextView = orderUpdateLayout.findViewById(R.id.marker_prompt_tv)
        val orderUpdateGroup: View = orderUpdateLayout.findViewById(R.id.group_order_update_time)
        val promptIconIV: AppCompatImageView = orderUpdateLayout.findViewById(R.id.iv_order_update_prompt)
        // This is the inverse of weather mode: the label is hidden and the update-time group is
        // shown with badge.content.
        promptLabelTV.visibility = View.GONE
        orderUpdateLayout.visibility = View.VISIBLE
        orderUpdateGroup.visibility = View.VISIBLE
        val orderUpdateTimeTV: AppCompatTextView = orderUpdateLayout.findViewById(R.id.tv_order_update_time)
        orderUpdateTimeTV.text = badge.content
        // Both the time text and the info icon open the same tip popup, anchored at the icon. The
        // icon is visible only for a non-blank tip, and each listener does nothing when tip is
        // null.
        orderUpdateTimeTV.isClickable = badge.tip.isNotNullOrEmptyOrBlank()
        orderUpdateTimeTV.onNoDoubleClickListener {
            badge.tip?.let {
                displayDelivererLocationUpdateTipPopupWindow(it, promptIconIV)
            }
        }
        promptIconIV.visibility = if (badge.tip.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        promptIconIV.onNoDoubleClickListener {
            badge.tip?.let {
                displayDelivererLocationUpdateTipPopupWindow(it, promptIconIV)
            }
        }
    }

    /**
     * 显示配送更新提示窗口
     */
    private fun displayDelivererLocationUpdateTipPopupWindow(tip: String, anchor: View) {
        // A new popup is built on every tap from the current activity and tip text.
        OrderDelivererLocationUpdateTipPopupWindow(activity, tip).show(anchor)
    }

    /**
     * 隐藏所有预告布局
     */
    private fun hiddenAllPromptLayout() {
        val orderUpdateLayout: ConstraintLayout = markerView.findViewById(R.id.cl_order_update)
        // Hiding the container clears both prompt modes at once.
        orderUpdateLayout.visibility = View.GONE
    }

    override fun updateMarkerView(location: LocationInfoBean) {
        // Only the geometry and the selected flag are passed. The overlap and anchor settings from
        // addMarkerView are not sent again.
        val options = ViewAnnotationOptions.Builder().apply {
            geometry(location.getLocationPoint().toPoint())
            selected(location.isFocusLocation())
        }.build()
        mapview.updateViewAnnotation(viewAnnotationManager, markerView, options)
    }

    override fun addMarkerView(location: LocationInfoBean) {
        // Initial placement at the location point, with overlap allowed so the marker is not
        // dropped when it collides with other annotations.
        val options = ViewAnnotationOptions.Builder().apply {
            geometry(location.getLocationPoint().toPoint())
            allowOverlap(true)
            // Anchor the marker view at its bottom edge
            variableAnchors(listOf(ViewAnnotationAnchorConfig.Builder().apply {
                anchor(ViewAnnotationAnchor.BOTTOM)
            }.build()))
            // selected follows focus, the same as in updateMarkerView.
            selected(location.isFocusLocation())
        }.build()
        mapview.drawView(viewAnnotationManager, markerView, options)
    }

}
