/*
 * Fetches refund tip apply information for a single string parameter. The parameter is passed
 * unchanged to queryRefundTipApplyInfo on the repository interface, inside the base class's
 * loading flow.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.detail.RefundTipsApplyModel

import io.reactivex.Observable

class QueryRefundTipApplyInfoUseCase(
    owner: LifecycleOwner, private val repository: IOrderApiRepository
) : LoadingNetUseCase<String, RefundTipsApplyModel, ExtraData>(owner) {
    /**
     * A null parameter reaches the repository as null.
     */
    override fun getObserver(param: String?): Observable<BaseResponse2<RefundTipsApplyModel, ExtraData>> =
        repository.queryRefundTipApplyInfo(param)
}
