/*
 * Binds a category title row for items of view type 1 by handing the item's titleData to the
 * sticky header view in the inflated layout; no click handling or other fields are involved.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider

import android.view.View

import com.ca.jalvabex.android.restaurant.detail.view.widgets.RestaurantGoodsTitleStickyHeaderView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * 标题Provider
 */
class CategoryTitleProvider : BaseItemProvider<GoodsListViewTypeBean, BaseViewHolder>() {
    override fun viewType(): Int {
        return 1
    }

    override fun layout(): Int {
        return R.layout.restaurant_ch_category_title_layout
    }

    override fun convert(helper: BaseViewHolder, data: GoodsListViewTypeBean, position: Int) {
        // The header view is looked up and refreshed on every bind, so it reflects whichever item
        // the recycled holder currently shows.
        helper.getView<RestaurantGoodsTitleStickyHeaderView>(R.id.title_sticky_header_view)
            .updateViewWithData(data.titleData)
    }

    override fun createViewHolder(view: View) = BaseViewHolder(view)
}
