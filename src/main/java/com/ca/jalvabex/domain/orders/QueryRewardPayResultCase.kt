/*
 * Fetches the reward payment result for an order through queryPayResult on the repository
 * interface. Only the order number is taken from QueryRewardPayResultRequest.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.deliverer.RewardPayResult

import io.reactivex.Observable

class QueryRewardPayResultCase(
    lifecycleOwner: LifecycleOwner, private val repository: IOrderApiRepository
) : LoadingNetUseCase<QueryRewardPayResultRequest, RewardPayResult, ExtraData>(lifecycleOwner) {
    override fun getObserver(params: QueryRewardPayResultRequest?): Observable<BaseResponse2<RewardPayResult, ExtraData>> =
        repository.queryPayResult(params?.orderSn)
}
