/*
 * Fetches a restaurant card id as a String through a LoadingNetUseCase, with both cancel-related
 * base hooks forced to false.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import io.reactivex.Observable

class QueryRestaurantCartIdUseCase(owner: LifecycleOwner?) :
    LoadingNetUseCase<ChRestaurantCardIdRequest, String, ExtraData>(
        owner
    ) {
    /**
     * Both overrides return false on every call, so the base class's touch-outside and cancel
     * checks treat this query as not cancelable.
     */
    override fun isCanCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun isCanCancel(): Boolean {
        return false
    }

    /**
     * Unlike the review use cases, this method takes a non-null request.
     */
    override fun getObserver(request: ChRestaurantCardIdRequest): Observable<BaseResponse2<String, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java)
            .queryRestaurantCardId(request)
    }
}
