/*
 * Fetches one page of favourite restaurants and fills the response's uiList from its modules
 * before the response reaches the caller.
 */
package com.ca.jalvabex.customer.app.p_restaurant.favorite.en.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.model.RestaurantFavouriteListBean
import com.ca.jalvabex.customer.app.p_restaurant.favorite.ch.usecase.RestaurantFavouriteListRequest
import io.reactivex.Observable

class RestaurantFavouriteListUseCase(
    owner: LifecycleOwner?,
    val repository: RestaurantCommonApiRepository
) : LoadingNetUseCase<RestaurantFavouriteListRequest, RestaurantFavouriteListBean, ExtraData>(
    owner
) {

    override fun getObserver(request: RestaurantFavouriteListRequest?): Observable<BaseResponse2<RestaurantFavouriteListBean, ExtraData>> {

        return repository.queryFavouriteRestaurantList(request)
            .map {
                // Null entries in modules are dropped. If modules is null, uiList is set to null
                // rather than an empty list, and if data is null nothing is assigned. The same
                // response object is changed in place and returned.
                it.data?.uiList = it.data?.modules?.filterNotNull()
                    ?.map { module -> module.createRestaurantFavouriteUIModuleBean() }
                    ?.toList()
                it
            }
    }
}
