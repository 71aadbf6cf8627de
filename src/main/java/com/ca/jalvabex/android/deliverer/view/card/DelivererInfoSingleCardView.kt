/*
 * Shows one deliverer as a white card with rounded 6dp corners and 12dp padding, holding an icon,
 * a name and an optional metric line, all filled from a DelivererInfoUiModel. A null model hides
 * the whole card. A null or blank metric text hides only the metric line, while the icon and name
 * still show.
 */
package com.ca.jalvabex.android.deliverer.view.card

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDelivererInfoSingleCardLayoutBinding
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
class DelivererInfoSingleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderDelivererInfoSingleCardLayoutBinding, DelivererInfoUiModel>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderDelivererInfoSingleCardLayoutBinding {
        // The two-argument view-binding inflate attaches the layout's children directly to this
        // view, so no wrapper layer sits between the card and its content.
        return OrderDelivererInfoSingleCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            cornerRadius = 6F.dp2px()
        }

        // The 12dp value is converted to pixels once and reused for all four sides.
        12.dp2px().let {
            setPadding(it, it, it, it)
        }
    }

    override fun initData(data: DelivererInfoUiModel?) {
        if (data != null) {
            // Set explicitly because an earlier bind with a null model may have left the card
            // GONE.
            visibility = View.VISIBLE
            with(viewBinding.delivererUserIcon) {
                loadThumbnail(data.delivererIcon)
            }
            viewBinding.delivererUserName.text = data.delivererName
            // Null, empty and whitespace-only text all count as absent, so "  " hides the line.
            if (data.reviewPageMetricText.isNotNullOrEmptyOrBlank()) {
                viewBinding.delivererUserInfoView.apply {
                    // Restores the line if an earlier bind with a blank metric left it GONE.
                    visibility = View.VISIBLE
                    text = data.reviewPageMetricText
                }
            } else {
                viewBinding.delivererUserInfoView.visibility = View.GONE
            }
        } else {
            visibility = View.GONE
        }
    }
}
