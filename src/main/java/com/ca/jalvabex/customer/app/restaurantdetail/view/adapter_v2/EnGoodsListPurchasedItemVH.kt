package com.ca.jalvabex.customer.app.restaurantdetail.view.adapter_v2

import android.content.res.ColorStateList
import com.ca.jalvabex.customer.databinding.RestaurantGoodsListItemPurchasedItemLayoutEnBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * Holds the binding for a purchased goods row; all binding is done by its adapter listener.
 */
class EnGoodsListPurchasedItemVH(viewBinding: RestaurantGoodsListItemPurchasedItemLayoutEnBinding) :
    FTQuickViewHolderCompat<RestaurantGoodsListItemPurchasedItemLayoutEnBinding>(viewBinding) {
    /** The name's colours and the estimated-price title as the layout gives them, for goods that give none. */
    val defaultNameColors: ColorStateList = viewBinding.goodsName.textColors
    val defaultEstimatedTitle: CharSequence = viewBinding.tvGoodsEstimatedPriceExplain.text
}
