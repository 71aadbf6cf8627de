/*
 * Load-more variant of MyCouponsListV2UseCase that sets needTitleType before building the list
 * Observable.
 */
package com.ca.jalvabex.domain.coupon

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.model.coupon.CouponListV2Entity

import io.reactivex.Observable

/**
 * 我的消费券列表加载更多
 */

class MyCouponsListLoadMoreUseCase(owner: LifecycleOwner) : MyCouponsListV2UseCase(owner) {
    public override fun getCouponObservable(request: Request?): Observable<BaseResponse2<CouponListV2Entity, ExtraData>> {
        // True only for the "invalid" filter when the request has no title type yet; a null
        // request gives false.
        needTitleType = request?.filter == "invalid" && !request.hasTitleType
        return getMyCouponsListObserver(request)
    }
}
