/*
 * Extends the goods list presenter contract with a category request that takes a goods list page
 * model.
 */
package com.ca.jalvabex.customer.app.market.classify.presenter

import com.ca.jalvabex.customer.app.market.classify.module.MarketGoodsListPageModel

interface MarketGoodsListChIPresenter : MarketGoodsListIPresenter {

    fun requestMarketCategoryList(pageModel: MarketGoodsListPageModel?)
}
