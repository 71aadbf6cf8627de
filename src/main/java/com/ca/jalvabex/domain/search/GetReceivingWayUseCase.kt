/*
 * Fetches delivery options for a location by passing the fields of a ReceivingWayRequestModel to
 * the search repository and returning its observable unchanged. The base NetUseCase2 calls
 * getObserver, which only delegates to getNetworkData.
 */
package com.ca.jalvabex.domain.search

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase2
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.search.repositorys.ISearchApiRepository
import com.ca.jalvabex.domain.search.request.ReceivingWayRequestModel
import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import io.reactivex.Observable

class GetReceivingWayUseCase(owner: LifecycleOwner, private val repository:ISearchApiRepository): NetUseCase2<ReceivingWayRequestModel, OrderDeliveryOptionModel, ExtraData>(owner) {
    override fun getObserver(request: ReceivingWayRequestModel): Observable<BaseResponse2<OrderDeliveryOptionModel, ExtraData>> {
        return getNetworkData(request)
    }

    private fun getNetworkData(request: ReceivingWayRequestModel): Observable<BaseResponse2<OrderDeliveryOptionModel, ExtraData>> {
        // Arguments are passed by position, so their order must match the repository method's
        // parameter order. deliveryOptionType may be null.
        return repository.getReceivingWay(request.latitude,request.longitude,request.buildingType,request.deliveryOptionType)
    }
}
