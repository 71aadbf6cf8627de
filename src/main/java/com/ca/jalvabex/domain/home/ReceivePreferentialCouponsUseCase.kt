/*
 * Claims preferential coupons through the home page repository using one string argument and
 * returns the discount reminder coupon model. A null string is accepted and forwarded as is.
 */
package com.ca.jalvabex.domain.home

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.home.repository.HomePageApiRepository
import com.ca.jalvabex.model.home.DiscountReminderCouponDtoModel

import io.reactivex.Observable

class ReceivePreferentialCouponsUseCase(
    owner: LifecycleOwner?,
    private val repository: HomePageApiRepository
) : NetUseCase<String, DiscountReminderCouponDtoModel, ExtraData>(owner) {

    /**
     * No validation happens here; the raw, possibly null, string goes straight to the repository.
     */
    override fun getObserver(request: String?): Observable<BaseResponse2<DiscountReminderCouponDtoModel, ExtraData>> {
        return repository.receivePreferentialCoupons(request)
    }
}
