/*
 * MVP contract for the English restaurant list activity. The presenter loads categories,
 * recommended goods and the cart count, and each result comes back through the matching view
 * callback.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.restaurants.model.ui.RecommendGoodsModuleBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.CategoryBean
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.CategoryUseCase

/**
 * p_restaurant module use MVP  ,  使用MVP , so sorry not use MVVM
 */

interface EnRestaurantsListActivityContact {
    interface Presenter : IPresenter<View> {
        fun requestCategory()
        /**
         * Both arguments are nullable and go to the presenter as they are.
         */
        fun requestRecommendGoods(
            isShowGoods: Boolean?,
            shippingType: String?
        )

        fun queryShopCartCount()

    }

    interface View : IView {
        fun initRecommendGoods(bean: RecommendGoodsModuleBean?)
        fun initCategory(categoryBean: CategoryBean?)

        fun updateShopCartCount(count: Int)
        /**
         * requestCategory takes no arguments; the view offers this method to build the category
         * request parameters.
         */
        fun createCategoryRequest(): CategoryUseCase.Request
    }
}
