package com.talmetec.talmetec.fragment.reward.couponfragment

import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.pagelist.coupon.CouponDataSource
import com.talmetec.talmetec.view.couponitem.CouponItem
import com.talmetec.talmetec.viewmodel.CouponListViewModel2
import unnamed.ItemCouponListBinding

/**
 * The used and expired coupons (CheckInvalidateCouponActivity): the coupon list over the unavailable ones, each
 * row showing why it can't be used, with no link to this list again at its end.
 */
class CouponListFragment : CouponFragment() {

    class InvalidCouponListViewModel : CouponListViewModel2() {
        override fun createDataSource() = CouponDataSource(false)
    }

    override var screenName: String? = "Wallet - Coupon - used and expired coupons"

    override fun createViewModel(): CouponListViewModel2 =
        ViewModelProvider(this)[InvalidCouponListViewModel::class.java]

    override fun createAdapter(): CouponRvAdapter = InvalidCouponAdapter()

    class InvalidCouponAdapter : CouponRvAdapter() {
        override fun onBindCouponItem(binding: ItemCouponListBinding, coupon: Coupon?, index: Int) {
            super.onBindCouponItem(binding, coupon, index)
            // Set on each bind: the row shows this coupon's status (redeemed or expired).
            (binding.root as? CouponItem)?.shouldShowValidateStatus = true
        }
    }
}
