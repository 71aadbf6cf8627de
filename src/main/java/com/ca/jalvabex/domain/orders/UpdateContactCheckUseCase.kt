/*
 * Runs the contact and remark change eligibility check through the Ktx loading base and returns an
 * untyped result. The order number and integer business type are taken from the parcelable
 * request.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository

import io.reactivex.Observable

/**
 * 判断是否能修改订单的联系方式和备注
 */
class UpdateContactCheckUseCase constructor(
    owner: LifecycleOwner, private val repository: IOrderApiRepository
) : LoadingNetUseCaseKtx<UpdateContactCheckRequest, Any, ExtraData>(owner) {

    /**
     * The body is typed Any, and this class reads nothing from it.
     */
    override fun createObserver(request: UpdateContactCheckRequest): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.checkUpdateContact(request.orderSn, request.businessType)
    }
}
