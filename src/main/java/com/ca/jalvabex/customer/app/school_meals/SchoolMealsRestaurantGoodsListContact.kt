/*
 * Defines the contract for the school meals goods list. The presenter loads goods for a list of
 * delivery schedule categories and opens a goods detail page. The view receives each batch of
 * goods and a signal that loading has finished.
 */
package com.ca.jalvabex.customer.app.school_meals

import android.content.Context

import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsListViewTypeBean
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsDeliveryScheduleInfo
import com.ca.jalvabex.model.restaurant.shool_meals.SchoolMealsRestaurantDetailInfo

interface SchoolMealsRestaurantGoodsListContact {

    interface Presenter : IPresenter<View> {

        fun requestGoodsList(
            cardId: String?,
            shippingType: String?,
            institutionId: String?,
            deliveryScheduleList: List<SchoolMealsDeliveryScheduleInfo>
        )

        fun startGoodsDetailPage(
            context: Context,
            pageModel: SchoolMealsRestaurantDetailInfo?,
            data: GoodsDetailsBean,
            loginCallback: FTLoginResultObserver?
        )
    }

    interface View : IView {

        /**
         * The presenter calls this after the first non-empty or final batch, or after an error, so
         * the view can leave its loading state.
         */
        fun onLoadingGoodsListComplete()

        fun updateGoodsListView(goodsList: List<GoodsListViewTypeBean>?)
    }
}
