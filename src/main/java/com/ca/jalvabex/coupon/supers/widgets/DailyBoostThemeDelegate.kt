/*
 * Base class for the visual states of the daily boost card. Each subclass writes into the same
 * CouponSuperBoostViewBinding. The title is shared, and four abstract setters cover the parts that
 * differ between states. The lottie, boost-link and use-coupon hooks are no-ops by default.
 * Subclasses attach both click hooks to the root view, so whichever is set last receives the
 * click.
 */
package com.ca.jalvabex.coupon.supers.widgets

import ca.jalvabex.android.coupon.R
import ca.jalvabex.android.coupon.databinding.CouponSuperBoostViewBinding

import com.ca.jalvabex.model.coupon.SuperCouponBoostModel

/**
 * 每日加速样式抽取
 */
abstract class DailyBoostThemeDelegate(val viewBinding: CouponSuperBoostViewBinding) {

    open fun setTitle() {
        viewBinding.tvCouponTitle.text = viewBinding.root.context.getString(R.string.coupon_super_daily_boost_title)
    }

    abstract fun setCouponMaxAmount(data: SuperCouponBoostModel)

    abstract fun setBoostRules(data: SuperCouponBoostModel)

    abstract fun setUseButton()

    abstract fun setCouponExpired(data: SuperCouponBoostModel)

    open fun showDailyBoostLottie() {

    }

    open fun setBoostLink(block: () -> Unit) {

    }

    open fun setUseCouponBlock(block: () -> Unit) {

    }

}
