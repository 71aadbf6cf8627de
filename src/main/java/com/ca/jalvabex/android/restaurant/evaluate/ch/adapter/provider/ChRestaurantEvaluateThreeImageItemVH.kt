/*
 * Wraps the three-image evaluation layout's binding so the adapter listener can reach its top
 * card, image view and bottom views.
 */
package com.ca.jalvabex.android.restaurant.evaluate.ch.adapter.provider

import ca.jalvabex.android.restaurant.databinding.RestaurantEvaluateThreeImageItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ChRestaurantEvaluateThreeImageItemVH(viewBinding: RestaurantEvaluateThreeImageItemLayoutBinding)
    : FTQuickViewHolderCompat<RestaurantEvaluateThreeImageItemLayoutBinding>(viewBinding)
