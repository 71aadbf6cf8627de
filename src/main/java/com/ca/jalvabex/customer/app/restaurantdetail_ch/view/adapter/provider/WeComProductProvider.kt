/*
 * Renders goods-list entries of view type 9 by passing each bean's weComProductData to a
 * RestaurantWeComProductItemView. Tapping the row opens WecomProductDetailActivity with the same
 * data. When weComProductData is null, the row is left unbound and a tap only runs the base click
 * handling.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.adapter.provider

import android.view.View

import com.ca.jalvabex.android.restaurant.detail.view.activity.WecomProductDetailActivity
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets.RestaurantWeComProductItemView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider

class WeComProductProvider : BaseItemProvider<GoodsListViewTypeBean, BaseViewHolder>() {
    /**
     * Entries whose item type is 9 are routed to this provider.
     */
    override fun viewType(): Int = 9

    override fun layout(): Int = R.layout.restaurant_ch_wecom_product_item_layout

    override fun convert(helper: BaseViewHolder, data: GoodsListViewTypeBean, position: Int) {
        // If the inflated root is not a RestaurantWeComProductItemView, the safe cast gives null
        // and nothing is bound.
        data.weComProductData?.run {
            (helper.itemView as? RestaurantWeComProductItemView)?.updateViewWithData(this)
        }
    }

    override fun onClick(helper: BaseViewHolder, data: GoodsListViewTypeBean?, position: Int) {
        // The base click handling runs before the detail activity is started.
        super.onClick(helper, data, position)
        data?.weComProductData?.run {
            WecomProductDetailActivity.startActivity(context = helper.itemView.context,
                                                     data = this)
        }
    }

    /**
     * The inflated view is wrapped in a plain BaseViewHolder with no extra setup.
     */
    override fun createViewHolder(view: View): BaseViewHolder {

        return BaseViewHolder(view)
    }
}
