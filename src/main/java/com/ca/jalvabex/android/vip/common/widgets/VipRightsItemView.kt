/*
 * Fills one VIP rights row from a VipRightsData. The subheading and title go in as plain text,
 * while the description and amount are first passed through getFTHtmlFormatValue. initViews gives
 * the tvRightsNum badge its gradient once, and initData only sets texts, so a null VipRightsData
 * leaves the previous texts and the visibility unchanged.
 */
package com.ca.jalvabex.android.vip.common.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipCommonRightsItemLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.vip.VipRightsData

class VipRightsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<VipCommonRightsItemLayoutBinding, VipRightsData>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): VipCommonRightsItemLayoutBinding =
        VipCommonRightsItemLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        // A rectangle with corners of dp2px(2f), shaded left to right from common_color_CC8539 to
        // common_color_B56E31. It does not depend on the data, so it is built once here.
        viewBinding.tvRightsNum.background = shapeDrawable {
            cornerRadius = dp2px(2f).toFloat()
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                context.getCompatColor(R.color.common_color_CC8539),
                context.getCompatColor(R.color.common_color_B56E31)
            )
            shape = GradientDrawable.RECTANGLE
        }
    }

    override fun initData(data: VipRightsData?) {
        data?.apply {
            viewBinding.tvRightsNum.text = subheading
            viewBinding.tvVipRightTitle.text = detailTitle
            viewBinding.tvRightsDesc.text = detailDesc.getFTHtmlFormatValue()
            viewBinding.tvRightsDiscount.text = detailAmount.getFTHtmlFormatValue()
        }
    }
}
