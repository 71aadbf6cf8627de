/*
 * Presenter contract bound to LandingFanDealsGoodsIView, with one call for the first page of goods
 * and one for later pages.
 */
package com.ca.jalvabex.customer.app.p_goods.group.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_goods.group.view.LandingFanDealsGoodsIView

interface LandingFanDealsGoodsIPresenter : IPresenter<LandingFanDealsGoodsIView> {
    /**
     * 加载指定urs接口请求分页商品列表数据
     * */
    fun queryGoodsList()

    /**
     * 加载指定urs接口请求分页商品列表数据
     * */
    fun loadMoreGoodList()
}
