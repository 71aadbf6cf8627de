/*
 * Wraps the take-away product row binding in the shared view holder base so its views are
 * reachable through the holder.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import ca.jalvabex.android.restaurant.databinding.RecommendResultTakeAwayProductWaterFallItemLayoutBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ResultRecommendTakeAwayProductViewHolder(viewBinding: RecommendResultTakeAwayProductWaterFallItemLayoutBinding) :
    FTQuickViewHolderCompat<RecommendResultTakeAwayProductWaterFallItemLayoutBinding>(viewBinding)
