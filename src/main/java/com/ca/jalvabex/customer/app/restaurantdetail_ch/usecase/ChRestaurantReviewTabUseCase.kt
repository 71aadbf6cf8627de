/*
 * Asks the server for a restaurant's review tab data through ChRestaurantApiService, using a plain
 * NetUseCase rather than the LoadingNetUseCase used for the in-store review list.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.RestaurantReviewTableBean
import io.reactivex.Observable

/**
 * Description:enter into the restaurant detail to get review tab or not
 *
 */
class ChRestaurantReviewTabUseCase(owner: LifecycleOwner?) :
    NetUseCase<ChRestaurantReviewTabRequest, RestaurantReviewTableBean, ExtraData>(
        owner
    ) {

    override fun getObserver(request: ChRestaurantReviewTabRequest?):
            Observable<BaseResponse2<RestaurantReviewTableBean, ExtraData>> {
        // A new service proxy is created from the shared V3 client each time, and the nullable
        // request is forwarded as is.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java)
            .queryRestaurantReviewTab(request)
    }
}
