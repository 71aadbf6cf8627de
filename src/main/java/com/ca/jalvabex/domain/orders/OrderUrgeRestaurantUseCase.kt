/*
 * Sends an urge-restaurant call that yields OrderUrgeRestaurantModel. The owner goes to
 * LoadingNetUseCase, and getObserver supplies the observable.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.model.order.detail.OrderUrgeRestaurantModel

import io.reactivex.Observable

class OrderUrgeRestaurantUseCase(owner: LifecycleOwner, private val repository: OrderApiRepository) :
    LoadingNetUseCase<String, OrderUrgeRestaurantModel, ExtraData>(owner) {

    /**
     * The nullable request string reaches the repository unchanged, with no validation or fallback
     * value.
     */
    override fun getObserver(request: String?): Observable<BaseResponse2<OrderUrgeRestaurantModel, ExtraData>> =
        repository.urgeRestaurant(request)

}
