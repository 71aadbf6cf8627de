/*
 * Wraps the local-life post row binding so the post row builder can pass a post bean to its root
 * view.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import ca.jalvabex.android.restaurant.databinding.RecommendResultLocalLifePostWaterFallItemLayoutBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class ResultLocalLifePostViewHolder(viewBinding: RecommendResultLocalLifePostWaterFallItemLayoutBinding) :
    FTQuickViewHolderCompat<RecommendResultLocalLifePostWaterFallItemLayoutBinding>(viewBinding)
