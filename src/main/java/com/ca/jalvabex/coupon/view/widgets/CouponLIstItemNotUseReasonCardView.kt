/*
 * Shows a coupon's unavailability reason and hides itself when there is no coupon or when the
 * coupon reports that no reason should be shown.
 */
package com.ca.jalvabex.coupon.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.coupon.databinding.CouponListItemNotUseReasonCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.model.coupon.Coupon

/**
 * 优惠券列表项：券不可用的原因；无原因时隐藏
 */
class CouponLIstItemNotUseReasonCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponListItemNotUseReasonCardLayoutBinding, Coupon>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): CouponListItemNotUseReasonCardLayoutBinding {
        return CouponListItemNotUseReasonCardLayoutBinding.inflate(context.inflater, this)
    }

    /**
     * Nothing to wire; all the content is set in initData.
     */
    override fun initViews() {
    }

    override fun initData(data: Coupon?) {
        // Returns early, so a hidden card keeps its old text without reading a reason.
        if (data == null || !data.isShowUnavailabilityReason()) {
            visibility = View.GONE
            return
        }
        // Set back to VISIBLE on every call, so a view that was reused after a hidden coupon shows
        // again.
        visibility = View.VISIBLE
        viewBinding.tvCouponsUnavailabilityReason.text = data.getUnavailabilityReason()
    }
}
