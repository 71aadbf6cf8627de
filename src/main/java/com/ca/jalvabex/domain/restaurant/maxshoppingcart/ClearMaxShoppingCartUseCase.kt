/*
 * Exposes the repository's clear-cart call as a network use case that takes no request and returns
 * no data, bound to an optional lifecycle owner.
 */
package com.ca.jalvabex.domain.restaurant.maxshoppingcart

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.repository.IRestaurantApiRepository

import io.reactivex.Observable

class ClearMaxShoppingCartUseCase(
    owner: LifecycleOwner?,
    private val repository: IRestaurantApiRepository,
) : NetUseCase<Void, Void, ExtraData>(owner) {

    /**
     * The request is never read, because the repository call takes no argument.
     */
    override fun getObserver(request: Void?): Observable<BaseResponse2<Void, ExtraData>> {
        return repository.clearMaxShoppingCart()
    }
}
