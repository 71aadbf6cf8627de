/*
 * Drives the collapse variant of the daily special card from one progress value, where 0 is the
 * start pose and 1 is the end pose. setProgress applies that same value to six groups of views.
 * jumpToStartState puts the views back at progress 0 and also sets the goods layout pivot, which
 * setProgress never sets. The card therefore calls it first.
 */
package com.ca.jalvabex.customer.app.p_goods.group.widgets

import ca.jalvabex.android.common.dp2px

import com.ca.jalvabex.customer.databinding.DailySpecialCardItemLayoutBinding

class DailySpecialItemCollapseAnimDelegate(viewBinding: DailySpecialCardItemLayoutBinding) :
    DailySpecialItemAnimDelegate(viewBinding) {

    override fun setProgress(progress: Float) {
        transitionActivityInfoLayout(progress)
        transitionGoodsImage(progress)
        transitionGoodsOverlapImage(progress)
        transitionDailySpecialTitleView(progress)
        transitionGoodsPriceLayout(progress)
        transitionDailySpecialThirdTitle(progress)
    }

    private fun transitionActivityInfoLayout(progress: Float) {
        // The info layout stays hidden up to 0.7 and then jumps straight to the progress value:
        // 0.5 gives 0, and 0.8 gives 0.8.
        val alpha = if (progress > 0.7f) progress else 0f
        viewBinding.viewItemTopBg.alpha = alpha
        viewBinding.ivDailySpecialCorner.alpha = alpha
        viewBinding.llLeftInfo.alpha = alpha
    }

    private fun transitionGoodsImage(progress: Float) {
        with(viewBinding.clGoodsLayout) {
            // Scale grows linearly from imageScale at 0 to 1 at 1. The offset moves from (-16dp,
            // 6dp) to (-10dp, 10dp), so progress 0.5 gives (-13dp, 8dp).
            scaleX = imageScale + (1 - imageScale) * progress
            scaleY = imageScale + (1 - imageScale) * progress
            translationY = dp2px(6 + 4 * progress)
            translationX = dp2px(-(16 - 6 * progress))
        }
    }

    private fun transitionGoodsOverlapImage(progress: Float) {
        // The mask fades twice as fast as progress: 0.25 gives 0.5, and from 0.5 on the clamp
        // holds it at 0.
        viewBinding.ivGoodsMask.alpha = (1 - progress * 2).coerceAtLeast(0f)
    }

    private fun transitionDailySpecialTitleView(progress: Float) {
        viewBinding.tvDailySpecialTitle.alpha = 1 - progress
    }

    private fun transitionGoodsPriceLayout(progress: Float) {
        viewBinding.llGoodsPrice.alpha = progress
    }

    private fun transitionDailySpecialThirdTitle(progress: Float) {
        viewBinding.tvDailySpecialThirdTitle.alpha = 1 - progress
    }

    override fun jumpToStartState() {
        transitionActivityInfoLayout(0f)
        resetGoodsLayoutState()
        transitionGoodsOverlapImage(0f)
        transitionDailySpecialTitleView(0f)
        transitionGoodsPriceLayout(0f)
        transitionDailySpecialThirdTitle(0f)
    }

    private fun resetGoodsLayoutState() {
        viewBinding.clGoodsLayout.apply {
            scaleX = imageScale
            scaleY = imageScale
            translationY = dp2px(6f)
            translationX = dp2px(-16f)
            // Scaling is anchored at the point (imageSize, imageSize) inside the goods layout.
            pivotX = imageSize.toFloat()
            pivotY = imageSize.toFloat()
        }
    }
}
