/*
 * Runs the restaurant status query through the repository as a NetUseCase2. It passes the
 * restaurant id and shipping type taken from a QueryRestaurantStatusRequest.
 */
package com.ca.jalvabex.customer.app.p_order.create.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase2
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_order.create.repository.ICreateOrderRepository
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity
import io.reactivex.Observable

class QueryRestaurantStatusUseCase(private val repository: ICreateOrderRepository, owner: LifecycleOwner) :
    NetUseCase2<QueryRestaurantStatusRequest, RestaurantStatusEntity, ExtraData>(owner) {


    override fun getObserver(request: QueryRestaurantStatusRequest?): Observable<BaseResponse2<RestaurantStatusEntity, ExtraData>> {
        // A null request is not rejected. Both arguments then reach the repository as null.
        return repository.queryRestaurantStatus(request?.restaurantId, request?.shippingType)
    }
}
