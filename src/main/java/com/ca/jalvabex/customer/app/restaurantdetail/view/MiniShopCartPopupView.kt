/*
 * Contract the mini cart popup implements for its presenter: it supplies a context, ids and a
 * ready cart query request, and receives cart and consolidation goods updates.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.content.Context

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryMiniShopCartUseCase

interface MiniShopCartPopupView : IView {

    fun getPageContext(): Context?
    fun getInstitutionId(): String?
    fun onUpdateMiniShopCart(data:MiniShopCartBean?)
    fun updateConsolidationGoodsListView(data: List<GoodsDetailsBean>?)
    fun getRestId():String
    /**
     * Returns the same request type that MiniShopCartPresenter.queryMiniShopCart takes.
     */
    fun createQueryMiniShopCartRequest():QueryMiniShopCartUseCase.RestaurantShopCartRequest

}
