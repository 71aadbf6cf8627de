/*
 * Creates a VIP order from a VipInfoRequest through the repository, under the loading net use case
 * base.
 */
package com.ca.jalvabex.domain.vip

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.model.vip.CreateVipOrderData
import com.ca.jalvabex.model.vip.VipInfoRequest

import io.reactivex.Observable

class VipCreateOrderUseCase(
    owner: LifecycleOwner,
    private val repository: VipApiRepository
) : LoadingNetUseCase<VipInfoRequest, CreateVipOrderData, ExtraData>(owner) {
    /**
     * The request is non-null and forwarded whole, unlike GetMemberDetailUseCase, which builds a
     * VipInfoRequest field by field.
     */
    override fun getObserver(request: VipInfoRequest): Observable<BaseResponse2<CreateVipOrderData, ExtraData>> {
        return repository.createVipOrder(request)
    }

}
