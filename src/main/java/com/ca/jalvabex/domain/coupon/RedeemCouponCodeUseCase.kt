/*
 * Sends a redeem-by-code request through the RedeemCouponCodeApi service from FTRetrofitClientV3,
 * passing the request body unchanged and handing the raw response stream to the LoadingNetUseCase
 * base.
 */
package com.ca.jalvabex.domain.coupon

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.coupon.RedeemCouponCodeData
import com.ca.jalvabex.model.coupon.RedeemCouponCodeRequest

import io.reactivex.Observable

/**
 * Redeem Coupon Code
 */
class RedeemCouponCodeUseCase constructor(owner: LifecycleOwner?) : LoadingNetUseCase<RedeemCouponCodeRequest, RedeemCouponCodeData, ExtraData>(owner) {

    override fun getObserver(request: RedeemCouponCodeRequest): Observable<BaseResponse2<RedeemCouponCodeData, ExtraData>> {
        // getService is called again on each invocation.
        return FTRetrofitClientV3.getService(RedeemCouponCodeApi::class.java)
                .exchangeCouponsByCode(request)
    }
}
