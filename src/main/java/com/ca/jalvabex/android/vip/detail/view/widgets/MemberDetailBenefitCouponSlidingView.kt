/*
 * Coupon version of the sliding benefits list. Its only change is the adapter, a
 * MemberDetailBenefitCouponAdapter built with the maximum item count the parent passes in.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.ca.jalvabex.android.vip.detail.view.adapter.MemberDetailBenefitCouponAdapter
import com.ca.jalvabex.model.vip.MemberBenefitCouponItemInfo

/**
 * 会员详情页的会员权益优惠券列表视图
 */
class MemberDetailBenefitCouponSlidingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MemberDetailBenefitsSlidingView<MemberBenefitCouponItemInfo>(
    context, attrs, defStyleAttr
) {
    override fun createAdapter(maxItemNum: Int): MemberDetailBenefitsSlidingViewAdapter<MemberBenefitCouponItemInfo> {
        return MemberDetailBenefitCouponAdapter(context, maxItemNum)
    }
}
