/*
 * Base for themes that restyle a multiple-item coupon card, where subclasses implement drawTheme
 * on the shared binding.
 */
package com.ca.jalvabex.coupon.supers.widgets

import ca.jalvabex.android.coupon.databinding.CouponSuperCouponMultipleItemViewBinding

import com.ca.jalvabex.model.coupon.Coupon

abstract class SuperCouponThemeDelegate(val viewBinding: CouponSuperCouponMultipleItemViewBinding) {

    abstract fun drawTheme(coupon: Coupon)

}
