/*
 * Wraps the one-image evaluation layout's binding so the adapter listener can reach its top card,
 * image view and bottom views.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateOneImageItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ChRestaurantEvaluateOneImageItemVH(viewBinding: RestaurantEvaluateOneImageItemLayoutBinding)
    : FTQuickViewHolderCompat<RestaurantEvaluateOneImageItemLayoutBinding>(viewBinding)
