/*
 * Fetches the membership coupon list for an attached view. It builds the request from the view on
 * each call and sends results to the refresh observer supplied by the base list presenter.
 */
package com.ca.jalvabex.customer.app.couponsV2.presenter

import ca.jalvabex.common.net.observer.BizResultObserver
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.coupon.list.presenter.BaseCouponsListPresenter
import com.ca.jalvabex.customer.app.couponsV2.usecase.MemberCouponsListUseCase
import com.ca.jalvabex.customer.app.couponsV2.view.MemberCouponsListContact
import com.ca.jalvabex.model.coupon.CouponListV2Entity

class MemberCouponsListPresenter : BaseCouponsListPresenter<MemberCouponsListContact.View>(),
    MemberCouponsListContact.Presenter {

    lateinit var memberCouponsListUseCase: MemberCouponsListUseCase

    override fun attachView(view: MemberCouponsListContact.View?) {
        super.attachView(view)
        // Set only here and lateinit, so attachView must run before any request; a new use case is
        // built on each attach.
        memberCouponsListUseCase = MemberCouponsListUseCase(lifecycleOwnerCompat)
    }

    override fun getCouponsList() {
        executeQueryCouponsList(getRefreshCouponsListObserver())
    }

    private fun executeQueryCouponsList(
        observer: BizResultObserver<CouponListV2Entity, ExtraData>
    ) {
        // When no view is attached, the request is skipped without any callback.
        view?.let {
            memberCouponsListUseCase.execute(
                it.createMemberCouponsListRequest(), observer
            )
        }
    }
}
