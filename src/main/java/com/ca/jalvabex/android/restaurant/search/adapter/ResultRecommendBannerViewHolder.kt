/*
 * Wraps the ads banner row binding in the shared view holder base so banner binding code can reach
 * its views.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import ca.jalvabex.android.restaurant.databinding.RecommendResultAdsBannerWaterFallItemViewBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ResultRecommendBannerViewHolder(viewBinding: RecommendResultAdsBannerWaterFallItemViewBinding) :
    FTQuickViewHolderCompat<RecommendResultAdsBannerWaterFallItemViewBinding>(viewBinding)
