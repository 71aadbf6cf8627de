/*
 * Callback contract that a best-sellers list uses to report add-to-cart taps with a position and
 * screen location, attribute picks, item taps, and requests for more items by style type.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.view.View
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

interface OnMarketRestHomeBestSellersListener {

    fun onAddGoods(view: View, data: GoodsDetailsBean,position: Int,location: IntArray)

    fun onGoodsAttributesClicked(data: GoodsDetailsBean,location: IntArray)

    fun onGoodsClicked(data: GoodsDetailsBean)

    fun onMoreLoad(styleType: String)
}
