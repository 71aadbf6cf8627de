/*
 * Use case that exchanges a member coupon code. getCouponObservable sends the code and prime type
 * request to the code exchange endpoint of CouponsListV2Api. The answer has the same coupon list
 * response type that the list use cases return.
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

class MemberCouponCodeUseCase(owner: LifecycleOwner) : BaseCouponListUseCase<MemberCouponCodeRequest>(owner) {
    override fun getCouponObservable(request: MemberCouponCodeRequest?): Observable<BaseResponse2<CouponListV2Entity, ExtraData>> {
        return FTRetrofitClientV3.getService(CouponsListV2Api::class.java).codeExchangeMemberCoupon(request)
    }
}
