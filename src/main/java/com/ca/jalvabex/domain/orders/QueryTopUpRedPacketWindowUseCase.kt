/*
 * Loads top-up red packet window data through the loading network use case base and returns the
 * repository's TopUpRedPacketModel stream. getObserver only unpacks the request and returns the
 * repository's Observable as is.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository
import com.ca.jalvabex.model.order.detail.TopUpRedPacketModel

import io.reactivex.Observable

/***
 * 查询补差价红包弹窗资料请求
 */
class QueryTopUpRedPacketWindowUseCase constructor(
    owner: LifecycleOwner,
    private val repository:OrderApiRepository
) :
    LoadingNetUseCase<QueryTopUpRedPacketWindowRequest, TopUpRedPacketModel, ExtraData>(owner) {
    override fun getObserver(request: QueryTopUpRedPacketWindowRequest?): Observable<BaseResponse2<TopUpRedPacketModel, ExtraData>> {
        // A null request is not rejected; the safe calls send null for both the order number and
        // the additional type.
        return repository.queryTopUpRedPacketWindowInfo(request?.orderSn,request?.additionalType)
    }

}
