/*
 * Wraps the inflated merge evaluate item layout binding in a view holder, so the merge evaluate
 * adapter listener can reach its views.
 */
package com.ca.jalvabex.android.restaurant.evaluate.en.adapter.provider

import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateMergeEvaluateItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class EnRestaurantEvaluateMergeEvaluateItemVH(viewBinding: RestaurantEvaluateMergeEvaluateItemLayoutBinding) : FTQuickViewHolderCompat<RestaurantEvaluateMergeEvaluateItemLayoutBinding>(viewBinding)
