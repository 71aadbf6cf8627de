/*
 * View holder that only wraps IdentityTagsPublicizeItemLayoutBinding for
 * PublicizeItemVHAdapterListener.
 */
package com.ca.jalvabex.android.restaurant.detail.view.adapter

import ca.jalvabex.android.restaurant.databinding.IdentityTagsPublicizeItemLayoutBinding
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class PublicizeItemVH(viewBinding: IdentityTagsPublicizeItemLayoutBinding) :
    FTQuickViewHolderCompat<IdentityTagsPublicizeItemLayoutBinding>(viewBinding)
