/*
 * Sends an UpdateContactRequest to the repository through the Ktx loading base and returns an
 * untyped result. Unlike the check use case, it forwards the whole request object instead of
 * separate fields.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.modifycontact.UpdateContactRequest

import io.reactivex.Observable

/**
 * 更新联系人及备注
 */
class UpdateContactUseCase constructor(
    owner: LifecycleOwner, private val repository: IOrderApiRepository
) : LoadingNetUseCaseKtx<UpdateContactRequest, Any, ExtraData>(owner) {

    /**
     * The non-null request goes straight to updateContact with no validation or copying here.
     */
    override fun createObserver(request: UpdateContactRequest): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.updateContact(request)
    }
}
