/*
 * Shows a location marker on an order list card, or hides itself when there is no location data.
 * initData picks one of two looks from the location bean: a 36dp square deliverer photo pulled up
 * 4dp, loaded from the shipping icon with a fallback icon, or a 14 by 5dp restaurant marker pulled
 * up 7dp. Both branches rewrite size and margin, so a reused view does not keep the previous
 * item's look.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListMarkerViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.android.orders.common.ktx.getDeliveryMarkerIcon
import com.ca.jalvabex.android.orders.common.ktx.getLocationDesc
import com.ca.jalvabex.android.orders.common.ktx.isDelivererLocation
import com.ca.jalvabex.model.order.list.OrderListMarkerModule

/**
 * @desc:订单列表定位点
 */
class OrderListMarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<OrderListMarkerViewLayoutBinding, OrderListMarkerModule>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderListMarkerViewLayoutBinding {
        return OrderListMarkerViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initData(data: OrderListMarkerModule?) {
        // A null module and a module without location both hide the view.
        if (data?.locationInfoBean != null) {
            //设置定位点
            visibility = View.VISIBLE
            viewBinding.tvMarkerInfo.text = data.locationInfoBean?.getLocationDesc()
            viewBinding.ivMarkerPhoto.apply {
                // The existing params object is edited in place and then assigned back, which
                // makes the view lay itself out again with the new size.
                val layoutParams = this.layoutParams
                if (data.locationInfoBean?.isDelivererLocation() == true) {
                    layoutParams.width = 36.dp2px()
                    layoutParams.height = 36.dp2px()
                    // The negative top margin is applied only when the params are ConstraintLayout
                    // params; otherwise only the size changes.
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.topMargin = -4.dp2px()
                    }
                    this.layoutParams = layoutParams
                    // A null, empty or blank shipping icon skips the image load and sets the
                    // fallback icon resource directly.
                    if (data.locationInfoBean?.shippingIcon?.isNotNullOrEmptyOrBlank() == true) {
                        // The same fallback icon serves as the placeholder while loading and as
                        // the image when loading fails.
                        val placeHolder = data.locationInfoBean!!.getDeliveryMarkerIcon()
                        loadThumbnail(
                            data.locationInfoBean!!.shippingIcon,
                            error = placeHolder,
                            placeHolder = placeHolder
                        )
                    } else {
                        setImageResource(data.locationInfoBean!!.getDeliveryMarkerIcon(null))
                    }
                } else {
                    layoutParams.width = 14.dp2px()
                    layoutParams.height = 5.dp2px()
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.topMargin = -7.dp2px()
                    }
                    this.layoutParams = layoutParams
                    setImageResource(R.drawable.order_list_restaurant_marker_icon)
                }
            }

        } else {
            // 隐藏地址点
            visibility = View.GONE
        }
    }

    /**
     * Nothing to set up; all binding happens in initData.
     */
    override fun initViews() {
    }
}
