/*
 * Plain, non-Parcelable result joining nullable collocation goods and their title with a non-null
 * list of recommended view-type entries.
 */
package com.ca.jalvabex.customer.app.p_restaurant.evaluate.ch.module

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean

data class EvaluateRecommendAndCollocationGoodsBean(
    val collocationGoodsBean: List<GoodsDetailsBean>?,
    val recommendGoodsBean: List<GoodsListViewTypeBean>,
    val collocationTitle: String?
)
