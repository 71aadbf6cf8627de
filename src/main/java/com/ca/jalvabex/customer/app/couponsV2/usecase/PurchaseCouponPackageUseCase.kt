/*
 * Use case that buys a coupon package through LoadingNetUseCase. getObserver wraps the given
 * package id in PurchaseCouponPackageRequest and posts it to the purchase endpoint. The response
 * holds a PurchaseCouponPackageBean.
 */
package com.ca.jalvabex.customer.app.couponsV2.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.request.BaseRequest
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.couponsV2.api.CouponsListV2Api
import com.ca.jalvabex.model.coupon.PurchaseCouponPackageBean
import io.reactivex.Observable

/**
描述: 购买组合券
 */
class PurchaseCouponPackageUseCase(owner: LifecycleOwner) : LoadingNetUseCase<String, PurchaseCouponPackageBean, ExtraData>(owner) {
    override fun getObserver(request: String?): Observable<BaseResponse2<PurchaseCouponPackageBean, ExtraData>> {
        return FTRetrofitClientV3.getService(CouponsListV2Api::class.java).purchaseCouponPackage(PurchaseCouponPackageRequest(request))
    }

    /**
     * An inner class, so each instance holds a reference to its use case; a null id is kept as it
     * is.
     */
    inner class PurchaseCouponPackageRequest(val couponPackageId: String?) : BaseRequest() {

    }
}
