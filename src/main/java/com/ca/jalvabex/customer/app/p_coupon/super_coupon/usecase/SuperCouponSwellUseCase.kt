/*
 * Adapts the swell repository call to LoadingNetUseCase, which the presenter runs through
 * ktxExecute2Inner. The lifecycle owner goes to the base class, and the generics fix the request
 * and response types.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.repository.SuperCouponSwellApiRepository
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.repository.SwellSuperCouponRequest
import com.ca.jalvabex.model.coupon.SuperCouponSwelledData
import io.reactivex.Observable

class SuperCouponSwellUseCase(
    owner: LifecycleOwner,
    private val repository: SuperCouponSwellApiRepository
) :
    LoadingNetUseCase<SwellSuperCouponRequest, SuperCouponSwelledData, ExtraData>(owner) {

    /**
     * Adds no mapping or retry, so the request goes straight to the repository.
     */
    override fun getObserver(request: SwellSuperCouponRequest): Observable<BaseResponse2<SuperCouponSwelledData, ExtraData>> {
        return repository.swellSuperCoupon(request)
    }
}
