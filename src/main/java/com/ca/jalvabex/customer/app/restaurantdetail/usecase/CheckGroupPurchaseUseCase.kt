/*
 * Sends a group-purchase product check request through the GroupPurchaseApi Retrofit service,
 * running under the CheckLoginUseCase base class, with the response body left untyped as Any.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail.api.GroupPurchaseApi
import io.reactivex.Observable

class CheckGroupPurchaseUseCase(owner: LifecycleOwner?) :
    CheckLoginUseCase<CheckGroupPurchaseRequest, Any, ExtraData>(owner) {
    override fun getObserver(request: CheckGroupPurchaseRequest): Observable<BaseResponse2<Any, ExtraData>> {
        return FTRetrofitClientV3.getService(GroupPurchaseApi::class.java)
            .checkGroupPurchaseProduct(request)
    }
}
