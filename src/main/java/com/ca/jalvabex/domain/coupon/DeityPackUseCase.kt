/*
 * Queries the deity pack for a restaurant and delivery type through SuperCouponApiRepository and
 * returns its Observable unchanged.
 */
package com.ca.jalvabex.domain.coupon

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.coupon.repository.SuperCouponApiRepository
import com.ca.jalvabex.model.coupon.DeityPackModel

import io.reactivex.Observable

class DeityPackUseCase(
    owner: LifecycleOwner, private val repository: SuperCouponApiRepository
) : NetUseCase<DeityPackRequest, DeityPackModel, ExtraData>(owner) {

    override fun getObserver(request: DeityPackRequest?): Observable<BaseResponse2<DeityPackModel, ExtraData>> {
        // A null request is accepted, and both fields then go to the repository as null.
        return repository.queryDeityPack(request?.restaurantId, request?.deliveryType)
    }
}
