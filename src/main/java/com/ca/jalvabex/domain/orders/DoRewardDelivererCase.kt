/*
 * Use case that rewards a deliverer for an order. It copies the request fields into a parameter
 * map and hands that map to the repository.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.deliverer.RewardDelivererResult

import io.reactivex.Observable

class DoRewardDelivererCase(
    lifecycleOwner: LifecycleOwner,
    private val repository: IOrderApiRepository
) :
    LoadingNetUseCase<RewardDelivererRequest, RewardDelivererResult, ExtraData>(lifecycleOwner) {
    override fun getObserver(request: RewardDelivererRequest?): Observable<BaseResponse2<RewardDelivererResult, ExtraData>> {
        // The map keys are the request's field names; values may be null.
        val rewardDelivererParamMap = mutableMapOf<String, Any?>()
        with(rewardDelivererParamMap) {
            // All three keys are set even when the request is null, so the map always holds
            // exactly three entries, possibly all null.
            this["orderSn"] = request?.orderSn
            this["rewardAmount"] = request?.rewardAmount
            this["remarkCode"] = request?.remarkCode
        }
        return repository.doRewardDeliverer(rewardDelivererParamMap)
    }
}
