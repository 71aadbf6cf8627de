/*
 * Lists member coupons for the coupon picker screen and hands a chosen coupon back to it. The list
 * is requested as soon as data setup runs, and the request object carries primeType. A tapped
 * coupon goes through the base class's use check rather than being returned at once, and
 * confirmUseCoupon then sets it as the hosting activity's result. Load-more is switched off, so no
 * further pages are requested.
 */
package com.ca.jalvabex.customer.app.couponsV2.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.os.bundleOf

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.ktx.IntentStringProperty

import com.ca.jalvabex.coupon.list.view.BaseCouponsListFragment
import com.ca.jalvabex.customer.app.couponsV2.presenter.MemberCouponsListPresenter
import com.ca.jalvabex.customer.app.couponsV2.usecase.MemberCouponsListRequest
import com.ca.jalvabex.customer.app.couponsV2.view.custom.CouponsListEmptyViewUtils
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.model.coupon.Coupon

/**
 * 会员优惠券列表
 */
class MemberCouponsListFragment :
    BaseCouponsListFragment<MemberCouponsListContact.View, MemberCouponsListPresenter>(),
    MemberCouponsListContact.View {
    /**
     * Read through the IntentStringProperty delegate; newInstance stores the value in the
     * arguments under the key "primeType".
     */
    private val primeType by IntentStringProperty()

    override fun initData(savedInstanceState: Bundle?) {
        getCouponsList()
    }

    fun refreshCouponList() {
        // Reloads through the presenter; the host activity calls this when the redeem-code screen
        // comes back without a coupon.
        supportPresenter.getCouponsList()
    }

    override fun onCouponItemClicked(coupon: Coupon) {
        // Tapping does not select directly: the base class's use check runs first.
        onCouponUseCheck(coupon)
    }

    override fun confirmUseCoupon(coupon: Coupon) {
        val resultIntent = Intent()
        // The cast picks the Parcelable overload of putExtra, so the coupon travels inside the
        // result intent.
        resultIntent.putExtra("KEY_SELECT_COUPONS_SELECTED", coupon as Parcelable?)
        // The result is set and the screen closed only when hosted by the picker activity; under
        // any other host this call does nothing.
        if (context is MemberSelectCouponsActivity) {
            (context as MemberSelectCouponsActivity).setResult(Activity.RESULT_OK, resultIntent)
            (context as MemberSelectCouponsActivity).finish()
        }
    }

    companion object {
        /**
         * primeType may be null, and bundleOf stores the null under the key as is.
         */
        fun newInstance(primeType: String?): MemberCouponsListFragment {
            val fragment = MemberCouponsListFragment()
            fragment.arguments = bundleOf(
                "primeType" to primeType
            )
            return fragment
        }
    }

    override fun createFactory(): IPresenter.Factory<MemberCouponsListPresenter> {
        return IPresenter.Factory { MemberCouponsListPresenter() }
    }

    override fun createEmptyView(): View {
        // Chooses the empty-view variant from config: couponsShowPrice 2.5 gives 1, while 0.0 or
        // any negative value gives 0.
        return CouponsListEmptyViewUtils.getEmptyView(mContext, if (FTApplication.getConfig().couponsShowPrice > 0.0) 1 else 0)
    }

    override fun enableLoadMore() {
        // Turns load-more off on the refresh view, so scrolling to the end does not ask for more.
        mViewBinding.ftRefresh.setEnableLoadMore(false)
    }

    override fun isCanShowMore(canShowMore: Boolean) {
        // Ends any load-more state with the same fixed values whatever canShowMore says.
        viewBinding.ftRefresh.loadMoreFinish(0, false, false)
    }

    override fun createMemberCouponsListRequest(): MemberCouponsListRequest {
        // primeType, possibly null, goes into the request as is.
        return MemberCouponsListRequest(primeType)
    }
}
