/*
 * Loads order coupons through OrderCouponsListV2UseCase, using the OrderRequestEntity that the
 * view builds. On success it tells the view whether a super coupon package has data, and passes
 * the sectioned list and the preselected coupon. Errors show a null list. Unlike the errand
 * presenter, it does not check the request for blank content before sending it.
 */
package com.ca.jalvabex.customer.app.p_coupon.select.presenter

import ca.jalvabex.common.ktx.ktxExecute
import com.ca.jalvabex.customer.app.couponsV2.usecase.OrderCouponsListV2UseCase
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity

class OrderSelectCouponV3Presenter : AbsOrderSelectCouponV3Presenter<OrderRequestEntity>() {

    /**
     * Built lazily on the first request, with the lifecycle owner available at that time.
     */
    private val orderCouponsListUseCase by lazy { OrderCouponsListV2UseCase(getLifecycleOwnerCompat()) }
    override fun getCouponsList(selectedCouponId: String?, selectedCouponTypeName: String?) {
        // The use case takes a non-null request, so nothing is requested once the view is gone.
        val entity = view?.createCouponListRequest() ?: return
        // The response or its data may be null. In that case the super-package flag falls back to
        // false and the list is null.
        orderCouponsListUseCase.ktxExecute(
            success = { response ->
                view?.showCouponsListData(
                    response?.data?.superCouponPackage?.isHaveData() ?: false,
                    response?.data?.couponItemTypeList, selectedCouponId, selectedCouponTypeName
                )
            }, businessError = { _, _, _ ->
                view?.showCouponsListData(null)
            }, apiError = { _, _, _ ->
                view?.showCouponsListData(null)
            }, request = entity
        )
    }

}
