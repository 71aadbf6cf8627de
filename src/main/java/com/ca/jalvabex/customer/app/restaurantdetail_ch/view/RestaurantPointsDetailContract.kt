/*
 * Defines the contract for the restaurant points detail screen. The view extends the mini-cart
 * view so it can show either the loaded redeem goods or an error layout. The presenter adds a
 * single points query.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.restaurantdetail.RestaurantMiniCartContact
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantPointsDetailRedeemGoodsBean

interface RestaurantPointsDetailContract {
    interface View : IView, RestaurantMiniCartContact.View {
        fun showErrorLayout()
        fun showDetailContent(detailInfo: RestaurantPointsDetailRedeemGoodsBean)
    }

    interface Presenter : RestaurantMiniCartContact.Presenter {
        fun queryRestaurantPointsDetail(restaurantId: String?, shippingType: String?, cartId: String?)
    }
}
