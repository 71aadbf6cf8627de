/*
 * Receives the adapter position and bean of a tapped row from FanDealsGoodsListAdapter.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.view.adapter

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

interface FanDealsGoodsListClickCallback {
    fun onGoodsItemClicked(position: Int, goodsDetail: GoodsDetailsBean)
}
