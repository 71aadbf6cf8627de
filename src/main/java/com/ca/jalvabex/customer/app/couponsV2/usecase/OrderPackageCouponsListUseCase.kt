/*
 * Use case that loads the coupons for an order package. The request is a bare string passed
 * straight to the package endpoint of CouponsListV2Api, with no request object around it.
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

class OrderPackageCouponsListUseCase(owner: LifecycleOwner?) : BaseCouponListUseCase<String>(owner) {
    override fun getCouponObservable(request: String?): Observable<BaseResponse2<CouponListV2Entity, ExtraData>> {
        return FTRetrofitClientV3.getService(CouponsListV2Api::class.java)
            .queryOrderPackageCouponsList(request)
    }

}
