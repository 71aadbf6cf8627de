/*
 * Shows a benefit count in a text view that animates between values. initViews installs an
 * evaluator that takes the first number in the start and end texts and interpolates between them.
 * initData passes the new count in as the target text.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.login.databinding.VipDetailBenefitCountViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import java.util.regex.Pattern

/**
 * 会员权益数量展示
 */
class VipDetailBenefitCountView @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) :
    KTXSupportConstraintLayout<VipDetailBenefitCountViewLayoutBinding, Int>(context, attrs, defStyleAttr) {


    override fun createViewBinding(): VipDetailBenefitCountViewLayoutBinding {
        return VipDetailBenefitCountViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // The count moves by linear interpolation truncated toward zero: from "3" to "10" at
        // fraction 0.5 it gives 3 + 0.5 × 7 = 6.5, shown as "6".
        viewBinding.tvBenefitCountDesc.setTypeEvaluatorProcess { fraction, startValue, endValue ->
            val startNumValue = matchCountText(startValue)
            val endNumValue = matchCountText(endValue)
            (startNumValue + fraction * (endNumValue - startNumValue)).toInt().toString()
        }
    }

    private fun matchCountText(text: String): Int {
        // Only the first run of digits counts, so "12 of 20" yields 12, "-5" yields 5, and text
        // with no digits yields 0.
        val matcher = Pattern.compile("\\d+").matcher(text)
        if (matcher.find()) {
            return matcher.group().toInt()
        }

        return 0
    }

    override fun initData(data: Int?) {
        visibility = View.VISIBLE

        // Null is shown as 0, and unlike the other cards this view stays visible even for null.
        viewBinding.tvBenefitCountDesc.setAnimationText((data ?: 0).toString())
    }

}
