/*
 * Builds the observable for the restaurant detail discount query on top of LoadingNetUseCase,
 * which here requires a non-null lifecycle owner. getObserver creates the API service from the
 * shared FTRetrofitClientV3 client and passes the whole request plus its rTraceId as a separate
 * argument.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantDetailDiscountBean
import io.reactivex.Observable

/**
 * @param [request 请求参数]
 * @return [ChRestaurantDetailDiscountBean]
 */
class ChRestaurantDetailDiscountUseCase(lifecycleOwner: LifecycleOwner) :
    LoadingNetUseCase<ChRestaurantDetailDiscountRequest, ChRestaurantDetailDiscountBean, ExtraData>(
        lifecycleOwner
    ) {

    /**
     * rTraceId may be null, since every request field defaults to null; it is passed through
     * unchanged.
     */
    override fun getObserver(request: ChRestaurantDetailDiscountRequest): Observable<BaseResponse2<ChRestaurantDetailDiscountBean, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java)
            .queryRestaurantDetailDiscount(request, request.rTraceId)
    }

}
