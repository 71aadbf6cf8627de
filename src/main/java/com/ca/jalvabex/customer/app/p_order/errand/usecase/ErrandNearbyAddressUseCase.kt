/*
 * Looks up addresses near a location by handing an ErrandNearbyAddressRequest to the repository's
 * location query. The result type, ErrandNearbyAddressData, is also what
 * ErrandDataErrorReportUtil.reportGeoAddressDataError accepts when that data turns out to be
 * faulty.
 */
package com.ca.jalvabex.customer.app.p_order.errand.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_order.errand.api.ErrandApiRepository
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandNearbyAddressData
import com.ca.jalvabex.customer.app.p_order.errand.model.request.ErrandNearbyAddressRequest
import io.reactivex.Observable

class ErrandNearbyAddressUseCase(owner: LifecycleOwner,
                                 private val repository: ErrandApiRepository) :
    LoadingNetUseCase<ErrandNearbyAddressRequest, ErrandNearbyAddressData, ExtraData>(owner) {

    /**
     * The request parameter is nullable and is passed on as is, so a null request reaches
     * queryAddressByLocation unchanged.
     */
    override fun getObserver(request: ErrandNearbyAddressRequest?): Observable<BaseResponse2<ErrandNearbyAddressData, ExtraData>> =
            repository.queryAddressByLocation(request)

}
