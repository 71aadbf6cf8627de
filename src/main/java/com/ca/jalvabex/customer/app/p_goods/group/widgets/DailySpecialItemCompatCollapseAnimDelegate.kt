/*
 * Animates the compact card's collapsed variant as progress goes from 0 to 1. At 0 the goods image
 * is shrunk, the titles and the goods mask are opaque, and the price and info layouts are hidden.
 * At 1 the image is full size, and the price and info layouts are visible while the titles and
 * mask are transparent. jumpToStartState sets the pivot, so the owner calls it before setProgress.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.databinding.DailySpecialCardItemCompatLayoutBinding

class DailySpecialItemCompatCollapseAnimDelegate(
    override val viewBinding: DailySpecialCardItemCompatLayoutBinding
) : DailySpecialItemCompatAnimDelegate(viewBinding) {

    /**
     * 56dp in pixels; it is used only as the scale pivot for both axes.
     */
    override val imageSize: Int
        get() = 56.dp2px()

    override fun setProgress(progress: Float) {
        transitionActivityInfoLayout(progress)
        transitionGoodsImage(progress)
        transitionGoodsOverlapImage(progress)
        transitionDailySpecialTitleView(progress)
        transitionGoodsPriceLayout(progress)
        transitionDailySpecialThirdTitle(progress)
    }

    private fun transitionActivityInfoLayout(progress: Float) {
        // Stays at 0 up to 0.7 and then jumps straight to progress: 0.7 gives 0, while 0.71 gives
        // 0.71.
        val value = if (progress > 0.7f) progress else 0f
        viewBinding.run {
            viewItemTopBg.alpha = value
            ivDailySpecialCorner.alpha = value
            llLeftInfo.alpha = value
        }
    }

    private fun transitionGoodsImage(progress: Float) {
        viewBinding.clGoodsLayout.run {
            // Grows from imageScale at 0 to 1 at 1, and the offsets ease from 1dp and 2dp down to
            // 0. For example, with an imageScale of 0.5, progress 0.5 gives 0.75.
            scaleX = imageScale + (1f - imageScale) * progress
            scaleY = imageScale + (1f - imageScale) * progress
            translationY = (1f - progress).dp2px().toFloat()
            translationX = (2 * (1f - progress)).dp2px().toFloat()
        }
    }

    private fun transitionGoodsOverlapImage(progress: Float) {
        viewBinding.run {
            // Fades twice as fast and stays clamped at 0: 1 at 0, 0.5 at 0.25, and 0 from 0.5 on.
            ivGoodsMask.alpha = (1 - progress * 2f).coerceAtLeast(0f)
        }
    }

    private fun transitionDailySpecialTitleView(progress: Float) {
        viewBinding.run {
            tvDailySpecialTitle.alpha = 1f - progress
        }
    }

    private fun transitionGoodsPriceLayout(progress: Float) {
        viewBinding.run {
            llGoodsPrice.alpha = progress
        }
    }

    private fun transitionDailySpecialThirdTitle(progress: Float) {
        viewBinding.tvDailySpecialThirdTitle.alpha = 1f - progress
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
     * Matches transitionGoodsImage at progress 0 and also fixes the pivot, which setProgress never
     * sets.
     */
    private fun resetGoodsLayoutState() {
        viewBinding.clGoodsLayout.run {
            scaleX = imageScale
            scaleY = imageScale
            translationY = 1f.dp2px().toFloat()
            translationX = 2f.dp2px().toFloat()
            pivotX = imageSize.toFloat()
            pivotY = imageSize.toFloat()
        }
    }
}
