/*
 * Wraps the normal evaluate item layout binding in a view holder, so rows are bound through its
 * viewBinding.
 */
package com.ca.jalvabex.android.restaurant.evaluate.en.adapter.provider

import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateNormalEvaluateItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnRestaurantEvaluateNormalEvaluateItemVH(viewBinding: RestaurantEvaluateNormalEvaluateItemLayoutBinding) :
    FTQuickViewHolderCompat<RestaurantEvaluateNormalEvaluateItemLayoutBinding>(viewBinding)
