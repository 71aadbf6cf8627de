/*
 * Supplies one item type to a BaseMultiItemAdapter of IdentityTagsInfo. onCreate inflates the tag
 * layout into a PreCapitaAndCategoryItemVH, and onBind copies the item's preCapitaAndCategoryTag
 * into the holder's single text view. Nothing is kept between calls.
 */
package com.ca.jalvabex.android.restaurant.detail.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ca.jalvabex.android.restaurant.databinding.IdentityTagsPreCapitaAndCategoryItemLayoutBinding
import com.ca.jalvabex.android.restaurant.detail.view.widgets.IdentityTagsInfo
import com.chad.library.adapter4.BaseMultiItemAdapter

class PreCapitaAndCategoryItemVHAdapterListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<IdentityTagsInfo, PreCapitaAndCategoryItemVH> {
    override fun onBind(
        holder: PreCapitaAndCategoryItemVH,
        position: Int,
        item: IdentityTagsInfo?
    ) {
        // A null item sets the text to null, which clears whatever a recycled holder showed
        // before.
        holder.viewBinding.tvBusinessInfo.text = item?.preCapitaAndCategoryTag
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): PreCapitaAndCategoryItemVH {
        // attachToParent is false because the RecyclerView attaches the view itself; the parent is
        // still passed so the layout params resolve.
        val binding = IdentityTagsPreCapitaAndCategoryItemLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return PreCapitaAndCategoryItemVH(binding)
    }

}
