/*
 * A horizontal row showing a restaurant's score, an optional speed icon, an optional
 * HTML-formatted label and a dot divider, and hiding itself when none of these is visible. The
 * binding is lazy, but initView reads it from init, so the layout is inflated and the score styled
 * during construction. updateView first sets each child's visibility, then derives the divider's
 * and the row's visibility from those results, so those two checks must stay after the child
 * updates.
 */
package com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.widget.landing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.getFTHtmlFormatValue

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.PursuitLandingRestaurantInformationViewLayoutBinding

class PursuitLandingRestaurantInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access; the read in initView makes that happen while the view is being
     * constructed.
     */
    private val viewBinding by lazy {
        PursuitLandingRestaurantInformationViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        initView()
    }

    private fun initView() {
        orientation = HORIZONTAL
        viewBinding.scoreView.setScoreNumberColor(
            ContextCompat.getColorStateList(
                context,
                R.color.restaurant_score_text_color_selector
            )
        )
        viewBinding.scoreView.setScoreNumBoldStyle(false)
    }

    fun updateView(rate: Double, isShowSpeedIcon: Boolean, label: String?) {
        viewBinding.scoreView.setScoreNumber(rate)
        // The number is always set, but a rate of 0.0 or less hides the score.
        viewBinding.scoreView.isVisible = rate > 0.0

        viewBinding.speedIcon.isVisible = isShowSpeedIcon

        if (label.isNotNullOrEmptyOrBlank()) {
            viewBinding.labelInfo.text = label.getFTHtmlFormatValue()
            viewBinding.labelInfo.isVisible = true
        } else {
            viewBinding.labelInfo.isVisible = false
        }

        // The divider only separates the score from what follows it: a score of 4.5 with no icon
        // and a blank label gives no divider.
        val needPointDividerOne = (viewBinding.speedIcon.isVisible || viewBinding.labelInfo.isVisible)
                && viewBinding.scoreView.isVisible
        viewBinding.pointDividerOne.isVisible = needPointDividerOne

        // The divider can be visible only when the score is, so this amounts to "any of score,
        // icon or label shown"; rate 0.0, no icon and a null label hides the whole row.
        val showScoreBar = viewBinding.scoreView.isVisible || viewBinding.speedIcon.isVisible
                || viewBinding.labelInfo.isVisible || viewBinding.pointDividerOne.isVisible
        this@PursuitLandingRestaurantInformationView.isVisible = showScoreBar
    }
}
