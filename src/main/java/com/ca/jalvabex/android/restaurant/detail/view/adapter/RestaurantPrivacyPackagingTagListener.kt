/*
 * Creates and binds the privacy-packaging row of the identity tags list. onCreate inflates the row
 * layout and wraps it in a PrivacyPackagingVH. onBind then writes a single line of text into that
 * holder's title view each time an item of this type is shown.
 */
package com.ca.jalvabex.android.restaurant.detail.view.adapter

import android.content.Context
import android.view.ViewGroup

import ca.jalvabex.android.restaurant.databinding.RestaurantDetailIdentityTagsPrivacyPackagingLayoutBinding
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ui.iconfont.IconFonts
import ca.jalvabex.common.ui.iconfont.build

import com.ca.jalvabex.android.restaurant.detail.view.widgets.IdentityTagsInfo
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

class RestaurantPrivacyPackagingTagListener :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<IdentityTagsInfo, RestaurantPrivacyPackagingTagListener.PrivacyPackagingVH> {
    override fun onBind(holder: PrivacyPackagingVH, position: Int, item: IdentityTagsInfo?) {
        // The text is the privacy-packaging icon glyph (10 sp, #13C2C2), a space, then the item's
        // title. A null item or title gives the icon followed by a trailing space.
        holder.viewBinding.tvTitle.text = StringBuilder().append(
            IconFonts.PRIVACY_PACKAGING.build(sp = 10, color = "#13C2C2")
        )
            .append(" ${item?.privacyPackaging?.title.orEmpty()}").toString()
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): PrivacyPackagingVH {
        // Passing false keeps the inflated row from being attached to parent here; parent only
        // supplies layout params.
        val viewBinding = RestaurantDetailIdentityTagsPrivacyPackagingLayoutBinding.inflate(
            context.inflater,
            parent, false
        )
        return PrivacyPackagingVH(viewBinding)
    }

    class PrivacyPackagingVH(
        viewBinding: RestaurantDetailIdentityTagsPrivacyPackagingLayoutBinding,
    ) :
        FTQuickViewHolderCompat<RestaurantDetailIdentityTagsPrivacyPackagingLayoutBinding>(
            viewBinding
        )

}
