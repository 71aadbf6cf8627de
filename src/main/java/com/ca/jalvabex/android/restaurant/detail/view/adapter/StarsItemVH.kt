/*
 * Holds the star-level row's view binding so StarsItemVHAdapterListener can reach vStarLevelView
 * when binding.
 */
package com.ca.jalvabex.android.restaurant.detail.view.adapter

import ca.jalvabex.android.restaurant.databinding.IdentityTagsStarsItemLayoutBinding

import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class StarsItemVH(viewBinding: IdentityTagsStarsItemLayoutBinding) :
    FTQuickViewHolderCompat<IdentityTagsStarsItemLayoutBinding>(viewBinding)
