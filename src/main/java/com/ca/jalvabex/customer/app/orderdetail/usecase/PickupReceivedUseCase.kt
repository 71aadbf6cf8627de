/*
 * Marks an order as received, then reloads its detail and returns it as an OrderDetailInfoZipBean.
 * The detail query runs only after the received call succeeds and its response has been held back
 * by one second. A failed received call ends the chain with that call's code and message and no
 * data. Thrown network errors are not caught here and reach the subscriber as errors.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.OrderApiService
import com.ca.jalvabex.domain.orders.PickupReceivedRequest

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

class PickupReceivedUseCase(owner: LifecycleOwner) :
    LoadingNetUseCaseKtx<PickupReceivedRequest, OrderDetailInfoZipBean, ExtraData>(owner) {

    /**
     * The received response is delayed one second before flatMap, so the detail query starts at
     * least a second later.
     */
    override fun createObserver(request: PickupReceivedRequest): Observable<BaseResponse2<OrderDetailInfoZipBean, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory
            .create(FTRetrofitClientV3.retrofitClient, OrderApiService::class.java)
            .orderReceived(
                mutableMapOf(
                    "orderSn" to request.orderSn,
                    "source" to request.source
                )
            ).delay(1, TimeUnit.SECONDS)
            .flatMap { response ->
                if (response.isSuccess) {
                    FTRetrofitClientV3.serviceAdapterFactory
                        .create(FTRetrofitClientV3.retrofitClient, OrderApiService::class.java)
                        .queryOrderDetail(request.orderSn, request.businessType)
                        .map {
                            // The detail response's code, message and data are copied over, so a
                            // failed detail query still returns its own code.
                            val bean = BaseResponse2<OrderDetailInfoZipBean, ExtraData>()
                            bean.code = it.code
                            bean.message = it.message
                            // The recommendation slot is always null on this path.
                            bean.data = OrderDetailInfoZipBean(it.data, null)
                            bean

                        }
                } else {
                    // No data is set, and the detail query is skipped.
                    val bean = BaseResponse2<OrderDetailInfoZipBean, ExtraData>()
                    bean.code = response.code
                    bean.message = response.message
                    Observable.just(bean)
                }
            }
    }
}
