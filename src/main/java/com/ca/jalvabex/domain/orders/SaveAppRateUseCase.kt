/*
 * Sends a rating save request to the repository through the plain NetUseCase base rather than a
 * loading variant, and accepts a nullable lifecycle owner. The result body is typed Any.
 */
package com.ca.jalvabex.domain.orders

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.orders.repository.IOrderApiRepository
import com.ca.jalvabex.model.order.evaluate.SaveAppRateRequest

import io.reactivex.Observable

/**
 * 保存评价
 */
class SaveAppRateUseCase constructor(
    owner: LifecycleOwner?, private val repository :IOrderApiRepository
) : NetUseCase<SaveAppRateRequest,Any, ExtraData>(owner) {

    /**
     * The request object, possibly null, is passed whole to saveAppRate without unpacking.
     */
    override fun getObserver(request: SaveAppRateRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.saveAppRate(request)
    }

}
