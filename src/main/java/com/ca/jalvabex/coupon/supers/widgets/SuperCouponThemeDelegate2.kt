/*
 * Base for themes that restyle a normal coupon item, where subclasses implement drawTheme on the
 * shared binding.
 */
package com.ca.jalvabex.coupon.supers.widgets

import ca.jalvabex.android.coupon.databinding.CouponSuperCouponNormalItemViewBinding

import com.ca.jalvabex.model.coupon.Coupon

abstract class SuperCouponThemeDelegate2(val viewBinding: CouponSuperCouponNormalItemViewBinding) {

    abstract fun drawTheme(coupon: Coupon)

}
