/*
 * Holds the views of one product-coupon row and styles two of them once, when the holder is
 * created. Bindings that reuse the holder keep these backgrounds and never rebuild them.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.databinding.RestaurantGoodsListProductCouponItemLayoutEnBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * 产品兑换券商品，条目viewHolder
 */
class EnGoodsListProductCouponItemVH(viewBinding: RestaurantGoodsListProductCouponItemLayoutEnBinding) :
    FTQuickViewHolderCompat<RestaurantGoodsListProductCouponItemLayoutEnBinding>(viewBinding) {
    /**
     * The count badge becomes an oval and the exchange button a rounded rectangle. Both are filled
     * with common_color_FFFFFF and outlined with common_color_F3F3F3, and the colours are resolved
     * from the row's own context.
     */
    init {
        viewBinding.tvProductCouponCount.background = shapeDrawable {
            setStroke(1.dp2px(), ContextCompat.getColor(viewBinding.root.context, R.color.common_color_F3F3F3))
            setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF))
            shape = GradientDrawable.OVAL
        }
        viewBinding.tvProductCouponExchange.background = shapeDrawable {
            setStroke(1.dp2px(), ContextCompat.getColor(viewBinding.root.context, R.color.common_color_F3F3F3))
            setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF))
            // cornerRadius needs a Float, so the converted 16 value is passed through toFloat().
            cornerRadius = 16f.dp2px().toFloat()
        }
    }
}
