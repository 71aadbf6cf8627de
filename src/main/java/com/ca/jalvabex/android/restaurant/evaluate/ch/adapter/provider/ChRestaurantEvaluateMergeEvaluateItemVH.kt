package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateMergeEvaluateItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * [FTBaseMultiItemAdapter]-[ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateMergeEvaluateItemLayoutBinding]-[ChRestaurantEvaluateMergeEvaluateItemVH]
 * 中华版合并评论
 *
 * */
class ChRestaurantEvaluateMergeEvaluateItemVH(viewBinding: RestaurantEvaluateMergeEvaluateItemLayoutBinding) :
    FTQuickViewHolderCompat<RestaurantEvaluateMergeEvaluateItemLayoutBinding>(viewBinding) {
}
