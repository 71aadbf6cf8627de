/*
 * Requests a VIP refund for the given string and returns the refund result data, through the
 * loading net use case base.
 */
package com.ca.jalvabex.domain.vip

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_user.vip.model.VipRefundResultData
import com.ca.jalvabex.datasource.vip.repository.VipApiRepository

import io.reactivex.Observable

class VipDoUnsubscribeUseCase(
    owner: LifecycleOwner,
    private val repository: VipApiRepository
) : LoadingNetUseCase<String, VipRefundResultData, ExtraData>(owner) {
    /**
     * The request is a bare nullable String, forwarded unchanged to doVipRefund.
     */
    override fun getObserver(request: String?): Observable<BaseResponse2<VipRefundResultData, ExtraData>> {
        return repository.doVipRefund(request)
    }
}
