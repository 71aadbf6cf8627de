package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.content.res.ColorStateList
import com.ca.jalvabex.customer.databinding.RestaurantGoodsListItemNormalItemLayoutEnBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * Holds the binding for a normal goods row and adds no behaviour of its own; the bind logic lives
 * in whichever adapter listener creates it.
 */
class EnGoodsListNormalGoodsItemVH(viewBinding: RestaurantGoodsListItemNormalItemLayoutEnBinding) :
    FTQuickViewHolderCompat<RestaurantGoodsListItemNormalItemLayoutEnBinding>(viewBinding) {
    /** The name's colours and the estimated-price title as the layout gives them, for goods that give none. */
    val defaultNameColors: ColorStateList = viewBinding.goodsName.textColors
    val defaultEstimatedTitle: CharSequence = viewBinding.tvGoodsEstimatedTitle.text
}
