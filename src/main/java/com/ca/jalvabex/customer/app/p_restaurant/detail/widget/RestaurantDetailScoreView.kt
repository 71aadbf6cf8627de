/*
 * Shows a score number next to a star icon, highlighted either by comparing it against a 4.5
 * threshold or by the caller's choice. Its bound data type is Unit, so callers drive it only
 * through the public setters for colour, icon, text size, weight and value.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.utils.Utils

import com.ca.jalvabex.customer.databinding.RestaurantDetailScoreViewLayoutBinding
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum

class RestaurantDetailScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayout<RestaurantDetailScoreViewLayoutBinding, Unit>(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Inclusive threshold used by the one-argument setScoreNumber.
         */
        private const val SCORE = 4.5
    }

    fun setScoreNumberColor(color: ColorStateList) {
        viewBinding.tvScoreNum.setTextColor(color)
    }

    fun setStartIconDrawable(res: Int) {
        // Replaces the star view's background drawable, not its image source.
        viewBinding.ivScoreStart.setBackgroundResource(res)
    }

    /**
     * Example: 4.5 yields a highlight of true, while 4.4 yields false.
     */
    fun setScoreNumber(score: Double) {
        val isHighLight = score >= SCORE
        setScoreNumber(score, isHighLight)
    }

    fun setScoreNumber(score: Double, isHighLight: Boolean) {
        viewBinding.apply {
            // Marking both views selected lets any state-list drawables or colours in the layout
            // switch to their selected variants.
            ivScoreStart.isSelected = isHighLight
            tvScoreNum.isSelected = isHighLight
            // Formatted with the "0.0" pattern through Utils.doubleKeepDecimal.
            tvScoreNum.text = "${Utils.doubleKeepDecimal(score, "0.0")}"
        }
    }

    fun setTextSize(textSize: Float) {
        viewBinding.tvScoreNum.textSize = textSize
    }

    fun setScoreNumBoldStyle(isBold: Boolean) {
        viewBinding.tvScoreNum.setTextStyleCompat(if (isBold) TextStyleCompatEnum.BOLD else TextStyleCompatEnum.NORMAL)
    }

    override fun createViewBinding(): RestaurantDetailScoreViewLayoutBinding =
        RestaurantDetailScoreViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Left empty because no data is bound; the state comes only from the setters above.
     */
    override fun initData(data: Unit?) {

    }
}
