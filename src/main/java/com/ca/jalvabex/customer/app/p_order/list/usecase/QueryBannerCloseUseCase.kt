/*
 * Sends the request that closes the order-list banner. getObserver ignores its argument, builds
 * OrderListApiService from the shared Retrofit client through the adapter factory, and returns its
 * queryOrderBannerClose call, which has no body and no response data.
 */
package com.ca.jalvabex.customer.app.p_order.list.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_order.list.injection.OrderListApiService

import io.reactivex.Observable

/**
 * 功能： 请求关闭订单列表banner条的接口
 */
class QueryBannerCloseUseCase(
    owner: LifecycleOwner
) : NetUseCase<Void, Void, ExtraData>(owner) {
    override fun getObserver(request: Void?): Observable<BaseResponse2<Void, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            OrderListApiService::class.java
        ).queryOrderBannerClose()
    }
}
