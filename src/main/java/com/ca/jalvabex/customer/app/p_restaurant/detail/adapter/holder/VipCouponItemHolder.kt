/*
 * A coupon row holder that gives the top area of the coupon a two-colour horizontal gradient with
 * rounded corners and a border. It also supplies its own style step to the base coupon holder. The
 * base class gets the binding and the optional click block, and the style override here only
 * updates the dividing line view.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.adapter.holder

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_restaurant.detail.model.StoreOffersBean
import com.ca.jalvabex.customer.app.p_restaurant.detail.widget.RestaurantDetailCouponLineModel
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.storeoffers.StoreOffersViewTypeBean
import com.ca.jalvabex.customer.databinding.RestaurantDetailCouponListDialogCouponLayoutBinding

class VipCouponItemHolder(
    private val viewBinding: RestaurantDetailCouponListDialogCouponLayoutBinding,
    couponClickBlock: ((data: StoreOffersBean) -> Unit)? = null
) : BasicStoreCouponItemHolder(viewBinding, couponClickBlock) {

    /**
     * The background is built once, when the holder is created, and not on each bind, so every
     * coupon this holder later shows keeps the same gradient.
     */
    init {
        // The two colours run from left to right, and the corner radius goes through dp2px so it
        // scales with screen density.
        viewBinding.clRestaurantDetailCouponTopView.background = shapeDrawable {
            gradientType = 0
            colors = intArrayOf(
                ContextCompat.getColor(itemView.context, R.color.common_color_FFFCF5),
                ContextCompat.getColor(itemView.context, R.color.common_color_FFEECB)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            shape = 0
            cornerRadius = dp2px(12f)
            setStroke(2, ContextCompat.getColor(itemView.context, R.color.common_color_EFBF95))
        }
    }

    /**
     * Both the holder and the data arguments are ignored, and the line view gets a freshly built
     * model with the same fixed argument on every call.
     */
    override fun initCouponItemStyle(holder: RecyclerView.ViewHolder, data: StoreOffersViewTypeBean) {
        viewBinding.couponLineView.updateViewWithData(
            RestaurantDetailCouponLineModel(
                1,
            )
        )
    }
}
