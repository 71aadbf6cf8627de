/*
 * Click callbacks for the goods list: a goods tap, with an auto-buy flag, or the empty-view reset.
 */
package com.ca.jalvabex.customer.app.p_goods.group.adapter

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

interface LandingFanDealsGoodsListClickCallback {

    fun onGoodsItemClicked(goodsDetail: GoodsDetailsBean?, isAutoBuy: Boolean)
    fun onEmptyViewResetClicked()
}
