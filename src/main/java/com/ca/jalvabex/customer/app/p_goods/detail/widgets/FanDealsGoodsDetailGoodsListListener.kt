/*
 * Callback pair for a goods list; each call receives a position together with the list it indexes
 * into.
 */
package com.ca.jalvabex.customer.app.p_goods.detail.widgets

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

interface FanDealsGoodsDetailGoodsListListener {

    fun onClickGood(position: Int, goodsList: List<GoodsDetailsBean>)

    fun onClickAll(position: Int, goodsList: List<GoodsDetailsBean>)
}
