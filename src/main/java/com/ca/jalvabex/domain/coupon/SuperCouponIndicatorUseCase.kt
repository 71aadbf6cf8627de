/*
 * Fetches the super-coupon indicator list from SuperCouponApiRepository and returns the
 * repository's stream unchanged, ignoring the Void request. No error fallback is added here, so a
 * failed call reaches the base class as an error.
 */
package com.ca.jalvabex.domain.coupon

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.coupon.repository.SuperCouponApiRepository
import com.ca.jalvabex.model.coupon.SuperCouponIndicatorModel

import io.reactivex.Observable

class SuperCouponIndicatorUseCase(
    owner: LifecycleOwner?,
    private val repository: SuperCouponApiRepository
) : NetUseCase<Void, List<SuperCouponIndicatorModel>, ExtraData>(
    owner
) {
    override fun getObserver(request: Void?): Observable<BaseResponse2<List<SuperCouponIndicatorModel>, ExtraData>> {
        return repository.queryIndicatorData()
    }
}
