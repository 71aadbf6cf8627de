/*
 * Presenter that loads the coupons for an order package. attachView creates the package use case
 * with the lifecycle owner. getCouponsList then sends the view's request string to it with the
 * refresh observer. The public lateinit useCase must not be read before attachView has run.
 */
package com.ca.jalvabex.customer.app.couponsV2.presenter

import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.coupon.list.presenter.BaseCouponsListPresenter
import com.ca.jalvabex.customer.app.couponsV2.OrderPackageCouponsListContact
import com.ca.jalvabex.customer.app.couponsV2.usecase.OrderPackageCouponsListUseCase
import com.ca.jalvabex.model.coupon.CouponListV2Entity

/**
描述:订单优惠券列表
 */
class OrderPackageCouponsListPresenter : BaseCouponsListPresenter<OrderPackageCouponsListContact.View>(),
    OrderPackageCouponsListContact.Presenter {
    lateinit var useCase: OrderPackageCouponsListUseCase
    override fun attachView(view: OrderPackageCouponsListContact.View?) {
        super.attachView(view)
        useCase = OrderPackageCouponsListUseCase(lifecycleOwnerCompat)
    }

    override fun getCouponsList() {
        executeQueryCouponsList(getRefreshCouponsListObserver())
    }

    private fun executeQueryCouponsList(observer: BizResultObserver<CouponListV2Entity, ExtraData>) {
        view?.let {
            val package_coupon_code = it.createCouponsListRequest()
            // Unlike OrderCouponsListV2Presenter, this request is not null-checked before it goes
            // to the use case.
            useCase.execute(package_coupon_code, observer)
        }
    }

}
