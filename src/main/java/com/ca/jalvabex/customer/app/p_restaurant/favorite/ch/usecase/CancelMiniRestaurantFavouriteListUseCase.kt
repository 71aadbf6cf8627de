/*
 * Removes favourites and then fetches the list again within one Observable chain. When the cancel
 * response code equals the Java success code, the list is queried with the request's page and no
 * session id, and its blocks are converted into uiList. Otherwise a new response carrying only the
 * cancel's code and message is emitted and no query runs.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantFavouriteListBean

import io.reactivex.Observable

class CancelMiniRestaurantFavouriteListUseCase(
    owner: LifecycleOwner,
    val repository: RestaurantCommonApiRepository
) : LoadingNetUseCase<CancelRestaurantFavouriteListRequest, MiniRestaurantFavouriteListBean, ExtraData>(owner) {

    override fun getObserver(request: CancelRestaurantFavouriteListRequest?): Observable<BaseResponse2<MiniRestaurantFavouriteListBean, ExtraData>> {
        return repository.cancelFavouriteMiniRestaurantList(request).flatMap {
            // For example, a cancel that returns any other code skips the list query entirely, and
            // the caller sees that failing code.
            if (it.code == ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode) {
                return@flatMap repository.queryMiniFavouriteRestaurantList(RestaurantFavouriteListRequest(request?.page, null)).map {
                    (it.data as? MiniRestaurantFavouriteListBean)?.uiList = (it.data as? MiniRestaurantFavouriteListBean)?.blocks?.filterNotNull()?.map {
                        it.createRestaurantFavouriteUIModuleBean()
                    }
                    it
                }
            } else {
                return@flatMap Observable.just(BaseResponse2<MiniRestaurantFavouriteListBean, ExtraData>().apply {
                    code = it.code
                    message = it.message
                })
            }
        }
    }

}
