/*
 * Retrofit endpoints that post a SimilarMerchantRequest to fetch similar restaurants. Each returns
 * an RxJava Observable wrapping BaseResponse2 with ExtraData, but they carry a different bean
 * type.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.common.usecase

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.model.ChSimilarMerchantBean
import com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.model.EnSimilarMerchantBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface SimilarMerchantApiService {

    @POST("/api/search/restaurants/similarity")
    fun queryChSimilarMerchantList(@Body request: SimilarMerchantRequest): Observable<BaseResponse2<ChSimilarMerchantBean, ExtraData>>

    /**
     * This takes the same request body as the call above; it differs only in its path and in
     * returning the English bean.
     */
    @POST("/api/search/restaurants/similarity/en")
    fun queryEnSimilarMerchantList(@Body request: SimilarMerchantRequest): Observable<BaseResponse2<EnSimilarMerchantBean, ExtraData>>
}
