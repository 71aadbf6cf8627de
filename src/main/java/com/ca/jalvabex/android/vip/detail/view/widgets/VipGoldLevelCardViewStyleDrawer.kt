/*
 * Gold variant of the level-card style drawer: each hook paints views from the binding with gold
 * resources, and the base drawCardStyle calls the hooks in order. Primary texts use 8A4200, and
 * the secondary tips and info icon tint use C27400. The progress line uses FFC257, and the manager
 * button has white text on a B86200 rounded rectangle.
 */
package com.ca.jalvabex.android.vip.detail.view.widgets

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.login.R
import ca.jalvabex.android.login.databinding.VipDetailLevelCardLayoutBinding
import ca.jalvabex.common.ktx.shapeDrawable
class VipGoldLevelCardViewStyleDrawer(private val viewBinding: VipDetailLevelCardLayoutBinding) :
    VipLevelCardViewStyleDrawer(viewBinding) {
    override fun drawCardViewBackground() {
        with(viewBinding.root) {
            setBackgroundResource(R.drawable.vip_gold_grade_item_card_bg)
            // Horizontal padding of 16 is converted by dp2px and vertical padding is zero; this
            // replaces any padding the layout set.
            setPadding(16.dp2px(), 0, 16.dp2px(), 0)
        }

    }

    override fun drawVipLevelLogos() {
        viewBinding.ivVipLevelLogo.setImageResource(R.drawable.vip_grade_gold_logo_icon)
    }

    override fun drawVipTitleStyle() {
        viewBinding.tvVipTitle.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_8A4200
            )
        )
    }

    override fun drawVipSubTitleStyle() {
        viewBinding.tvVipSubTitle.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_8A4200
            )
        )
    }

    override fun drawVipProgressStyle() {
        // Only the progress line's background color changes; its size is left to the layout.
        viewBinding.vVipLevelLine.setBackgroundColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_FFC257
            )
        )
    }

    override fun drawVipDescStyle() {
        viewBinding.tvTaskTips.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_8A4200
            )
        )
        // ColorStateList.valueOf gives the same tint for every view state.
        viewBinding.ivTaskInfo.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_C27400
            )
        )
        viewBinding.tvVipUnlockTitle.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_8A4200
            )
        )
        viewBinding.tvSubTips.setTextColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                R.color.common_color_C27400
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
        // A new rectangle drawable with a 14 corner radius, scaled by dp2px, is built on every
        // call and replaces the existing background.
        viewBinding.tvVipManagerPage.background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    R.color.common_color_B86200
                )
            )
            cornerRadius = 14f.dp2px()
        }
    }

    /**
     * Does nothing, so cashback views keep whatever styling the layout gives them.
     */
    override fun drawVipCashbackStyle() {

    }
}
