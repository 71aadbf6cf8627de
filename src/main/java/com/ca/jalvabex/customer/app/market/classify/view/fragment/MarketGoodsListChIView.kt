/*
 * Adds screen-level callbacks to the goods-list view contract: folding the app bar, showing the
 * empty state, binding category data and updating the just-watched filter.
 */
package com.ca.jalvabex.customer.app.market.classify.view.fragment

import com.ca.jalvabex.model.restaurant.market.MarketRestCategoriesBean

interface MarketGoodsListChIView : MarketGoodsListIView {
    /**
     * 折叠AppBarLayout
     */
    fun changeToPackUpState()

    /**
     * 空数据展示
     */
    fun showEmptyView()

    /**
     * 更新CategoryView
     */
    fun updateCategoryView(categoryBean: MarketRestCategoriesBean)

    /**
     * 更新仅看已点数据
     */
    fun updateIsJustWatchedState()
}
