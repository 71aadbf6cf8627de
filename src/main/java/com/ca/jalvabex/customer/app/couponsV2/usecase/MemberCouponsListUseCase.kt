/*
 * Use case for the member coupon list. getCouponObservable passes the prime type request to the
 * member list endpoint of CouponsListV2Api, and the owner goes to BaseCouponListUseCase.
 */
package com.ca.jalvabex.customer.app.couponsV2.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.couponsV2.api.CouponsListV2Api
import com.ca.jalvabex.domain.coupon.BaseCouponListUseCase
import com.ca.jalvabex.model.coupon.CouponListV2Entity
import io.reactivex.Observable

class MemberCouponsListUseCase(owner: LifecycleOwner) : BaseCouponListUseCase<MemberCouponsListRequest>(owner) {

    override fun getCouponObservable(request: MemberCouponsListRequest?): Observable<BaseResponse2<CouponListV2Entity, ExtraData>> {
        return FTRetrofitClientV3.getService(CouponsListV2Api::class.java).queryMemberCouponsList(request)
    }
}
