/*
 * Shows a rounded store-points banner and hides it when there is no score. initData picks
 * visibility from the bound bean and fills the score and the optional explanation entry.
 * updateIntegral later replaces only the score text. Both paths build the score line in
 * getIntegralInfo as a styled run of label, divider, score and suffix.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RestaurantStorePointsViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailStorePointsBannerBean

class RestaurantStorePointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : KTXSupportConstraintLayout<RestaurantStorePointsViewBinding, RestaurantDetailStorePointsBannerBean>(
    context, attrs
) {
    override fun createViewBinding(): RestaurantStorePointsViewBinding {
        return RestaurantStorePointsViewBinding.inflate(context.getInflater(), this)
    }

    /**
     * Background is a rectangle with 10dp corners, and padding is 8dp at top and bottom only.
     */
    override fun initViews() {
        background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.common_color_FDF6E8))
            cornerRadius = dp2px(10).toFloat()
        }
        setPadding(0, dp2px(8),0, dp2px(8))
    }

    override fun initData(data: RestaurantDetailStorePointsBannerBean?) {
        val userScore = data?.userScore
        // A null bean, a null score or a blank score hides the banner and skips every text update.
        // Otherwise the view is set back to VISIBLE, so a reused view shows again after a valid
        // bind.
        if (userScore == null || !userScore.isNotNullOrEmptyOrBlank()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        viewBinding.tvIntegralScore.text = getIntegralInfo(userScore)
        // The explanation icon shows only when entranceTitle has non-blank text. The explanation
        // text is assigned from getFTHtmlFormatValue in every visible case.
        viewBinding.ivIntegralExplain.visibility = if(data?.entranceTitle.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
        viewBinding.tvIntegralExplain.text = data?.entranceTitle.getFTHtmlFormatValue()
    }

    /**
     * Changes only the score line and leaves visibility alone, so calling it on a banner that
     * initData hid does not show it.
     */
    fun updateIntegral(integral: String) {
        viewBinding.tvIntegralScore.text = getIntegralInfo(integral)
    }


    /**
     * Each segment saves the current length as its start, appends its text, then spans [start,
     * length). With a 4-character label and integral "120", the label covers 0..4, the divider
     * 4..5, the score 5..8, an unstyled space sits at 8 and the suffix starts at 9.
     */
    private fun getIntegralInfo(integral: String): SpannedString {
        return buildSpannedString {
            val len = length
            append(context.getString(R.string.restaurant_detail_store_points))
            val span1 = arrayOf<Any>(
                AbsoluteSizeSpan(dp2px(12)),
                StyleSpan(Typeface.BOLD)
            )
            span1.forEach {
                // The end of an INCLUSIVE_EXCLUSIVE span is open, so later appends do not take on
                // this segment's size or bold style.
                setSpan(it, len, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            length.let { start ->
                append("丨")
                setSpan(AbsoluteSizeSpan(dp2px(11)), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Each segment gets new span objects, because setting a span that is already attached
            // would only move it.
            val span = arrayOf<Any>(
                AbsoluteSizeSpan(dp2px(11)),
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(Color.parseColor("#FF7A00"))
            )
            val len2 = length
            append(integral)
            span.forEach {
                setSpan(it, len2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            append(" ")
            length.let { start ->
                append(context.getString(R.string.restaurant_detail_points))
                setSpan(
                    AbsoluteSizeSpan(dp2px(11)),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
