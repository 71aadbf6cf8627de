/*
 * Sliding benefits view for ad items that differs only in its adapter: createAdapter passes the
 * given maximum item count to a MemberDetailBenefitAdAdapter built on this view's context.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.ca.jalvabex.android.vip.detail.view.adapter.MemberDetailBenefitAdAdapter
import com.ca.jalvabex.model.vip.MemberBenefitAdItemInfo

class MemberDetailBenefitAdSlidingView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MemberDetailBenefitsSlidingView<MemberBenefitAdItemInfo>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createAdapter(maxItemNum: Int): MemberDetailBenefitsSlidingViewAdapter<MemberBenefitAdItemInfo> {
        return MemberDetailBenefitAdAdapter(context, maxItemNum)
    }
}
