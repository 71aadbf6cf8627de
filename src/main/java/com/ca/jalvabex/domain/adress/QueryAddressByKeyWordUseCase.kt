/*
 * Searches addresses by keyword, delegating to the repository's queryAddressBtKeyWord and
 * returning its AddressSearchResponse unchanged through the NetUseCase base.
 */
package com.ca.jalvabex.domain.adress

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.address.repository.AddressApiRepository
import com.ca.jalvabex.model.address.AddressSearchResponse
import com.ca.jalvabex.model.address.request.QueryAddressByKeyWordRequest
import io.reactivex.Observable

class QueryAddressByKeyWordUseCase(
    lifecycleOwner: LifecycleOwner,
    private val repository: AddressApiRepository
) : NetUseCase<QueryAddressByKeyWordRequest, AddressSearchResponse, ExtraData>(lifecycleOwner) {

    /**
     * Unlike the LoadingNetUseCase-based address calls here, this override takes a non-null
     * request, so callers must always supply a QueryAddressByKeyWordRequest.
     */
    override fun getObserver(request: QueryAddressByKeyWordRequest)
            : Observable<BaseResponse2<AddressSearchResponse, ExtraData>> {
        return repository.queryAddressBtKeyWord(request = request)
    }
}
