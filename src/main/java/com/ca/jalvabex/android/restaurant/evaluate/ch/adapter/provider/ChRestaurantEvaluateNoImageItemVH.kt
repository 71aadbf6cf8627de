/*
 * Wraps the no-image evaluation layout's binding so the adapter listener can reach its vTopInfo
 * and vBottomInfo views when binding.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateNoImageItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ChRestaurantEvaluateNoImageItemVH(viewBinding: RestaurantEvaluateNoImageItemLayoutBinding)
    : FTQuickViewHolderCompat<RestaurantEvaluateNoImageItemLayoutBinding>(viewBinding)
