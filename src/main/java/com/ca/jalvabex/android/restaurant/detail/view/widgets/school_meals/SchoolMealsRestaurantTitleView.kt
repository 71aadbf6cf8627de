/*
 * Renders a restaurant title bar with back and share icons and a name, and fades between two looks
 * by a rate from 0 to 1. setChangingStats drives background alpha, icon tint and title alpha
 * together from one rate. Taps on the icons go to the listener set by setClickListener, if one is
 * set.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets.school_meals

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ca.jalvabex.android.restaurant.databinding.SchoolMealsRestaurantTitleBarViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ui.R
import com.jalvabex.utils.CommonColorUtils

class SchoolMealsRestaurantTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<SchoolMealsRestaurantTitleBarViewLayoutBinding, String>(
    context,
    attrs,
    defStyleAttr
) {

    private var mClickListener: SchoolMealsRestaurantTitleViewClickListener? = null
    private lateinit var mBackIconDrawable: Drawable
    private lateinit var mShareIconDrawable: Drawable

    /**
     * Each icon keeps one drawable instance, so transitionButtonIcon can re-tint it on every rate
     * change without loading the resource again.
     */
    init {
        mBackIconDrawable = getTintDrawable(context, R.drawable.common_icon_back_white_arrow)
        mShareIconDrawable = getTintDrawable(context, R.drawable.ui_share_white_icon)
    }

    fun setClickListener(listener: SchoolMealsRestaurantTitleViewClickListener?) {
        mClickListener = listener
    }

    override fun createViewBinding(): SchoolMealsRestaurantTitleBarViewLayoutBinding {
        return SchoolMealsRestaurantTitleBarViewLayoutBinding.inflate(context.getInflater(), this)
    }

    /**
     * mutate() stops the drawable from sharing state, so later setTint calls change only this
     * view's icons; the `!!` throws if the resource cannot be loaded.
     */
    private fun getTintDrawable(
        context: Context,
        @DrawableRes drawableRes: Int
    ): Drawable {
        val drawable: Drawable = DrawableCompat.wrap(
            ContextCompat.getDrawable(context, drawableRes)!!.mutate()
        )
        return drawable
    }

    /**
     * Rate 0 gives an opaque background and a fully visible title.
     */
    fun setEmptyPageStatus() {
        transitionBackground(0f)
        transitionButtonIcon(0f)
    }

    /**
     * The rate maps inversely to alpha: 0 gives 255, 1 gives 0, and 0.5 gives 127 after
     * truncation; with no background nothing changes.
     */
    private fun transitionBackground(rate: Float) {
        background?.mutate()?.alpha =
            ((1 - rate) * 255).toInt()

    }

    override fun initViews() {
        viewBinding.ivTitleBack.onNoDoubleClickListener {
            mClickListener?.back()
        }
        viewBinding.ivTitleShare.onNoDoubleClickListener {
            mClickListener?.shareIconClick()
        }

        // Starts with a transparent background before any data arrives.
        transitionBackground(1f)
    }

    override fun initData(data: String?) {
        visibility = View.VISIBLE
        viewBinding.tvTitleName.text = data
        // Binding data resets to rate 1, which gives a transparent background and a hidden title.
        setChangingStats(1f)
    }

    fun setChangingStats(rate: Float) {
        transitionBackground(rate)
        transitionButtonIcon(rate)
    }

    private fun transitionButtonIcon(percent: Float) {
        val finalPercent = 1 - percent

        // The color string comes from the white and black constants and finalPercent, and
        // Color.parseColor turns it into the tint value.
        val color = CommonColorUtils.caculateColor(COLOR_WHITE, COLOR_BLACK, finalPercent)
        viewBinding.ivTitleBack.apply {
            DrawableCompat.setTint(mBackIconDrawable, Color.parseColor(color))
            setImageDrawable(mBackIconDrawable)
        }
        viewBinding.ivTitleShare.apply {
            DrawableCompat.setTint(mShareIconDrawable, Color.parseColor(color))
            setImageDrawable(mShareIconDrawable)
        }
        // The title's alpha follows finalPercent: it is hidden at rate 1 and fully shown at rate
        // 0.
        viewBinding.tvTitleName.alpha = finalPercent
    }

    companion object {
        private const val COLOR_BLACK = "#FF333333"
        private const val COLOR_WHITE = "#FFFFFFFF"
    }
}
