/*
 * Presenter that loads the coupons a user can apply to an order. attachView first runs the base
 * setup, then creates the order use case with the base lifecycle owner. getCouponsList asks the
 * view for a request and runs the use case with the base refresh observer. The use case field is
 * lateinit, so attachView must run before getCouponsList.
 */
package com.ca.jalvabex.customer.app.couponsV2.presenter

import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.coupon.list.presenter.BaseCouponsListPresenter
import com.ca.jalvabex.customer.app.couponsV2.OrderCouponsListV2Contact
import com.ca.jalvabex.customer.app.couponsV2.usecase.OrderCouponsListV2UseCase
import com.ca.jalvabex.model.coupon.CouponListV2Entity

class OrderCouponsListV2Presenter : BaseCouponsListPresenter<OrderCouponsListV2Contact.View>(),
    OrderCouponsListV2Contact.Presenter {
    private lateinit var orderCouponsListUseCase: OrderCouponsListV2UseCase
    override fun attachView(view: OrderCouponsListV2Contact.View?) {
        super.attachView(view)
        orderCouponsListUseCase = OrderCouponsListV2UseCase(lifecycleOwnerCompat)
    }

    override fun getCouponsList() {
        executeQueryCouponsList(getRefreshCouponsListObserver())
    }

    /**
     * 执行查询可用的优惠券的列表
     */
    private fun executeQueryCouponsList(observer: BizResultObserver<CouponListV2Entity, ExtraData>) {
        view?.let {
            val orderRequestEntity = it.createCouponsListRequest()
            // If the view gives no request, nothing runs and the observer is never called.
            orderRequestEntity?.let {
                orderCouponsListUseCase.execute(orderRequestEntity, observer)
            }
        }
    }
}
