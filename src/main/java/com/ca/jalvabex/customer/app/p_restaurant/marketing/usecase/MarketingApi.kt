/*
 * Retrofit declaration of the share-info endpoint. {path} takes a MarketingRequestPath value, and
 * the request is posted as the body, typed Any? so that every request class fits.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MarketingApi {

    @POST("/api/smart/marketing/app/public/share/{path}")
    fun getShareInfo(
            @Path("path") path: String,
            @Body request: Any?
    ): Observable<BaseResponse2<RestaurantShareEntity, ExtraData>>
}
