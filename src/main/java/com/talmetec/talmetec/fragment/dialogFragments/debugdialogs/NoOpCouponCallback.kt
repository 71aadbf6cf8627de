/*
 * Implements the coupon chooser callback with empty bodies, so CouponDebugFragment can open the
 * chooser and ignore selected coupons and entered promo codes.
 */
package com.talmetec.talmetec.fragment.dialogFragments.debugdialogs

import com.talmetec.talmetec.fragment.reward.couponfragment.couponchoosing.CouponChoosingDialogFragment
import com.talmetec.talmetec.model.benefit.PromoCode
import com.talmetec.talmetec.model.coupon.Coupon

class NoOpCouponCallback : CouponChoosingDialogFragment.Callback {
    override fun onInputPromoCode(code: PromoCode?) {
    }

    override fun onSelectedCoupon(coupon: Coupon?) {
    }

}
