/*
 * Exposes the repository's default-contact query as a network use case and returns its response
 * unchanged.
 */
package com.ca.jalvabex.domain.adress

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.address.repository.AddressApiRepository
import com.ca.jalvabex.model.address.AddressDefaultContactModel
import io.reactivex.Observable

class QueryDefaultContactUseCase(
    lifecycleOwner: LifecycleOwner,
    private val repository: AddressApiRepository
) : NetUseCase<Any, AddressDefaultContactModel, ExtraData>(lifecycleOwner) {

    /**
     * The request argument is never read, so any value or null works, and mapping and errors are
     * left to the repository stream.
     */
    override fun getObserver(request: Any?): Observable<BaseResponse2<AddressDefaultContactModel, ExtraData>> {
        return repository.queryDefaultAddressContact()
    }

}
