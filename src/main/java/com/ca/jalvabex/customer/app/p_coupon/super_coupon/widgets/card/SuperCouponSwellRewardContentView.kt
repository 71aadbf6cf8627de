/*
 * Holds a left card and a right card, inflated from the reward variant layout, and fills both from
 * one SuperCouponSwellData. initData forwards the same object to each card's updateViewWithData
 * and does nothing on null. initViews opens the binding but applies no setup, so all content comes
 * from initData.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.SuperCouponSwellData
import com.ca.jalvabex.customer.databinding.SuperCouponSwellWithRewardContentViewBinding

class SuperCouponSwellRewardContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<SuperCouponSwellWithRewardContentViewBinding, SuperCouponSwellData>(
    context, attrs, defStyleAttr
) {
    override fun createViewBinding(): SuperCouponSwellWithRewardContentViewBinding {
        return SuperCouponSwellWithRewardContentViewBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun initViews() {
        viewBinding.apply {

        }
    }

    override fun initData(data: SuperCouponSwellData?) {
        data?.let {
            viewBinding.swellLeftCardView.updateViewWithData(it)
            viewBinding.swellRightCardView.updateViewWithData(it)
        }
    }
}
