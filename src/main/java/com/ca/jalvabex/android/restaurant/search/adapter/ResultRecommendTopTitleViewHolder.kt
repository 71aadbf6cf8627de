/*
 * Wraps the top title row binding; the title row builder marks it full span and leaves it unbound.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import ca.jalvabex.android.restaurant.databinding.RecommendResultTopTitleDividerItemLayoutBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ResultRecommendTopTitleViewHolder(viewBinding: RecommendResultTopTitleDividerItemLayoutBinding) :
    FTQuickViewHolderCompat<RecommendResultTopTitleDividerItemLayoutBinding>(viewBinding)
