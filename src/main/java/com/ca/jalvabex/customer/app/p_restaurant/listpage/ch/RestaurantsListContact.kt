/*
 * MVP contract for the restaurant list screen. The presenter asks for categories, recommended
 * goods and the cart count. The view supplies the activity, link, source, shipping type and
 * category request, and takes each result back through initCategory, initRecommendGoods and
 * updateShopCartCount.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.ch

import android.app.Activity

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendGoodsModuleBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.CategoryBean
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.CategoryUseCase

interface RestaurantsListContact {
    /**
     * Generic, so a presenter can bind to any subtype of View.
     */
    interface Presenter<V: View>: IPresenter<V> {
        fun requestCategory()
        fun requestRecommendGoods()
        fun queryShopCartCount()
    }

    interface View: IView {
        fun getActivity(): Activity
        fun getLink(): String?
        fun getSource(): String?
        fun initCategory(categoryBean: CategoryBean?)
        fun initRecommendGoods(recommendGoodsModuleBean: RecommendGoodsModuleBean)
        fun updateShopCartCount(totalCount: Int)
        fun getShippingType(): Int
        fun isShowGoods():Boolean
        fun createCategoryRequest(): CategoryUseCase.Request
    }
}
