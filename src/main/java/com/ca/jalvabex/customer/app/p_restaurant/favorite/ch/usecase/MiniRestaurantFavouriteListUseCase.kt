/*
 * Fetches the favourite list and fills uiList by converting each non-null block with
 * createRestaurantFavouriteUIModuleBean. The response is otherwise passed on as it came back.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantFavouriteListBean

import io.reactivex.Observable

class MiniRestaurantFavouriteListUseCase(
    owner: LifecycleOwner,
    val repository: RestaurantCommonApiRepository
) : LoadingNetUseCase<RestaurantFavouriteListRequest, MiniRestaurantFavouriteListBean, ExtraData>(owner) {

    override fun getObserver(request: RestaurantFavouriteListRequest?): Observable<BaseResponse2<MiniRestaurantFavouriteListBean, ExtraData>> {
        return repository.queryMiniFavouriteRestaurantList(request).map {
            (it.data as? MiniRestaurantFavouriteListBean)?.uiList = (it.data as? MiniRestaurantFavouriteListBean)?.blocks?.filterNotNull()?.map {
                it.createRestaurantFavouriteUIModuleBean()
            }
            it
        }
    }

}
