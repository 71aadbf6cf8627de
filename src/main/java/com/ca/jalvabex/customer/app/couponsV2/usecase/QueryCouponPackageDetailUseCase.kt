/*
 * Use case that fetches a coupon package's details through LoadingNetUseCase. The id string goes
 * to the detail endpoint unwrapped, unlike the purchase call, which wraps it in a request object.
 */
package com.ca.jalvabex.customer.app.couponsV2.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.couponsV2.api.CouponsListV2Api
import com.ca.jalvabex.model.coupon.CouponPackageDetailBean
import io.reactivex.Observable

class QueryCouponPackageDetailUseCase(owner: LifecycleOwner) : LoadingNetUseCase<String, CouponPackageDetailBean, ExtraData>(owner) {
    override fun getObserver(request: String?): Observable<BaseResponse2<CouponPackageDetailBean, ExtraData>> {
        return FTRetrofitClientV3.getService(CouponsListV2Api::class.java).queryCouponPackageDetail(request)
    }
}
