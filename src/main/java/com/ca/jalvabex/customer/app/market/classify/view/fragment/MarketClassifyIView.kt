/*
 * Declares, on top of IView, the screen callbacks for a market classify page: binding category
 * data, showing the first goods list, folding the app bar, showing empty and loading states, and
 * updating the just-watched filter data.
 */
package com.ca.jalvabex.customer.app.market.classify.view.fragment

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoriesBean
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem

interface MarketClassifyIView : IView {

    /**
     * 更新CategoryView
     */
    fun updateCategoryView(categoryBean: MarketRestCategoriesBean)

    /**
     * 第一次默认展示商品列表
     *
     * @param categoryBeanList 所有可以展示的数据
     */
    fun showFirstGoodsListFragment(categoryBeanList: List<MarketRestCategoryItem>)

    /**
     * 折叠AppBarLayout
     */
    fun changeToPackUpState()

    /**
     * 空数据展示
     */
    fun showEmptyView()

    /**
     * 显示Loading
     */
    fun showLoadingDialog()

    /**
     * 取消Loading
     */
    fun dismissLoadingDialog()

    /**
     * 更新仅看已点数据
     */
    fun updateIsJustWatchedState()
}
