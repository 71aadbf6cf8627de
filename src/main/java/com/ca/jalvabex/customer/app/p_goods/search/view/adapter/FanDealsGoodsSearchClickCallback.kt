/*
 * Lets the host react to taps, with goods clicks carrying the auto-buy flag and row type, and
 * seckill clicks carrying the product bean.
 */
package com.ca.jalvabex.customer.app.p_goods.search.view.adapter

import com.ca.jalvabex.customer.app.p_goods.group.model.ProductListBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

interface FanDealsGoodsSearchClickCallback {
    /**
     * isAutoBuy is true for the inner right-view click and false for a whole-row click.
     */
    fun onGoodsItemClicked(
        goodsDetail: GoodsDetailsBean?,
        isAutoBuy: Boolean,
        goodType: Int,
    )

    fun onSeckillItemClicked(data: ProductListBean?)
}
