/*
 * Animates the expand variant of the non-compact card layout as progress goes from 0 to 1, using
 * the same choreography as the compact expand delegate but with different geometry. The info
 * layout and price fade out, the goods mask and the two titles fade in, and the goods image
 * shrinks toward imageScale while moving from its resting offset. jumpToStartState sets the
 * progress-0 values and the scale pivot, and setProgress never sets the pivot, so the reset must
 * come first.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.databinding.DailySpecialCardItemLayoutBinding

class DailySpecialItemExpandAnimDelegate(
    override val viewBinding: DailySpecialCardItemLayoutBinding
) : DailySpecialItemAnimDelegate(viewBinding) {

    /**
     * 84dp in pixels, used only as the scaling pivot on both axes.
     */
    override val imageSize: Int
        get() = 84.dp2px()

    override fun setProgress(progress: Float) {
        transitionActivityInfoLayout(progress)
        transitionGoodsImage(progress)
        transitionGoodsOverlapImage(progress)
        transitionDailySpecialTitleView(progress)
        transitionGoodsPriceLayout(progress)
        transitionDailySpecialThirdTitle(progress)
    }

    private fun transitionActivityInfoLayout(progress: Float) {
        // 1 at progress 0, 0.5 near 0.167, and clamped to 0 from one third onward.
        val value = (1 - progress * 3f).coerceAtLeast(0f)
        viewBinding.run {
            viewItemTopBg.alpha = value
            ivDailySpecialCorner.alpha = value
            llLeftInfo.alpha = value
        }
    }

    private fun transitionGoodsImage(progress: Float) {
        viewBinding.clGoodsLayout.run {
            // Scale runs from 1 at progress 0 to imageScale at 1. The vertical offset goes from
            // 10dp to 6dp (8dp at 0.5), and the horizontal offset from -10dp to -16dp (-13dp at
            // 0.5).
            scaleX = 1f - (1f - imageScale) * progress
            scaleY = 1f - (1f - imageScale) * progress
            translationY =  (4 * (1f - progress) + 6f).dp2px().toFloat()
            translationX = (-(10 + (6f * progress))).dp2px().toFloat()
        }
    }

    private fun transitionGoodsOverlapImage(progress: Float) {
        viewBinding.run {
            ivGoodsMask.alpha = progress
        }
    }

    private fun transitionDailySpecialTitleView(progress: Float) {
        viewBinding.run {
            tvDailySpecialTitle.alpha = progress
        }
    }

    private fun transitionGoodsPriceLayout(progress: Float) {
        viewBinding.run {
            llGoodsPrice.alpha = 1f - progress
        }
    }

    private fun transitionDailySpecialThirdTitle(progress: Float) {
        viewBinding.run {
            tvDailySpecialThirdTitle.alpha = progress
        }
    }

    override fun jumpToStartState() {
        transitionActivityInfoLayout(0f)
        resetGoodsLayoutState()
        transitionGoodsOverlapImage(0f)
        transitionDailySpecialTitleView(0f)
        transitionGoodsPriceLayout(0f)
        transitionDailySpecialThirdTitle(0f)
    }

    /**
     * Equals transitionGoodsImage at progress 0, with a 10dp down and 10dp left offset, plus the
     * pivot setup.
     */
    private fun resetGoodsLayoutState() {
        viewBinding.clGoodsLayout.run {
            scaleX = 1f
            scaleY = 1f
            translationY = 10f.dp2px().toFloat()
            translationX = (-10f).dp2px().toFloat()
            pivotX = imageSize.toFloat()
            pivotY = imageSize.toFloat()
        }
    }
}
