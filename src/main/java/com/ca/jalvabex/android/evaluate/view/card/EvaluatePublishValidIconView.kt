/*
 * Shows one reward as a 98dp-wide card with a rounded pale background, stacking an icon above
 * HTML-formatted text taken from EvaluateSaveValidIconsModel and centring both. initViews sets the
 * size, orientation and shapes, and initData picks the icon by reward type and fills the text.
 */
package com.ca.jalvabex.android.evaluate.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.DialogEvaluateValidIconsLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.detail.EvaluateSaveValidIconsModel

class EvaluatePublishValidIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportLinearLayout<DialogEvaluateValidIconsLayoutBinding, EvaluateSaveValidIconsModel>(
        context,
        attrs,
        defStyleAttr
    ) {
    override fun createViewBinding(): DialogEvaluateValidIconsLayoutBinding {
        return DialogEvaluateValidIconsLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // Width is fixed at 98dp and height follows the content.
        layoutParams = ViewGroup.LayoutParams(
            dp2px(98), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        background = shapeDrawable {
            setColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FEF5E5
                )
            )
            setCornerRadius(dp2px(16f))
        }
        // The icon gets its own lighter rounded background, using the same 16dp radius as the
        // card.
        viewBinding.ivIcon.background = shapeDrawable {
            setColor(
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FFFAF5
                )
            )
            setCornerRadius(dp2px(16f))
        }
    }

    override fun initData(data: EvaluateSaveValidIconsModel?) {
        // A null model leaves the current icon and text unchanged.
        data?.run {
            // Platform-score rewards use the dedicated icon; any other model gets the coin icon.
            viewBinding.ivIcon.setImageResource(
                if (data.isPlatformScore())
                    R.drawable.evaluate_publish_valid_mili_icon
                else
                    R.drawable.coupon_ic_coin
            )
            viewBinding.tvDesc.text = data.content.getFTHtmlFormatValue()
        }
    }
}
