/*
 * Declares what a market goods-list screen offers its presenter: showing and hiding a loading
 * dialog, binding a category's goods for a given load type, and returning the sub-category list,
 * which may be null.
 */
package com.ca.jalvabex.customer.app.market.classify.view.fragment

import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.market.classify.presenter.GoodsListLoadDataType
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem

interface MarketGoodsListIView: IView {
    fun showLoadingDialog()

    fun dismissLoadingDialog()

    fun updateGoodsListView(
        categoryId: String?,
        goodsList: List<GoodsListViewTypeBean>,
        type: GoodsListLoadDataType
    )
    fun getSubMarketRestCategoryList(): List<SubMarketRestCategoryItem>?
}
