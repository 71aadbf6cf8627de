/*
 * Fetches point delivery address info by handing the nullable PointDeliveryAddressRequest to the
 * repository, with the LoadingNetUseCase base driving the call through getObserver.
 */
package com.ca.jalvabex.domain.adress

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.address.repository.AddressApiRepository
import com.ca.jalvabex.model.address.PointDeliveryAddressBean
import com.ca.jalvabex.model.address.request.PointDeliveryAddressRequest
import io.reactivex.Observable

class GetPointAddressInfoUseCase(
    owner: LifecycleOwner,
    private val repository: AddressApiRepository
) : LoadingNetUseCase<PointDeliveryAddressRequest, PointDeliveryAddressBean, ExtraData>(
    owner
) {
    /**
     * The request is passed on as is, with no checks or mapping, so the repository's response
     * reaches callers unchanged.
     */
    override fun getObserver(request: PointDeliveryAddressRequest?)
            : Observable<BaseResponse2<PointDeliveryAddressBean, ExtraData>> {
        return repository.getPointAddressInfo(request = request)
    }
}
