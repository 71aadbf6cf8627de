/*
 * Draws goods items like GoodsProvider but without a ripple, by clearing each item's foreground
 * before the parent binds it.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.view.adapter

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail.view.adapter.OnGoodsViewClickListener
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider.GoodsProvider
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 没有水波效果的ProviderView
 */
class NoRippleGoodsProvider(onGoodsViewClickListener: OnGoodsViewClickListener) :
    GoodsProvider(onGoodsViewClickListener) {

    override fun convert(helper: BaseViewHolder, data: GoodsListViewTypeBean?, position: Int) {
        // This runs on every bind, so recycled rows lose their foreground too. It runs before
        // super, so anything the parent sets afterwards still applies.
        helper.itemView.foreground = null
        super.convert(helper, data, position)
    }
}
