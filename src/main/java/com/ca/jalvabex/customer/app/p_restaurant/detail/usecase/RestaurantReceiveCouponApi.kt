/*
 * Retrofit interface for claiming a coupon. receiveCoupon sends a GET to the path held in
 * RECEIVE_COUPON, with restaurantId, cardId, cardShipping and shippingType as query parameters. It
 * returns an observable of BaseResponse2 with ReceiveCouponBean and ExtraData.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.detail.model.ReceiveCouponBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface RestaurantReceiveCouponApi {
    companion object {
        private const val RECEIVE_COUPON = "/api/search/coupons/get/v2"
    }

    /**
     * Retrofit leaves out any query parameter whose value is null, so null arguments are simply
     * absent from the URL.
     */
    @GET(RECEIVE_COUPON)
    fun receiveCoupon(
        @Query("restaurantId") restaurantId: String?,
        @Query("cardId") cardId: String?,
        @Query("cardShipping") cardShipping: Int?,
        @Query("shippingType") shippingType: Int?
    ): Observable<BaseResponse2<ReceiveCouponBean, ExtraData>>
}
