/*
 * Callback the English restaurant list uses to report a tapped recommended goods item with its
 * detail bean.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en.adapter.view

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

interface EnRestaurantsListRecommendGoodsListener {

    /**
     * 点击 某餐厅下推荐的Goods item
     */
    fun onClickRecommendGoods(goodBean: GoodsDetailsBean)
}
