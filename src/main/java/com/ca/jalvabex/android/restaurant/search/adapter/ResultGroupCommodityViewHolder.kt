/*
 * Holds the inflated group commodity row binding so the commodity row builder can reach its root
 * view and hand it a bean.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import ca.jalvabex.android.restaurant.databinding.RecommendResultGroupCommodityWaterFallItemViewBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ResultGroupCommodityViewHolder(viewBinding: RecommendResultGroupCommodityWaterFallItemViewBinding) :
    FTQuickViewHolderCompat<RecommendResultGroupCommodityWaterFallItemViewBinding>(viewBinding)
