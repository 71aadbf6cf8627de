package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateGoodDetailItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * [FTBaseMultiItemAdapter]-[ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateGoodDetailItemLayoutBinding]-[ChRestaurantEvaluateGoodDetailItemVH]
 * 中华版商品详情
 * */
class ChRestaurantEvaluateGoodDetailItemVH(viewBinding: RestaurantEvaluateGoodDetailItemLayoutBinding) :
    FTQuickViewHolderCompat<RestaurantEvaluateGoodDetailItemLayoutBinding>(viewBinding) {
}
