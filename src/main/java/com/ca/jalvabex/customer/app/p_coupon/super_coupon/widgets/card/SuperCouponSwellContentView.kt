/*
 * Shows one SuperCouponSwellData across two child cards: initData passes the same object to
 * swellLeftCardView and swellRightCardView through updateViewWithData. The binding is inflated
 * with this layout as parent, so the cards sit directly inside it, and initViews adds no setup.
 */
package com.ca.jalvabex.customer.app.p_coupon.super_coupon.widgets.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.customer.app.p_coupon.super_coupon.entity.SuperCouponSwellData
import com.ca.jalvabex.customer.databinding.SuperCouponSwellContentViewBinding

class SuperCouponSwellContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<SuperCouponSwellContentViewBinding, SuperCouponSwellData>(
        context, attrs, defStyleAttr
    ) {

    override fun createViewBinding(): SuperCouponSwellContentViewBinding {
        return SuperCouponSwellContentViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
    }

    override fun initData(data: SuperCouponSwellData?) {
        // Null data returns early and leaves both cards showing what they had before.
        data?.let {
            viewBinding.swellLeftCardView.updateViewWithData(it)
            viewBinding.swellRightCardView.updateViewWithData(it)
        }
    }
}
