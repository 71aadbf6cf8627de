/*
 * Supplies the silver-tier styling for the home VIP card by filling in the hooks that
 * HomeVipCardViewStyleDrawer.drawStyle calls in sequence. HomeVipCardLayout's factory returns it
 * only when the level equals VipLevelEnum.VIP_SILVER.level. Each hook writes into the shared
 * VipHomeCardLayoutBinding and resolves colours through the root view's context. One colour
 * resource serves the title, the view-more text, the arrow and the progress labels.
 */
package com.ca.jalvabex.android.vip.home.card

import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipHomeCardLayoutBinding
import ca.jalvabex.common.ktx.shapeDrawable

/**
 * 首页白银会员卡片样式绘制类
 */

internal class HomeSilverVipCardViewStyleDrawer(
        private val viewBinding: VipHomeCardLayoutBinding
) : HomeVipCardViewStyleDrawer(viewBinding) {
    override fun drawCardBackground() {
        // 白银特权会员首页卡片背景配置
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
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_F0F9FF),
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_D8DFE6),
                    ContextCompat.getColor(viewBinding.root.context, R.color.common_color_F0F9FF)
            ))
            // 设置渐变类型
            setGradientType(GradientDrawable.LINEAR_GRADIENT)
        }
    }

    override fun drawCardTitleViewStyle() {
        // VIP首页卡片标题颜色类型
        viewBinding.tvVipCardTitle.setTextColor(
                ContextCompat.getColor(viewBinding.root.context, R.color.common_color_28465C)
        )
    }

    override fun drawVipLogoViewStyle() {
        viewBinding.ivVipLevelBigLogo.setImageResource(R.drawable.vip_ic_level_silver)
    }

    override fun drawViewInterestStyle() {
        // 权益查看部分样式配置-颜色配置
        viewBinding.ivMore.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_28465C))
        // setColorFilter tints the arrow image with the title colour, so the text and the arrow
        // match.
        viewBinding.ivArrow.setColorFilter(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_28465C))
    }

    override fun drawProgressStyle() {
        viewBinding.progressBarUiVip.configProgressBarView {
            getEndTextView().setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_28465C))
            getBottomStartTextView().setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_28465C))
            getBottomEndTextView().setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_28465C))
            getProgressBar().progressDrawable = ContextCompat.getDrawable(viewBinding.root.context, R.drawable.vip_home_silver_progress_bar_drawable)
        }
    }

    /**
     * Called from the progress bar callback rather than from drawStyle. When isEnd is false, it
     * restores the colour that drawProgressStyle set, so the end label returns to its normal
     * colour.
     */
    override fun drawVipProgressEndStyle(isEnd: Boolean) {
        if (isEnd) {
            viewBinding.progressBarUiVip.getEndTextView().setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF))
        } else {
            viewBinding.progressBarUiVip.getEndTextView().setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_28465C))
        }
    }
}
