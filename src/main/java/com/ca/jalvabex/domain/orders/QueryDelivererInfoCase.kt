/*
 * Fetches DelivererInfoData for an order by overriding getObserver, with the lifecycle owner
 * passed to LoadingNetUseCase.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.deliverer.DelivererInfoData

import io.reactivex.Observable

class QueryDelivererInfoCase(
    lifecycleOwner: LifecycleOwner,
    private val repository: IOrderApiRepository
) : LoadingNetUseCase<QueryDelivererInfoRequest, DelivererInfoData, ExtraData>(lifecycleOwner) {

    /**
     * Only orderSn is read from the request; a null request queries with a null orderSn.
     */
    override fun getObserver(request: QueryDelivererInfoRequest?): Observable<BaseResponse2<DelivererInfoData, ExtraData>> =
        repository.queryDelivererInfo(request?.orderSn)
}
