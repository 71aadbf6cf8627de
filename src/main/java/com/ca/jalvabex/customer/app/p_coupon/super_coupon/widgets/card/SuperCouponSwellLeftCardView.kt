/*
 * Renders the left coupon card from SuperCouponSwellData as a vertical stack holding a formatted
 * price and the rule text. initViews only sets the vertical orientation, and initData does the
 * filling. The coupon price has its trailing zeros trimmed and is passed with the currency and two
 * pixel sizes, 14dp and 22dp converted by dp2px, to getSuperCouponDisplayPrice, whose result
 * becomes the price text. Null data leaves both texts unchanged.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.trimTrailingZeros

import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.SuperCouponSwellData
import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.getSuperCouponDisplayPrice
import com.ca.jalvabex.customer.databinding.SuperCouponSwellLeftCardViewBinding

class SuperCouponSwellLeftCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<SuperCouponSwellLeftCardViewBinding,SuperCouponSwellData>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): SuperCouponSwellLeftCardViewBinding {
        return SuperCouponSwellLeftCardViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        orientation = VERTICAL
    }

    override fun initData(data: SuperCouponSwellData?) {
        data?.let {
            viewBinding.tvCouponPrice.text = getSuperCouponDisplayPrice(
                it.couponPrice.trimTrailingZeros(),
                dp2px(14),
                dp2px(22),
                it.currency
            )
            viewBinding.tvCouponRule.text = it.couponRule
        }
    }
}
