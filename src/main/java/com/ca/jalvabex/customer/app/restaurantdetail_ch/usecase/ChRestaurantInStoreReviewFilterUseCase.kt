/*
 * Fetches the in-store review filter options for a restaurant. getObserver builds the service from
 * the shared FTRetrofitClientV3 client and sends only restaurantId, read with a safe call so a
 * null request sends a null id; nothing else on the request is passed to the service.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantInStoreReviewFilterBean
import io.reactivex.Observable

class ChRestaurantInStoreReviewFilterUseCase(owner: LifecycleOwner?) :
    NetUseCase<ChRestaurantInStoreReviewFilterRequest, ChRestaurantInStoreReviewFilterBean, ExtraData>(
        owner
    ) {

    override fun getObserver(request: ChRestaurantInStoreReviewFilterRequest?): Observable<BaseResponse2<ChRestaurantInStoreReviewFilterBean, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java)
            .queryRestaurantInStoreReviewFilter(restaurantId = request?.restaurantId)
    }
}
