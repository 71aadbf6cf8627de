/*
 * Fills the points page header from the bean's score overview, and hides the card when there is
 * none. When the bean asks for animation and progress data exists, the score text and the progress
 * bar go from a start value to an end value. Otherwise both are set directly. The bar and its text
 * are shown only when the overview asks for progress.
 */
package com.ca.jalvabex.android.restaurant.detail.intergral.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantPointsDescCardViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsDetailInfoBean

/**
 * 门店积分页顶部：当前积分、说明文案和距下一档的进度。
 */
class RestaurantPointsDescCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantPointsDescCardViewLayoutBinding, RestaurantPointsDetailInfoBean>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): RestaurantPointsDescCardViewLayoutBinding {
        return RestaurantPointsDescCardViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        viewBinding.ivPoints.setImageResource(R.drawable.common_icon_integral_money)
        // Progress values use a 0 to 100 scale, so a value of 40 fills 40 percent of the bar.
        viewBinding.pointsProgressBar.max = 100
    }

    override fun initData(data: RestaurantPointsDetailInfoBean?) {
        val overview = data?.scoreOverview
        if (overview == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.tvPointsDesc.text = overview.guideText
        val progress = overview.progress
        if (data.needShowPointsAnimate() && progress != null) {
            // The score counts up from the start score and the bar grows with it.
            viewBinding.tvPoints.setAnimationText(progress.getAnimateFromScore())
            viewBinding.tvPoints.setAnimationText(progress.getAnimateToScore())
            // Animates the bar's progress property through its setter over 800 ms.
            ObjectAnimator.ofInt(
                viewBinding.pointsProgressBar, "progress",
                progress.getProgressFromScore(), progress.getProgressToScore()
            ).setDuration(800L).start()
        } else {
            viewBinding.tvPoints.setAnimationText(overview.getScoreValue())
            // Without progress data the bar is reset to empty.
            viewBinding.pointsProgressBar.progress = progress?.getProgressValue() ?: 0
        }
        val showProgress = overview.needShowProgress()
        viewBinding.pointsProgressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
        viewBinding.tvPointsProgress.visibility = if (showProgress) View.VISIBLE else View.GONE
        // Set even when the text is hidden; null progress clears it.
        viewBinding.tvPointsProgress.text = progress?.getProgressValueText()
    }
}
