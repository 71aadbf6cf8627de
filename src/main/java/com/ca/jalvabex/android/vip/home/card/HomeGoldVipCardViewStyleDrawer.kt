/*
 * Supplies the gold-tier styling for the home VIP card by filling in the hooks that
 * HomeVipCardViewStyleDrawer.drawStyle calls in sequence. Every hook writes into the shared
 * VipHomeCardLayoutBinding and looks up colours through its root view's context.
 * HomeVipCardLayout's factory picks this class for every level other than silver. The layout later
 * calls drawVipProgressEndStyle from the progress bar's callback to switch the colour of the end
 * label.
 */
package com.ca.jalvabex.android.vip.home.card

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipHomeCardLayoutBinding
import ca.jalvabex.common.ktx.shapeDrawable

/**
 * 首页金牌会员卡片样式绘制类
 */

internal class HomeGoldVipCardViewStyleDrawer(
        private val viewBinding: VipHomeCardLayoutBinding
) : HomeVipCardViewStyleDrawer(viewBinding) {
    /**
     * Builds a fresh rounded, white-bordered, three-stop linear gradient on every call and assigns
     * it as the card root's background, replacing whatever was there.
     */
    override fun drawCardBackground() {
        // 金牌特权会员首页卡片背景配置
        viewBinding.root.background = shapeDrawable {
            // 卡片圆角处理
            setCornerRadius(12f.dp2px().toFloat())
            // 卡片描边
            setStroke(
                    1.dp2px(),
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF)
            )
            // 颜色渐变
            setColors(intArrayOf(
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFEBA1),
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_F2D26A),
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FACE3E)
            ))
            // 设置渐变类型
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
        }
    }

    override fun drawCardTitleViewStyle() {
        // VIP首页卡片标题颜色类型
        viewBinding.tvVipCardTitle.setTextColor(
                ContextCompat.getColor(viewBinding.root.context, R.color.common_color_572800)
        )
    }

    override fun drawVipLogoViewStyle() {
        viewBinding.ivVipLevelBigLogo.setImageResource(R.drawable.vip_ic_level_gold)
    }

    override fun drawViewInterestStyle() {
        // 权益查看部分样式配置-颜色配置
        viewBinding.ivMore.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_572800))
        viewBinding.ivArrow.setColorFilter(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_572800))
    }

    override fun drawProgressStyle() {
        // configProgressBarView exposes the progress widget's labels and bar as receiver methods.
        // The end-label colour set here must match the else branch of drawVipProgressEndStyle, so
        // that leaving the end state restores the same colour.
        viewBinding.progressBarUiVip.configProgressBarView {
            getEndTextView().setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_6B3200))
            getBottomStartTextView().setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_6B3200))
            getBottomEndTextView().setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_6B3200))
            getProgressBar().progressDrawable = ContextCompat.getDrawable(viewBinding.root.context, R.drawable.vip_home_gold_progress_bar_drawable)
        }
    }

    override fun drawVipProgressEndStyle(isEnd: Boolean) {
        // True turns the end label white. False restores the colour that drawProgressStyle uses,
        // so repeated calls from the progress callback toggle the label back and forth cleanly.
        if (isEnd) {
            viewBinding.progressBarUiVip.getEndTextView().setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF))
        } else {
            viewBinding.progressBarUiVip.getEndTextView().setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_6B3200))
        }
    }
}
