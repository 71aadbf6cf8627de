/*
 * Fetches one page of in-store reviews for a restaurant as a LoadingNetUseCase bound to an
 * optional lifecycle owner.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.customer.app.restaurantdetail_ch.module.ChRestaurantInStoreReviewModel
import io.reactivex.Observable

class ChRestaurantInStoreReviewListUseCase(owner: LifecycleOwner?) :
    LoadingNetUseCase<ChRestaurantInStoreReviewListRequest, ChRestaurantInStoreReviewModel, ExtraData>(
        owner
    ) {
    override fun getObserver(request: ChRestaurantInStoreReviewListRequest?): Observable<BaseResponse2<ChRestaurantInStoreReviewModel, ExtraData>> {
        // Builds a ChRestaurantApiService proxy from the shared V3 Retrofit client on each call
        // and passes the request on unchanged, even when it is null.
        return FTRetrofitClientV3.serviceAdapterFactory.create(FTRetrofitClientV3.retrofitClient, ChRestaurantApiService::class.java).queryRestaurantInStoreReviewList(request)
    }

}
