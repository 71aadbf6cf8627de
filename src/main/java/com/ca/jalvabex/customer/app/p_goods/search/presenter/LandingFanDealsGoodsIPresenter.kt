/*
 * Declares a presenter contract for a goods view: a first goods query and a load-more call, both
 * taking no arguments.
 */
package com.ca.jalvabex.customer.app.p_goods.search.presenter

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.customer.app.p_goods.group.view.LandingFanDealsGoodsIView

interface LandingFanDealsGoodsIPresenter : IPresenter<LandingFanDealsGoodsIView> {
    fun queryGoodsList()
    fun loadMoreGoodList()
}
