/*
 * Red-packet coupon row built on BasicStoreCouponItemHolder. At creation it gives the top area a
 * white rounded background. Through the initCouponItemStyle override it draws the coupon line with
 * style 0, whatever data is bound.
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

/*@Description  红包卡片holder
 */
class CouponItemHolder(
    private val viewBinding: RestaurantDetailCouponListDialogCouponLayoutBinding,
    couponClickBlock: ((item: StoreOffersBean) -> Unit)? = null
) : BasicStoreCouponItemHolder(viewBinding, couponClickBlock) {
    init {
        // Built once per holder in init, not on each bind, so every item this holder later shows
        // keeps the same white background with 12dp corners.
        val drawable = shapeDrawable {
            color = ContextCompat.getColor(itemView.context, R.color.common_color_FFFFFF)
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 12F.dp2px()
        }
        viewBinding.clRestaurantDetailCouponTopView.background = drawable
    }

    /**
     * Ignores both holder and data, so every coupon bound here gets the same line appearance.
     */
    override fun initCouponItemStyle(holder: RecyclerView.ViewHolder, data: StoreOffersViewTypeBean) {
        //更改红包卡片样式
        viewBinding.couponLineView.updateViewWithData(
            RestaurantDetailCouponLineModel(
                0
            )
        )
    }
}
