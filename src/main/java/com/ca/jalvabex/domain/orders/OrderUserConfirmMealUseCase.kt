/*
 * Submits a user's meal confirmation through getObserver, reading its two values from an
 * OrderUserConfirmMealRequest and passing the owner to LoadingNetUseCase.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository

import io.reactivex.Observable

/**
 * 同步用户确认取餐/收餐结果
 */
class OrderUserConfirmMealUseCase(
    lifecycleOwner: LifecycleOwner,
    private val repository: OrderApiRepository
) : LoadingNetUseCase<OrderUserConfirmMealRequest, Any, ExtraData>(lifecycleOwner) {

    /**
     * A null request sends null for both orderSn and received. Otherwise the two fields pass
     * through untouched.
     */
    override fun getObserver(request: OrderUserConfirmMealRequest?): Observable<BaseResponse2<Any, ExtraData>> =
        repository.submitUserConfirmMealResult(request?.orderSn, request?.received)
}
