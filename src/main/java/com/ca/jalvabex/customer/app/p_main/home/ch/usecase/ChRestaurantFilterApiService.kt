/*
 * Declares the Retrofit endpoint that posts a restaurant filter request and returns the raw filter
 * bean wrapped in BaseResponse2.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface ChRestaurantFilterApiService {

    /**
     * The request object is serialized as the JSON body, and the Observable emits the server
     * response unchanged.
     */
    @POST("/api/search/restaurants/openScreening")
    fun queryRestaurantFilter(@Body request: ChRestaurantFilterRequest): Observable<BaseResponse2<ChRestaurantFilterBean,ExtraData>>
}
