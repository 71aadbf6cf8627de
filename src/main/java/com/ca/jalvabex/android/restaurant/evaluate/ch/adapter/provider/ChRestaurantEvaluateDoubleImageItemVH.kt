package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateDoubleImageItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * [FTBaseMultiItemAdapter]-[ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateDoubleImageItemLayoutBinding]-[ChRestaurantEvaluateDoubleImageItemVH]
 * 中华版两图评论
 *
 * */
class ChRestaurantEvaluateDoubleImageItemVH(viewBinding: RestaurantEvaluateDoubleImageItemLayoutBinding) :
    FTQuickViewHolderCompat<RestaurantEvaluateDoubleImageItemLayoutBinding>(viewBinding) {
}
