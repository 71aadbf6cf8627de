/*
 * Deletes an address by passing the request string straight to the repository as the address id
 * and returning its response observable through the LoadingNetUseCase base.
 */
package com.ca.jalvabex.domain.adress

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.address.repository.AddressApiRepository
import io.reactivex.Observable

class DeleteAddressUseCase(
    lifecycleOwner: LifecycleOwner,
    private val repository: AddressApiRepository
) : LoadingNetUseCase<String, Any, ExtraData>(lifecycleOwner) {
    /**
     * A null request is forwarded unchanged as a null addressId; no check is made here.
     */
    override fun getObserver(request: String?): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.deleteAddress(addressId = request)
    }
}
