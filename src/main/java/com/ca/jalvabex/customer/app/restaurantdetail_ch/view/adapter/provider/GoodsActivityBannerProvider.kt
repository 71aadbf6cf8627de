/*
 * Shows a carousel of activity banners as a single list row of view type 12. createViewHolder
 * installs, once per holder, an adapter that loads each item's photo, with a banner placeholder
 * for both loading and error. On each bind, convert sets a click delegate and the item list. The
 * delegate hands a tapped item to the listener set through setBannerItemClickListener, choosing
 * the callback by the item's type.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider

import ca.jalvabex.android.widgets.image.loadThumbnail
import android.view.View

import ca.jalvabex.android.widgets.bgabanner.BGABanner
import ca.jalvabex.android.widgets.image.GlideImageViewCompat

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.model.restaurant.detail.RestaurantBannerActivityItemModel
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 商品活动广告
 */
class GoodsActivityBannerProvider : BaseItemProvider<GoodsListViewTypeBean, BaseViewHolder>() {
    /**
     * Read when a banner item is tapped, not when the delegate is created, so setting it after
     * binding still takes effect; null means taps do nothing.
     */
    private var mBannerItemClickListener: OnGoodsViewClickListener? = null

    fun setBannerItemClickListener(bannerItemClickListener: OnGoodsViewClickListener?) {
        mBannerItemClickListener = bannerItemClickListener
    }

    override fun viewType(): Int = 12

    override fun layout(): Int = R.layout.restaurant_goods_list_banner_provider_layout

    override fun createViewHolder(itemView: View): BaseViewHolder {
        val helper = BaseViewHolder(itemView)
        // Done here rather than in convert, so each holder's banner gets its adapter only once;
        // the view lookup result is null-checked.
        helper.getView<BGABanner>(R.id.iv_banner)?.setAdapter(object :
            BGABanner.Adapter<GlideImageViewCompat, RestaurantBannerActivityItemModel> {
            override fun fillBannerItem(
                banner: BGABanner?,
                itemView: GlideImageViewCompat?,
                model: RestaurantBannerActivityItemModel?,
                position: Int
            ) {
                //广告图
                itemView?.loadThumbnail(
                    model?.photo,
                    loadingDrawableId = R.drawable.common_icon_banner_place_big,
                    errorDrawableId = R.drawable.common_icon_banner_place_big
                )
            }

        })
        return helper
    }

    override fun convert(helper: BaseViewHolder?, data: GoodsListViewTypeBean?, position: Int) {
        helper?.let {
            val bgaBanner = it.getView<BGABanner>(R.id.iv_banner)
            if (bgaBanner != null) {
                bgaBanner.setDelegate(object :
                    BGABanner.Delegate<GlideImageViewCompat, RestaurantBannerActivityItemModel> {
                    override fun onBannerItemClick(
                        banner: BGABanner?,
                        itemView: GlideImageViewCompat?,
                        data: RestaurantBannerActivityItemModel?,
                        position: Int
                    ) {
                        // Types are checked in order (link, then single goods, then activity) and
                        // the first match wins; a null item, or one of none of these types, is
                        // ignored.
                        if (data != null) {
                            if (data.isLinkType()) {
                                mBannerItemClickListener?.onGoodsActivityLinkBannerClick(
                                    itemView, data
                                )
                            } else if (data.isGoodsType()) {
                                mBannerItemClickListener?.onSingleGoodsActivityBannerClick(
                                    itemView, data
                                )
                            } else if (data.isActivityType()) {
                                mBannerItemClickListener?.onGoodsActivityDetailBannerClick(
                                    itemView, data
                                )
                            }
                        }
                    }
                })
                // The banner always receives a list, which is empty when the row or its banner
                // activity data is null.
                bgaBanner.setData(
                    R.layout.restaurant_goods_activity_banner_item,
                    data?.restaurantBannerActivityData?.list ?: emptyList<Any>(),
                    null
                )
            }
        }
    }
}
