/*
 * Shows a take-away result's photo with an optional shipping label and an optional promotion label
 * on top of it. The promotion label's background is built once when the widget is created.
 * initData takes a TakeAwayImageWidgetModule and loads photoUrl into ivImage with the
 * recommend-diversion request options. It then passes the shipping text and free flag to
 * initShippingView, which restyles the shipping label and rebuilds its background on every bind,
 * and the promotion text to initPromotionView. Each label is hidden unless isNotNullOrEmptyOrBlank
 * holds for its text, so the same widget can be rebound with different data.
 */
package com.ca.jalvabex.android.restaurant.search.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.RecommendTakeAwayImageLayoutBinding
import ca.jalvabex.android.widgets.image.ImageLoadView
import ca.jalvabex.android.widgets.image.glide.compat.requestOptionBuilder
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ui.image.getRecommendDiversionRequestOptions
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import org.jetbrains.anko.textColor

class TakeAwayImageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<RecommendTakeAwayImageLayoutBinding, TakeAwayImageWidgetModule>(context, attrs, defStyleAttr) {
    /**
     * The promotion flag's look does not depend on the data, so its background is made once here
     * rather than on each bind.
     */
    init {
        viewBinding.tvPromotionFlag.background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_1A000000)
            // Entries one, two, five and six get a 6dp radius and the rest are zero, so only some
            // corners of the flag are rounded.
            cornerRadii = floatArrayOf(
                dp2px(6f),
                dp2px(6f),
                0f,
                0f,
                dp2px(6f),
                dp2px(6f),
                dp2px(0f),
                dp2px(0f)
            )
        }
    }

    override fun createViewBinding(): RecommendTakeAwayImageLayoutBinding {
        val viewBinding = RecommendTakeAwayImageLayoutBinding.inflate(LayoutInflater.from(context), this)
        return viewBinding
    }

    /**
     * Left empty because all setup happens in init and initData.
     */
    override fun initViews() {

    }

    override fun initData(data: TakeAwayImageWidgetModule?) {
        // Null data changes nothing, so the image and labels from any earlier bind stay on screen.
        data?.let {
            viewBinding.ivImage.loadThumbnail(
                url = data.photoUrl,
                options = requestOptionBuilder {
                    applyOptions(getRecommendDiversionRequestOptions())
                }.build()
            )
            initShippingView(data.displayShipping, data.isShippingFree)
            initPromotionView(data.promoteType)
        }

    }

    /**
     * 物流信息：默认黑色背景+白色字体。
     */
    private fun initShippingView(displayShipping: String?, isShippingFree: Boolean) {
        viewBinding.tvShippingDesc.text = displayShipping
        // The text is assigned even when the label is hidden; visibility is decided on its own, so
        // blank text never shows an empty label.
        viewBinding.tvShippingDesc.isVisible = displayShipping.isNotNullOrEmptyOrBlank()
        // Both branches set the text style, color and background together, so rebinding a reused
        // widget switches fully between the free and non-free look.
        if (isShippingFree) {
            viewBinding.tvShippingDesc.setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
            viewBinding.tvShippingDesc.textColor =
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FE3810
                )
            viewBinding.tvShippingDesc.background = shapeDrawable {
                color = ContextCompat.getColor(context, R.color.common_color_F1F1F1)
                // Entries three, four, seven and eight get an 8dp radius, which is the opposite
                // set of positions from the promotion flag.
                cornerRadii = floatArrayOf(
                    0f,
                    0f,
                    dp2px(8f),
                    dp2px(8f),
                    0f,
                    0f,
                    dp2px(8f),
                    dp2px(8f)
                )
            }
        } else {
            viewBinding.tvShippingDesc.setTextStyleCompat(TextStyleCompatEnum.NORMAL)
            viewBinding.tvShippingDesc.textColor =
                ContextCompat.getColor(
                    context,
                    R.color.common_color_FFFFFF
                )
            // The corner shape is the same as in the free case; only the fill color resource
            // differs.
            viewBinding.tvShippingDesc.background = shapeDrawable {
                color = ContextCompat.getColor(context, R.color.common_color_80000000)
                cornerRadii = floatArrayOf(
                    0f,
                    0f,
                    dp2px(8f),
                    dp2px(8f),
                    0f,
                    0f,
                    dp2px(8f),
                    dp2px(8f)
                )
            }
        }
    }

    /**
     * 促销信息
     */
    private fun initPromotionView(promoteType: String?) {
        viewBinding.tvPromotionFlag.text = promoteType
        // A null, empty or blank promoteType hides the flag.
        viewBinding.tvPromotionFlag.isVisible = promoteType.isNotNullOrEmptyOrBlank()

    }
}
