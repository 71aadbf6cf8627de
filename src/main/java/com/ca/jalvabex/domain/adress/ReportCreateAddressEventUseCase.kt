/*
 * Reports an address-creation event by forwarding the integer report type to the repository and
 * returning its response unchanged, with no mapping or error handling.
 */
package com.ca.jalvabex.domain.adress

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.address.repository.AddressApiRepository
import io.reactivex.Observable

class ReportCreateAddressEventUseCase(
    lifecycleOwner: LifecycleOwner,
    private val repository: AddressApiRepository
) : NetUseCase<Int, Any, ExtraData>(lifecycleOwner) {

    override fun getObserver(
        reportType: Int
    ): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.reportCreateAddress(
            reportType
        )
    }
}
