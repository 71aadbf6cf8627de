/*
 * Fetches the option set for the my-coupon list. It takes no request (Void?) and returns the
 * repository Observable unchanged. The repository defaults to CouponApiRepository.instance(), and
 * callers can pass another ICouponApiRepository in its place.
 */
package com.ca.jalvabex.domain.coupon

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.coupon.repository.CouponApiRepository
import com.ca.jalvabex.datasource.coupon.repository.ICouponApiRepository
import com.ca.jalvabex.model.coupon.CouponListOption

import io.reactivex.Observable

class CouponListOptionsUseCase(
    lifecycleOwner: LifecycleOwner,
    private val repository: ICouponApiRepository = CouponApiRepository.instance()
) : NetUseCase<Void?, CouponListOption, ExtraData>(lifecycleOwner) {

    public override fun getObserver(request: Void?): Observable<BaseResponse2<CouponListOption, ExtraData>> {
        return repository.queryMyCouponListOptions()
    }
}
