/*
 * View holder that only wraps IdentityTagsPreCapitaAndCategoryItemLayoutBinding, so the multi-item
 * adapter listener can reach its views.
 */
package com.ca.jalvabex.android.restaurant.detail.view.adapter

import ca.jalvabex.android.restaurant.databinding.IdentityTagsPreCapitaAndCategoryItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class PreCapitaAndCategoryItemVH(viewBinding: IdentityTagsPreCapitaAndCategoryItemLayoutBinding) :
    FTQuickViewHolderCompat<IdentityTagsPreCapitaAndCategoryItemLayoutBinding>(viewBinding)
