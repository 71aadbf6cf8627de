/*
 * Fetches the bulk delivery address list for a bulk delivery number and a position. It supplies
 * the Retrofit observable that LoadingNetUseCase runs for the given lifecycle owner.
 */
package com.ca.jalvabex.customer.app.address.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.address.api.BulkAddressService
import com.ca.jalvabex.customer.app.address.model.BulkAddressListBean
import io.reactivex.Observable

class BulkAddressV3UseCase(owner: LifecycleOwner) :
    LoadingNetUseCase<BulkAddressRequest, BulkAddressListBean, ExtraData>(owner) {

    override fun getObserver(request: BulkAddressRequest?): Observable<BaseResponse2<BulkAddressListBean, ExtraData>> {
        // With a null request, the serial arguments are sent as null and both coordinates as 0.0.
        return FTRetrofitClientV3.getService(BulkAddressService::class.java)
            .getBulkDeliveryAddressesV3(
                request?.bulkDeliverySn,
                request?.bulkDeliverySn,
                request?.latitude ?: 0.0,
                request?.longitude ?: 0.0
            )
    }
}
