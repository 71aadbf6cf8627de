/*
 * Supplies the full-width banner row for a restaurant's promotions to a BaseMultiItemAdapter.
 * onCreate inflates the banner binding into a view holder, and onBind loads the banner image into
 * that holder.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider

import android.content.Context
import android.view.ViewGroup

import ca.jalvabex.common.R
import ca.jalvabex.common.ktx.getInflater

import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.GoodsMultiTypeData
import com.ca.jalvabex.customer.databinding.RestaurantGoodsActivityBannerLayoutBinding
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.jalvabex.ca.dapter.holder.FTQuickViewHolderCompat

/**
 * @Description: 商铺活动的banner
 */
class RestaurantGoodsActivityBannerProvider :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<GoodsMultiTypeData, FTQuickViewHolderCompat<RestaurantGoodsActivityBannerLayoutBinding>> {
    override fun onBind(
        holder: FTQuickViewHolderCompat<RestaurantGoodsActivityBannerLayoutBinding>,
        position: Int,
        item: GoodsMultiTypeData?
    ) {
        with(holder.viewBinding) {
            // Items that are not BannerData pass a null url to loadThumbnail, and the same banner
            // placeholder is used for both loading and error.
            ivBanner.loadThumbnail(
                (item as? GoodsMultiTypeData.BannerData)?.url,
                error = R.drawable.common_icon_banner_place_big,
                placeHolder = R.drawable.common_icon_banner_place_big,
            )
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): FTQuickViewHolderCompat<RestaurantGoodsActivityBannerLayoutBinding> {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        return FTQuickViewHolderCompat(
            RestaurantGoodsActivityBannerLayoutBinding.inflate(
                context.getInflater(),
                parent,
                false
            )
        )
    }

    override fun isFullSpanItem(itemType: Int): Boolean {
        // Every item type handled here spans all columns when the list uses a grid layout.
        return true
    }

}
