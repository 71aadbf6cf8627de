/*
 * Lists the coupons of one order package, identified by an id kept in the fragment arguments. The
 * list is requested on data setup, and the request the base class asks for is just that id.
 * Tapping a coupon does nothing here, and load-more is switched off, so no further pages are
 * requested.
 */
package com.ca.jalvabex.customer.app.couponsV2.view

import android.os.Bundle
import android.view.View

import ca.jalvabex.common.base.iml.IPresenter

import com.ca.jalvabex.coupon.list.view.BaseCouponsListFragment
import com.ca.jalvabex.customer.app.couponsV2.OrderPackageCouponsListContact
import com.ca.jalvabex.customer.app.couponsV2.presenter.OrderPackageCouponsListPresenter
import com.ca.jalvabex.customer.app.couponsV2.view.custom.CouponsListEmptyViewUtils
import com.ca.jalvabex.model.coupon.Coupon

/**
 * 订单套餐优惠券列表
 */
class OrderPackageCouponsListFragment :
    BaseCouponsListFragment<OrderPackageCouponsListContact.View, OrderPackageCouponsListPresenter>(),
    OrderPackageCouponsListContact.View {

    override fun createFactory(): IPresenter.Factory<OrderPackageCouponsListPresenter> {
        return IPresenter.Factory { OrderPackageCouponsListPresenter() }
    }

    /**
     * The request is only the package id; it is empty when no id was given.
     */
    override fun createCouponsListRequest(): String {
        return getCouponPackageId()
    }

    private fun getCouponPackageId(): String {

        // A fragment without arguments, as when created without newInstance, yields an empty id.
        val args = arguments ?: return ""
        return args.getString(COUPON_PACKAGE_ID, "")
    }

    override fun initData(savedInstanceState: Bundle?) {
        getCouponsList()
    }

    /**
     * Items are view-only here: taps are ignored.
     */
    override fun onCouponItemClicked(coupon: Coupon) {
    }

    override fun createEmptyView(): View {
        // Always the 0 variant, unlike the member list, which picks its variant from the price
        // config.
        return CouponsListEmptyViewUtils.getEmptyView(mContext, 0)
    }

    override fun enableLoadMore() {
        mViewBinding.ftRefresh.setEnableLoadMore(false)
    }

    override fun isCanShowMore(canShowMore: Boolean) {
        // Finishes load-more with fixed values whatever canShowMore says.
        mViewBinding.ftRefresh.loadMoreFinish(0, false, false)
    }

    companion object {
        fun newInstance(couponPackageId: String): OrderPackageCouponsListFragment {
            val bundle = Bundle()
            bundle.putString(COUPON_PACKAGE_ID, couponPackageId)
            val fragment = OrderPackageCouponsListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
