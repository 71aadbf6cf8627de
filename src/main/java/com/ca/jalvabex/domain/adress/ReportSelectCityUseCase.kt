/*
 * Reports a city-selection event through a loading-indicator use case. It passes the request's
 * report type and behavior type to the repository and returns the response as is.
 */
package com.ca.jalvabex.domain.adress

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.datasource.address.repository.AddressApiRepository
import com.ca.jalvabex.domain.adress.request.ReportSelectCityRequest
import io.reactivex.Observable

class ReportSelectCityUseCase(
    lifecycleOwner: LifecycleOwner,
    private val repository: AddressApiRepository
) : LoadingNetUseCase<ReportSelectCityRequest, Any, ExtraData>(
    lifecycleOwner
) {

    /**
     * A null request sends both types as null.
     */
    override fun getObserver(request: ReportSelectCityRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.reportSelectCityEvent(request?.reportType, request?.behaviorType)
    }

}
