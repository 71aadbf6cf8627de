/*
 * Use case that deletes a history order through the order repository, on the LoadingNetUseCase
 * base bound to a lifecycle owner.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.domain.orders.request.DeleteHistoryOrderRequestModel

import io.reactivex.Observable

class DeleteHistoryOrderUseCase(
    owner: LifecycleOwner,
    private val repository: IOrderApiRepository
) :
    LoadingNetUseCase<DeleteHistoryOrderRequestModel, Void, ExtraData>(owner) {
    /**
     * The request is non-null here, so both fields are read directly; the Void body type means the
     * response carries no result data.
     */
    override fun getObserver(request: DeleteHistoryOrderRequestModel): Observable<BaseResponse2<Void, ExtraData>> {
        return repository.deleteHistoryOrder(request.orderSn, request.businessType)
    }
}
