/*
 * Shows a card with two text fields from VipDaysViewData on custom-drawn backgrounds.
 * createViewBinding inflates the layout into this view. initViews sets full-width layout params
 * and builds the two shape backgrounds. initData fills the texts, or hides the whole card when it
 * is given null.
 */
package com.ca.jalvabex.android.vip.manager.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipManagerRewardDyasViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.shapeDrawable

/**
 * Vip 剩余天数卡片
 */
class VipDaysRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<VipManagerRewardDyasViewBinding, VipDaysViewData>(
        context,
        attrs,
        defStyleAttr
    ) {
    override fun createViewBinding(): VipManagerRewardDyasViewBinding {
        return VipManagerRewardDyasViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Width fills the parent and height follows the content; assigning layoutParams here
        // replaces any params the view already had.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewBinding.vTopBg.background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_2A1200))
            setStroke(dp2px(2), context.getCompatColor(R.color.common_color_F5C86E))
            this.setCornerRadius(dp2px(8f))
        }

        viewBinding.clContainer.background = shapeDrawable {
            setColor(context.getCompatColor(R.color.common_color_FFFFFF))
            setStroke(dp2px(1), context.getCompatColor(R.color.common_color_D2875C))
            setCornerRadius(dp2px(8f))
            // This per-corner array comes after the uniform dp2px(8f) radius, so the container
            // ends up with four values of 0 and four of dp2px(7f). The eight floats are four x/y
            // pairs, which leaves two corners square and two rounded.
            setCornerRadii(
                floatArrayOf(
                    dp2px(0f),
                    dp2px(0f),
                    dp2px(0f),
                    dp2px(0f),
                    dp2px(7f),
                    dp2px(7f),
                    dp2px(7f),
                    dp2px(7f)
                )
            )
        }
    }

    override fun initData(data: VipDaysViewData?) {
        data?.let {
            viewBinding.tvLeftContent.text = it.leftContent
            viewBinding.tvRightContent.text = it.rightContent
            // Visibility is reset here because an earlier call with null may have set it to GONE.
            visibility = View.VISIBLE
        } ?: run { visibility = View.GONE }
    }
}
