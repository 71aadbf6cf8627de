/*
 * Binds a category's empty-state message: items of view type 5 come to this provider, which
 * inflates its layout and puts the item's categoryEmptyInfoData into the category_empty_info text
 * view.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider

import android.view.View

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class CategoryEmptyChProvider : BaseItemProvider<GoodsListViewTypeBean, BaseViewHolder>() {


    override fun viewType(): Int {
        return 5
    }

    override fun layout(): Int {
        return R.layout.restaurant_ch_category_empty_ch_layout
    }

    override fun convert(helper: BaseViewHolder, data: GoodsListViewTypeBean, position: Int) {
        helper.setText(R.id.category_empty_info, data.categoryEmptyInfoData)
    }

    override fun createViewHolder(view: View) = BaseViewHolder(view)
}
