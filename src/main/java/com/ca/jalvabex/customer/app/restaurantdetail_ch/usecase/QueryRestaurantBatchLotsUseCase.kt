/*
 * Queries a restaurant's batch lots as a LoadingNetUseCase that needs a non-null lifecycle owner.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantBatchResultBean
import io.reactivex.Observable

class QueryRestaurantBatchLotsUseCase(lifecycleOwner: LifecycleOwner) :
    LoadingNetUseCase<QueryBatchLotsRequest, RestaurantBatchResultBean, ExtraData>(
        lifecycleOwner
    ) {
    /**
     * Uses FTRetrofitClientV3.getService instead of the adapter factory and sends only the
     * restaurant id, so a null request yields a null id rather than an exception.
     */
    override fun getObserver(request: QueryBatchLotsRequest?): Observable<BaseResponse2<RestaurantBatchResultBean, ExtraData>> =
        FTRetrofitClientV3.getService(ChRestaurantApiService::class.java)
            .queryRestaurantBatchLots(request?.restaurantId)
}
