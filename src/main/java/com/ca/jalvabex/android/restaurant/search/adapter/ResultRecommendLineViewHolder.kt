/*
 * Wraps the divider row binding; the divider row builder makes it full span and binds nothing to
 * it per item.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import ca.jalvabex.android.restaurant.databinding.RecommendResultLocalLifeRecommendDividerItemLayoutBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

internal class ResultRecommendLineViewHolder(viewBinding: RecommendResultLocalLifeRecommendDividerItemLayoutBinding) :
    FTQuickViewHolderCompat<RecommendResultLocalLifeRecommendDividerItemLayoutBinding>(viewBinding)
