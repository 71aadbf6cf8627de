/*
 * Clickable card bound to a PopupCardBean that displays its title, optional subtitle and button
 * text. initViews draws the gradient backgrounds and wires the close and root clicks once.
 * initData then toggles visibility and fills the text for each bean. A root tap reads the
 * currently held viewData url and hands it to the first FeatureMainProvider the service registry
 * yields.
 */
package com.ca.jalvabex.android.orders.complete.view.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.databinding.OrderPaySuccessVoteViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getCompatColor
import ca.jalvabex.common.ktx.getHtmlFormatValue
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.R
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.model.order.success.PopupCardBean
import com.ca.jalvabex.spi.ServiceRegistry

/**
 * Pay successful vote view
 */
class OrderPaySuccessVoteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderPaySuccessVoteViewBinding, PopupCardBean>(
    context,
    attrs,
    defStyleAttr
) {

    override fun createViewBinding(): OrderPaySuccessVoteViewBinding =
        OrderPaySuccessVoteViewBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        // Card background is a left-to-right linear gradient between two resource colours, with a
        // 1dp stroke and 12dp corners.
        background = shapeDrawable {
            //Default shape rectangle
            shape = GradientDrawable.RECTANGLE
            gradientType = GradientDrawable.LINEAR_GRADIENT
            setStroke(1.dp2px(), context.getCompatColor(R.color.common_color_FFE1DB))
            colors = intArrayOf(
                context.getCompatColor(R.color.common_color_FFFFFF),
                context.getCompatColor(R.color.common_color_FFFDF3)
            )
            cornerRadius = dp2px(12f)
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }
        // Keeps the card at least 54dp tall even when the subtitle is hidden.
        minHeight = 54.dp2px()
        //Process button background
        viewBinding.tvOrderVoteBtn.background = shapeDrawable {
            //Default shape rectangle
            shape = GradientDrawable.RECTANGLE
            // The button gets its own left-to-right gradient with 14dp corners and no stroke.
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_FF7F0F),
                ContextCompat.getColor(context, R.color.common_color_FE3810)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            cornerRadius = dp2px(14f)
        }
        //Click Close processing
        viewBinding.ivOrderVoteClose.onNoDoubleClickListener {
            visibility = View.GONE
        }
        viewBinding.root.onNoDoubleClickListener {
            // Uses the first FeatureMainProvider the service registry returns; if none is found,
            // the tap does nothing.
            val provider = ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java).toList().toList().firstOrNull()
            // viewData is read at tap time, and a null bean or url becomes an empty string rather
            // than skipping the call.
            provider?.startLinkSkip(context, viewData?.url.orEmpty())
        }
    }

    override fun initData(data: PopupCardBean?) {
        // A null bean hides the whole card; any non-null bean shows it, even one with empty
        // fields.
        data?.let {
            this@OrderPaySuccessVoteView.visibility = View.VISIBLE
            updateInfo(it)
        } ?: kotlin.run {
            this@OrderPaySuccessVoteView.visibility = View.GONE
        }
    }

    private fun updateInfo(data: PopupCardBean) {
        // The title is always set, after HTML formatting through getHtmlFormatValue.
        viewBinding.tvOrderVoteTitle.text = data.title.getHtmlFormatValue()
        //If there is a description, a description is displayed
        if (data.subTitle.isNotNullOrEmptyOrBlank()) {
            viewBinding.tvOrderVoteDesc.visibility = View.VISIBLE
            viewBinding.tvOrderVoteDesc.text = data.subTitle.getHtmlFormatValue()
        } else {
            // Hiding the description when subtitle is null, empty or blank also keeps an earlier
            // bean's text from showing.
            viewBinding.tvOrderVoteDesc.visibility = View.GONE
        }
        // Button text is set as-is, without the HTML formatting applied to the title and subtitle.
        viewBinding.tvOrderVoteBtn.text = data.buttonText
    }
}
