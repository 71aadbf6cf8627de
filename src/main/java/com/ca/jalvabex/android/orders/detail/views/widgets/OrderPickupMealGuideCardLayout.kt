/*
 * Shows a pickup guide description as formatted text inside a small tinted card with rounded
 * corners. initViews sets the fixed background and padding. initData turns the card on or off
 * depending on whether the model has any description text.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailStatusItemPickupMealGuideLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getFTHtmlFormatValue
import ca.jalvabex.common.ktx.shapeDrawable
class OrderPickupMealGuideCardLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderDetailStatusItemPickupMealGuideLayoutBinding, OrderPickupMealGuideCardModel>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): OrderDetailStatusItemPickupMealGuideLayoutBinding {
        return OrderDetailStatusItemPickupMealGuideLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        background = shapeDrawable {
            cornerRadius = 4f.dp2px()
            color = ContextCompat.getColor(context, R.color.common_color_E0FFF7)
        }
        setPadding(6.dp2px(), 4.dp2px(), 6.dp2px(), 4.dp2px())
    }

    /**
     * A null model and a model whose desc is null, empty or blank both end in GONE, so a reused
     * view never shows an earlier description.
     */
    override fun initData(data: OrderPickupMealGuideCardModel?) {
        data?.apply {
            // This local shadows the parameter and only records whether desc passed the blank
            // check; the text itself is read from this.
            val data = if (desc.isNotNullOrEmptyOrBlank()) {
                this
            } else {
                null
            }
            if (data != null) {
                visibility = View.VISIBLE
                viewBinding.tvPickupMealDesc.text = this.desc.getFTHtmlFormatValue()
            } else {
                visibility = View.GONE
            }
        } ?: kotlin.run {
            visibility = View.GONE
        }
    }
}
