/*
 * A restaurant points title bar that fades its own background and swaps between a plain title and
 * a points row as a scroll-like rate changes. setChangingStats is the single path for that rate:
 * it sets the background alpha and picks which title is visible, and it remembers the last choice
 * in oldShowStatus so repeated calls only touch visibility when the choice flips. initViews starts
 * the bar fully transparent, initData sets the points text and resets to rate 1, and
 * setEmptyPageStatus forces an opaque background without changing which title shows.
 */
package com.ca.jalvabex.android.restaurant.detail.intergral.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.databinding.RestaurantPointsTitleViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener

/**
 * 积分标题栏
 */
class RestaurantPointsTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RestaurantPointsTitleViewLayoutBinding, String>(context, attrs, defStyleAttr) {

    /**
     * Stays null until setClickListener is called; clicks before that do nothing.
     */
    private var clickListener: RestaurantPointsTitleBarClickListener? = null

    /**
     * Last applied choice of points row versus plain title; null so the first setChangingStats
     * call always applies visibility.
     */
    private var oldShowStatus: Boolean? = null

    fun setClickListener(listener: RestaurantPointsTitleBarClickListener?) {
        this.clickListener = listener
    }

    override fun createViewBinding(): RestaurantPointsTitleViewLayoutBinding =
        RestaurantPointsTitleViewLayoutBinding.inflate(context.getInflater(), this)

    /**
     * The click lambdas read clickListener when the click happens, so a listener set after this
     * still receives back and rule clicks.
     */
    override fun initViews() {
        setPadding(dp2px(12), 0, dp2px(12), 0)
        viewBinding.ivBack.onNoDoubleClickListener {
            clickListener?.onBack()
        }
        viewBinding.tvRule.onNoDoubleClickListener {
            clickListener?.onRuleClick()
        }
        transitionBackground(1f)
    }

    /**
     * Null, empty or blank text hides the rule button; anything else shows it with that text.
     */
    fun setRuleText(text: String?) {
        text?.takeIf { it.isNotNullOrEmptyOrBlank() }?.let {
            viewBinding.tvRule.apply {
                visibility = VISIBLE
                viewBinding.tvRule.text = it
            }
        } ?: run {
            viewBinding.tvRule.visibility = GONE
        }
    }

    private fun getTintDrawable(context: Context, drawableRes: Int): Drawable {
        val drawable: Drawable? = ContextCompat.getDrawable(context, drawableRes)
        val wrappedDrawable = DrawableCompat.wrap(drawable!!.mutate())
        return wrappedDrawable
    }

    /**
     * Gives an alpha of 255 here but leaves oldShowStatus and both titles as they are.
     */
    fun setEmptyPageStatus() {
        transitionBackground(0f)
    }

    /**
     * Alpha is (1 - rate) * 255: rate 0 gives 255, rate 1 gives 0, rate 0.4 gives 153. Mutating
     * first keeps the alpha change from carrying over to other users of the same drawable state;
     * with no background nothing happens.
     */
    private fun transitionBackground(rate: Float) {
        background?.mutate()?.apply {
            alpha = ((1.0f - rate) * 255).toInt()
        }
    }

    /**
     * A null value keeps the current points text, but the bar is still reset to the rate 1 state.
     */
    override fun initData(data: String?) {
        data?.let {
            viewBinding.tvTitlePoints.text = it
        }

        setChangingStats(1f)
    }

    fun setChangingStats(rate: Float) {
        transitionBackground(rate)
        // Only exactly 0f shows the points row; a rate such as 0.01 still shows the plain title.
        val shouldShowPoints = rate == 0f
        if (shouldShowPoints != oldShowStatus) {
            viewBinding.tvTitle.visibility = if (shouldShowPoints) View.GONE else View.VISIBLE
            viewBinding.rlTitlePoints.visibility = if (shouldShowPoints) View.VISIBLE else View.GONE
            oldShowStatus = shouldShowPoints
        }
    }

}
