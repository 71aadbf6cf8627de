/*
 * Removes favourites and then fetches the list again in one chain, so the caller receives the
 * refreshed list as the result of the cancel. The reload runs only when the cancel call returns
 * the success code. Any other code ends the chain with a response that copies just that code and
 * message.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.en.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.model.RestaurantFavouriteListBean
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase.CancelRestaurantFavouriteListRequest
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase.RestaurantFavouriteListRequest
import io.reactivex.Observable

class CancelRestaurantFavouriteListUseCase(
    owner: LifecycleOwner?,
    val repository: RestaurantCommonApiRepository
) :
    LoadingNetUseCase<CancelRestaurantFavouriteListRequest, RestaurantFavouriteListBean, ExtraData>(
        owner
    ) {

    override fun getObserver(request: CancelRestaurantFavouriteListRequest?): Observable<BaseResponse2<RestaurantFavouriteListBean, ExtraData>> {
        // flatMap starts the reload only after the cancel response arrives, and the reload's
        // result replaces the cancel response downstream.
        return repository.cancelFavouriteMiniRestaurantList(request).flatMap {
            if (it.code == ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode) {
                // Reload the favourite list after a successful cancel
                repository.queryFavouriteRestaurantList(
                    RestaurantFavouriteListRequest(
                        request?.page,
                        null
                    )
                ).map { response ->
                    response.data?.uiList = response.data?.modules?.filterNotNull()
                        ?.map { module -> module.createRestaurantFavouriteUIModuleBean() }
                        ?.toList()
                    response
                }

            } else {
                // This response carries no data, so uiList stays unset and observers see only the
                // cancel's code and message.
                Observable.just(BaseResponse2<RestaurantFavouriteListBean, ExtraData>().apply {
                    this.code = it.code
                    this.message = it.message
                })
            }
        }

    }
}
