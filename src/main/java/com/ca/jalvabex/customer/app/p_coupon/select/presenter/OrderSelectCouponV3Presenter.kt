package com.ca.jalvabex.customer.app.p_coupon.select.presenter

import ca.jalvabex.common.ktx.ktxExecute
import com.ca.jalvabex.customer.app.couponsV2.usecase.OrderCouponsListV2UseCase
import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity

class OrderSelectCouponV3Presenter : AbsOrderSelectCouponV3Presenter<OrderRequestEntity>() {

    private val orderCouponsListUseCase by lazy { OrderCouponsListV2UseCase(getLifecycleOwnerCompat()) }
    override fun getCouponsList(selectedCouponId: String?, selectedCouponTypeName: String?) {
        // Unlike the errand presenter, the request still runs when the view is gone or returns
        // null. Then null goes in as requestParams.
        val entity = view?.createCouponListRequest()
        orderCouponsListUseCase.ktxExecute(
            success = { response ->
                view?.showCouponsListData(
                    response?.data?.superCouponPackage?.isHaveData() ?: false,
                    response?.data?.couponItemTypeList, selectedCouponId, selectedCouponTypeName
                )
            }, fail = { _, _, _ ->
                view?.showCouponsListData(null)
            }, error = { _, _, _ ->
                view?.showCouponsListData(null)
            }, requestParams = entity
        )
    }

}
