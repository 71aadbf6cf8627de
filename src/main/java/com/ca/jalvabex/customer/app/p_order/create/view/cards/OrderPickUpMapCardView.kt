/*
 * Renders the pick-up map card, with the restaurant logo, an optional pick-up distance and a
 * tappable background, and supplies the user's coordinates to the order request. A click listener
 * is set from outside and is invoked only when AuditSwitchManager does not hide the map. Clicks
 * and toRequest both read viewData at the moment they run, not the model captured when initData
 * was called.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.widgets.image.loadThumbnail
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.create.view.IOrderRequestCreator
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces.OnMapCardViewClickListener
import com.ca.jalvabex.customer.databinding.OrderCreatePickUpMapCardLayoutBinding
import com.ca.jalvabex.customer.utils.PictureUtils
import com.ca.jalvabex.datastore.AuditSwitchManager
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

/**
 * 取餐地图卡片
 */
class OrderPickUpMapCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderCreatePickUpMapCardLayoutBinding, OrderPickUpMapCardModel>(
    context,
    attrs,
    defStyleAttr
), IOrderRequestCreator {

    private var mViewClickListener : OnMapCardViewClickListener? = null

    fun setOnMapCardViewClickListener(mapCardViewClickListener: OnMapCardViewClickListener?) {
        this.mViewClickListener = mapCardViewClickListener
    }

    override fun createViewBinding(): OrderCreatePickUpMapCardLayoutBinding {
        return OrderCreatePickUpMapCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        // The map background image is applied only while the audit switch allows the map;
        // otherwise no background is set here.
        if (!AuditSwitchManager.instance.isHiddenMapView()) {
            setBackgroundResource(R.mipmap.order_create_activity_pick_up_map_icon)
        }
        // The switch is checked again on every click, so the callback stays suppressed while the
        // map is hidden. With no listener set nothing happens, and the entity may be passed on as
        // null.
        viewBinding.root.onNoDoubleClickListener {
            if (!AuditSwitchManager.instance.isHiddenMapView()) {
                mViewClickListener?.onMapViewClick(viewData?.data)
            }
        }
        // The indicator dot is drawn as a solid oval filled with the colour resource.
        viewBinding.vIndicatorIcon.apply {
            background = shapeDrawable {
                shape = GradientDrawable.OVAL
                color = ContextCompat.getColor(
                    this@OrderPickUpMapCardView.context,
                    R.color.common_color_13C2C2
                )
            }
        }
    }

    override fun initData(data: OrderPickUpMapCardModel?) {
        // The same 30 by 30 placeholder is used both while the logo loads and when loading fails.
        viewBinding.ivRestaurantLogo.loadThumbnail(
            data?.restaurantLogo, loadingDrawableId = PictureUtils.getPlaceholderPic(30, 30),
            errorDrawableId = PictureUtils.getPlaceholderPic(30, 30),
        )

        // The distance shows only when byself_distance passes the check. For example, a null
        // entity or an empty string hides the text view.
        data?.data?.byself_distance?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            viewBinding.tvPickUpDistance.apply {
                visibility = View.VISIBLE
                text = it
            }
        } ?: run {
            viewBinding.tvPickUpDistance.visibility = View.GONE
        }
    }

    /**
     * Missing coordinates fall back to 0.0; latitude comes from user_lat and longitude comes from
     * user_lng.
     */
    override fun toRequest(shippingType: Int, request: CreateOrderRequestDsl) {
        request.userCurrentLocation(viewData?.data?.user_lat ?: 0.0, viewData?.data?.user_lng ?: 0.0)
    }
}
