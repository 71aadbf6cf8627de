/*
 * Holds one landing-page result: a session id, a paging flag, goods, titles, a sort string and a
 * mutable list of goods view-type entries.
 */
package com.ca.jalvabex.customer.app.market.home.model

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean

data class MarketRestLandingBean(
    val sessionId: String?,
    val hasNext: Boolean?,
    val list: MutableList<GoodsDetailsBean>?,
    val title: String?,
    val subTitle: String?,
    var goodsTypeList: MutableList<GoodsListViewTypeBean>?,
    val sorts: String?
)
