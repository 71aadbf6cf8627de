/*
 * Looks up one AddressSearchModel by place id and full address, reading both fields from the
 * nullable request and passing them to the concrete AddressApiRepositoryImpl.
 */
package com.ca.jalvabex.domain.adress

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.address.repository.AddressApiRepositoryImpl
import com.ca.jalvabex.domain.adress.request.QueryAddressByPlaceIdRequest
import com.ca.jalvabex.model.address.AddressSearchModel
import io.reactivex.Observable

open class QueryAddressByPlaceIdUseCase(
    owner: LifecycleOwner,
    private val repository: AddressApiRepositoryImpl
) : LoadingNetUseCase<QueryAddressByPlaceIdRequest, AddressSearchModel, ExtraData>(
    owner
) {

    /**
     * A null request becomes a null placeId and a null fullAddress rather than an error, and this
     * override's return type is itself nullable.
     */
    override fun getObserver(request: QueryAddressByPlaceIdRequest?): Observable<BaseResponse2<AddressSearchModel, ExtraData>>? {
        return repository.queryAddressByPlaceId(placeId = request?.placeId, fullAddress = request?.fullAddress)
    }
}
