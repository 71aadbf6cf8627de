/*
 * Copper variant of the level-card style drawer, filling the same eight hooks as the gold one with
 * copper resources. Nearly every text, the info icon tint and the manager button fill use 672E12.
 * This is the same resource the header title falls back to. The progress line uses FFD480, and the
 * manager text stays white.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipDetailLevelCardLayoutBinding
import ca.jalvabex.common.ktx.shapeDrawable
class VipNormalLevelCardViewStyleDrawer(private val viewBinding: VipDetailLevelCardLayoutBinding) :
    VipLevelCardViewStyleDrawer(viewBinding) {
    override fun drawCardViewBackground() {
        with(viewBinding.root) {
            setBackgroundResource(R.drawable.vip_copper_grade_item_card_bg)
            // Uses the same 16 horizontal and zero vertical padding as the gold card, converted by
            // dp2px, so both variants line up the same way.
            setPadding(16.dp2px(), 0, 16.dp2px(), 0)
        }
    }

    override fun drawVipLevelLogos() {
        viewBinding.ivVipLevelLogo.setImageResource(R.drawable.vip_grade_copper_icon)
    }

    override fun drawVipTitleStyle() {
        viewBinding.tvVipTitle.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_672E12
            )
        )
    }

    override fun drawVipSubTitleStyle() {
        viewBinding.tvVipSubTitle.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_672E12
            )
        )
    }

    override fun drawVipProgressStyle() {
        viewBinding.vVipLevelLine.setBackgroundColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_FFD480
            )
        )
    }

    override fun drawVipDescStyle() {
        viewBinding.tvTaskTips.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_672E12
            )
        )
        // Unlike the gold card, the info icon tint matches the text color instead of using a
        // separate secondary shade.
        viewBinding.ivTaskInfo.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_672E12
            )
        )
        viewBinding.tvVipUnlockTitle.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_672E12
            )
        )
        // Secondary tips share the primary 672E12 here, whereas the gold card uses C27400.
        viewBinding.tvSubTips.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_672E12
            )
        )
    }

    override fun drawVipManagerStyle() {
        viewBinding.tvVipManagerPage.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_FFFFFF
            )
        )
        // Button text is white on a 672E12 rectangle with a 14 corner radius scaled by dp2px; a
        // fresh drawable is built on every call.
        viewBinding.tvVipManagerPage.background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.common_color_672E12
                )
            )
            cornerRadius = 14f.dp2px()
        }
    }

    /**
     * Left empty, so this drawer never touches the cashback views.
     */
    override fun drawVipCashbackStyle() {

    }
}
