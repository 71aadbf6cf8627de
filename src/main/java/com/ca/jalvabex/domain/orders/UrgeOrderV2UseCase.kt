/*
 * Sends an urge request for a single string through the Ktx loading base and returns the
 * repository's UrgeOrderBeanResultBean stream.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.detail.UrgeOrderBeanResultBean

import io.reactivex.Observable

class UrgeOrderV2UseCase constructor(
    owner: LifecycleOwner, private val repository: IOrderApiRepository
) : LoadingNetUseCaseKtx<String, UrgeOrderBeanResultBean, ExtraData>(owner) {

    /**
     * The string is the only input and goes straight to doUrgeOrderV2; an empty string is not
     * filtered here.
     */
    override fun createObserver(request: String): Observable<BaseResponse2<UrgeOrderBeanResultBean, ExtraData>> {
        return repository.doUrgeOrderV2(request)
    }
}
