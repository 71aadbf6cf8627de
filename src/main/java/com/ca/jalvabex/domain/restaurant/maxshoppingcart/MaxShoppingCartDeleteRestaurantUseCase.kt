/*
 * Exposes removal of one restaurant from the cart as a network use case: a cart id goes straight
 * to the repository, and its response carries a RestaurantShopCartBean.
 */
package com.ca.jalvabex.domain.restaurant.maxshoppingcart

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.repository.IRestaurantApiRepository
import com.ca.jalvabex.model.restaurant.maxshoppingcart.RestaurantShopCartBean

import io.reactivex.Observable

class MaxShoppingCartDeleteRestaurantUseCase(
    owner: LifecycleOwner?,
    private val repository: IRestaurantApiRepository,
) : NetUseCase<String, RestaurantShopCartBean, ExtraData>(owner) {

    /**
     * cartId may be null and is passed on unchanged; no check is made here.
     */
    override fun getObserver(cartId: String?): Observable<BaseResponse2<RestaurantShopCartBean, ExtraData>> {
        return repository.deleteMaxShoppingCartRestaurant(cartId)
    }
}
