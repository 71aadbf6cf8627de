/*
 * A 60dp-wide red-packet card that fills amount, unit, description and price-rule text from
 * GuideRedPackageInfo, or hides itself with GONE when the data is null. As a
 * GuideRedPackageCountDownService it hands out itself as the red-packet view and takes countdown
 * text pushed from outside. The countdown label toggles between VISIBLE and INVISIBLE, never GONE,
 * so the space it takes in the layout stays reserved.
 */
package com.ca.jalvabex.coupon.view.widgets.guideredpackage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.databinding.CouponOldFriendGuideRedPackageViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import com.ca.jalvabex.domain.formatRedPackageAmount
import com.ca.jalvabex.model.common.GuideRedPackageInfo

class OldFriendGuideRedPackageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<CouponOldFriendGuideRedPackageViewLayoutBinding, GuideRedPackageInfo>(
    context,
    attrs,
    defStyleAttr
), GuideRedPackageCountDownService {

    override fun createViewBinding(): CouponOldFriendGuideRedPackageViewLayoutBinding {
        return CouponOldFriendGuideRedPackageViewLayoutBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    override fun initViews() {
        // The second assignment reads back the params set just above, so the cast depends on this
        // LayoutParams type being a MarginLayoutParams. Assigning the params again, rather than
        // only changing the field, is what makes the view pick up the 13dp top margin.
        layoutParams = LayoutParams(dp2px(60), LayoutParams.WRAP_CONTENT)
        layoutParams = (layoutParams as MarginLayoutParams).apply {
            topMargin = dp2px(13)
        }
    }

    override fun initData(data: GuideRedPackageInfo?) {
        data?.let { bean ->
            visibility = View.VISIBLE
            viewBinding.apply {
                tvAmount.text = bean.amount.formatRedPackageAmount()
                tvUnit.text = bean.unit
                tvDesc.text = bean.desc
                tvRule.text = bean.priceDesc

                // When priceDesc is null or blank, the rule line is empty, and the amount block
                // gets an 8dp top margin; when priceDesc has text, the margin is 0.
                updateAmountViewTopSpace(bean.priceDesc.isNullOrEmptyOrBlank())
            }
        } ?: run {
            visibility = View.GONE
        }
    }

    private fun updateAmountViewTopSpace(topFlag: Boolean) {
        val topSpace = if (topFlag) {
            dp2px(8)
        } else {
            0
        }
        viewBinding.clAmount.layoutParams =
            (viewBinding.clAmount.layoutParams as MarginLayoutParams).apply {
                this.topMargin = topSpace
            }
    }

    override fun getRedPackageView(): View {
        return this
    }

    /**
     * Null or blank text hides the label with INVISIBLE, so the card's height does not change.
     */
    override fun updateDownTimerView(timeString: String?) {
        viewBinding.tvCountDown.apply {
            if (timeString.isNotNullOrEmptyOrBlank()) {
                visibility = View.VISIBLE
                text = timeString
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    override fun inVisibleTimerView() {
        viewBinding.tvCountDown.visibility = View.INVISIBLE
    }
}
