/*
 * Shows one red-packet card with amount, unit and description, and serves as the countdown target
 * for the base panel. Countdown text switches between visible and INVISIBLE, and getRedPackageView
 * hands the panel this view itself.
 */
package com.ca.jalvabex.coupon.view.widgets.guideredpackage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.coupon.databinding.CouponGuideRedPackageLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout

import com.ca.jalvabex.domain.formatRedPackageAmount
import com.ca.jalvabex.model.common.GuideRedPackageInfo

class GuideRedPackageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportConstraintLayout<CouponGuideRedPackageLayoutBinding, GuideRedPackageInfo>(
    context, attrs, defStyleAttr), GuideRedPackageCountDownService {

    override fun createViewBinding(): CouponGuideRedPackageLayoutBinding {
        return CouponGuideRedPackageLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Fixes the card at 54dp wide with a 13dp top margin. The params are ConstraintLayout
        // ones, so the MarginLayoutParams cast holds, and they are assigned again so the margin
        // takes effect.
        layoutParams = ConstraintLayout.LayoutParams(
            54.dp2px(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = 13.dp2px()
        layoutParams = params
    }

    override fun initData(data: GuideRedPackageInfo?) {
        // With null data the card hides itself and keeps its previous texts.
        if (data == null) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        with(viewBinding) {
            tvAmount.text = data.amount.formatRedPackageAmount()
            tvUnit.text = data.unit
            tvDesc.text = data.guideRedPackageDesc
        }
    }

    override fun updateDownTimerView(timeString: String?) {
        viewBinding.tvCountDown.apply {
            // Null, empty or blank text makes the countdown INVISIBLE rather than GONE. The space
            // stays reserved, so the card's height does not change when the timer ends.
            if (timeString.isNotNullOrEmptyOrBlank()) {
                visibility = View.VISIBLE
                text = timeString
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Has the same effect as passing a blank string to updateDownTimerView.
     */
    override fun inVisibleTimerView() {
            viewBinding.tvCountDown.apply {
                visibility = View.INVISIBLE
            }
        }

    /**
     * The card adds itself to the panel's row, so it must not already have a parent.
     */
    override fun getRedPackageView(): View {
        return this
    }
}
