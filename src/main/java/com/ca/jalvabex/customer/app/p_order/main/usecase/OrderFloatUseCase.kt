/*
 * Binds the order float endpoint to the lifecycle-aware NetUseCase base; it takes no request
 * value.
 */
package com.ca.jalvabex.customer.app.p_order.main.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_order.main.model.OrderFloatBean

import io.reactivex.Observable

class OrderFloatUseCase(owner: LifecycleOwner) : NetUseCase<Void, OrderFloatBean, ExtraData>(owner) {

    override fun getObserver(request: Void?): Observable<BaseResponse2<OrderFloatBean, ExtraData>>? {
        // The request argument is ignored; each call asks FTRetrofitClientV3 for the service and
        // returns its query Observable.
        return FTRetrofitClientV3.getService(OrderFloatApiService::class.java).queryOrderFloat()
    }

}
