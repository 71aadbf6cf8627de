/*
 * Animates the compact card's expanded variant as progress goes from 0 to 1. At 0 the goods image
 * is full size, the info layout and price are fully visible, and the titles and mask are hidden.
 * By 1 the image has shrunk and shifted, the info layout and price are gone, and the titles and
 * mask are opaque. jumpToStartState also fixes the scale pivot, so it must run before setProgress.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.databinding.DailySpecialCardItemCompatLayoutBinding

class DailySpecialItemCompatExpandAnimDelegate(
    override val viewBinding: DailySpecialCardItemCompatLayoutBinding
) : DailySpecialItemCompatAnimDelegate(viewBinding) {

    /**
     * 69dp in pixels, used as the pivot x and y for scaling.
     */
    override val imageSize: Int
        get() = 69.dp2px()

    override fun setProgress(progress: Float) {
        transitionActivityInfoLayout(progress)
        transitionGoodsImage(progress)
        transitionGoodsOverlapImage(progress)
        transitionDailySpecialTitleView(progress)
        transitionGoodsPriceLayout(progress)
        transitionDailySpecialThirdTitle(progress)
    }

    private fun transitionActivityInfoLayout(progress: Float) {
        // Fades three times as fast and clamps at 0: 1 at 0, 0.5 at about 0.167, and 0 from one
        // third on.
        val value = (1 - progress * 3f).coerceAtLeast(0f)
        viewBinding.run {
            viewItemTopBg.alpha = value
            ivDailySpecialCorner.alpha = value
            llLeftInfo.alpha = value
        }
    }

    private fun transitionGoodsImage(progress: Float) {
        viewBinding.clGoodsLayout.run {
            // Shrinks linearly from 1 at progress 0 to about 0.768 at 1, while the offsets grow
            // from 0 to 1dp down and 2dp right.
            scaleX = 1f - 0.23214287f * progress
            scaleY = 1f - 0.23214287f * progress
            translationY = (1f * progress).dp2px().toFloat()
            translationX = (2 * progress).dp2px().toFloat()
        }
    }

    private fun transitionGoodsOverlapImage(progress: Float) {
        viewBinding.run {
            // The mask, both titles and the price move in lockstep with progress: the mask and
            // titles fade in while the price fades out.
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
     * Matches transitionGoodsImage at progress 0, with no scale or offset, and also sets the pivot
     * that setProgress relies on.
     */
    private fun resetGoodsLayoutState() {
        viewBinding.clGoodsLayout.run {
            scaleX = 1f
            scaleY = 1f
            translationY = 0f
            translationX = 0f
            pivotX = imageSize.toFloat()
            pivotY = imageSize.toFloat()
        }
    }


}
