/*
 * Holds one category's goods rows and the load type that produced them. The presenter forwards
 * categoryId, goodsList and the required type to the view.
 */
package com.ca.jalvabex.customer.app.market.classify.usecase

import com.ca.jalvabex.customer.app.market.classify.presenter.GoodsListLoadDataType
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean

open class MarketGoodsResultBean(
    var categoryId: String? = null,
    var categoryName: String? = null,
    var type: GoodsListLoadDataType,
    var goodsList: List<GoodsListViewTypeBean>? = null
)
