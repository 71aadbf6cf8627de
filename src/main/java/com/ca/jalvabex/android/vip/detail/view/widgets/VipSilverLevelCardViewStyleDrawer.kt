/*
 * Applies the silver-tier look to the VIP detail level card by overriding the style hooks of
 * VipLevelCardViewStyleDrawer. Each hook writes colours, images, padding or backgrounds straight
 * into the shared VipDetailLevelCardLayoutBinding. Every hook resolves its colours through the
 * root view's context, so the binding must already be inflated before any hook runs. The hooks
 * share no state beyond the binding, and each one only overwrites the views it touches.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipDetailLevelCardLayoutBinding
import ca.jalvabex.common.ktx.shapeDrawable

/**
 * 白银会员等级卡片样式绘制类
 **/

class VipSilverLevelCardViewStyleDrawer(
    private val viewBinding: VipDetailLevelCardLayoutBinding
) : VipLevelCardViewStyleDrawer(viewBinding) {

    override fun drawCardViewBackground() {
        viewBinding.root.setBackgroundResource(R.drawable.vip_silver_grade_item_card_bg)
        // Only horizontal padding of 16dp is set. Top and bottom are forced to zero, replacing any
        // vertical padding that the background resource or layout supplied.
        viewBinding.root.setPadding(16.dp2px(), 0, 16.dp2px(), 0)
    }

    override fun drawVipLevelLogos() {
        viewBinding.ivVipLevelLogo.setImageResource(R.drawable.vip_grade_silver_logo_icon)
    }

    override fun drawVipTitleStyle() {
        viewBinding.tvVipTitle.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_28465C))
    }

    override fun drawVipSubTitleStyle() {
        viewBinding.tvVipSubTitle.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_28465C))
    }

    override fun drawVipProgressStyle() {
        viewBinding.vVipLevelLine.setBackgroundColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_9DCEFF))
    }

    override fun drawVipDescStyle() {
        viewBinding.tvTaskTips.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_28465C))
        // The info icon is tinted through imageTintList with a single-colour ColorStateList, so
        // every view state shows the same tint.
        viewBinding.ivTaskInfo.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_6F889A))
        viewBinding.tvVipUnlockTitle.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_28465C))
        viewBinding.tvSubTips.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_47708E))
    }

    override fun drawVipManagerStyle() {
        viewBinding.tvVipManagerPage.setTextColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_FFFFFF))
        // A rounded rectangle with 14dp corners replaces the manager button's background, so any
        // background from the layout is discarded each time this hook runs.
        viewBinding.tvVipManagerPage.background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setColor(ContextCompat.getColor(viewBinding.root.context, R.color.common_color_3F5B70))
            setCornerRadius(14.dp2px().toFloat())
        }
    }

    override fun drawVipCashbackStyle() {

    }
}
