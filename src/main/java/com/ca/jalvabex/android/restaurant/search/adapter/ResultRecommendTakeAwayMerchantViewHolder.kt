/*
 * Wraps the take-away merchant row binding in the shared view holder base so its views are
 * reachable through the holder.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import ca.jalvabex.android.restaurant.databinding.RecommendResultTakeAwayMerchantWaterFallItemViewBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ResultRecommendTakeAwayMerchantViewHolder(viewBinding: RecommendResultTakeAwayMerchantWaterFallItemViewBinding) :
    FTQuickViewHolderCompat<RecommendResultTakeAwayMerchantWaterFallItemViewBinding>(viewBinding)
