/*
 * Runs a coupon redemption by forwarding a string request to an ICouponApiRepository and returning
 * the repository's response stream unchanged.
 */
package com.ca.jalvabex.domain.coupon

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.coupon.repository.CouponApiRepository
import com.ca.jalvabex.datasource.coupon.repository.ICouponApiRepository
import com.ca.jalvabex.model.coupon.PointExchangeCouponResultModel

import io.reactivex.Observable

class RedemptionCouponUsecase : LoadingNetUseCase<String, PointExchangeCouponResultModel, ExtraData> {

    private val repository: ICouponApiRepository

    /**
     * Defaults to CouponApiRepository.instance(), and callers may pass any other
     * ICouponApiRepository.
     */
    constructor(lifecycleOwner: LifecycleOwner, repository: ICouponApiRepository = CouponApiRepository.instance()) : super(lifecycleOwner) {
        this.repository = repository
    }

    /**
     * A null request is passed on as it is, with no checks or mapping here.
     */
    override fun getObserver(request: String?): Observable<BaseResponse2<PointExchangeCouponResultModel, ExtraData>> {
        return repository.doRedemptionCoupon(request)
    }
}
