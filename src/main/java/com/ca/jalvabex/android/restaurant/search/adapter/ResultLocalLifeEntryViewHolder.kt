/*
 * Wraps the drainage card binding so the entry row builder can reach its root, title and
 * description views during bind.
 */
package com.ca.jalvabex.android.restaurant.search.adapter

import ca.jalvabex.android.restaurant.databinding.RecommendResultLocalLifeDrainageItemLayoutBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

internal class ResultLocalLifeEntryViewHolder(viewBinding: RecommendResultLocalLifeDrainageItemLayoutBinding) :
    FTQuickViewHolderCompat<RecommendResultLocalLifeDrainageItemLayoutBinding>(viewBinding)
