/*
 * Shows a text description in a card that hides itself completely when the given string is null,
 * empty or blank. It hooks into KTXSupportConstraintLayout by supplying the binding, view setup
 * and data step.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.databinding.GoodsDetailAiDescriptionCardLayoutBinding

class GoodsDetailAIDescriptionCardView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<GoodsDetailAiDescriptionCardLayoutBinding, String>(
    context,
    attr,
    defStyleAttr
) {

    override fun createViewBinding(): GoodsDetailAiDescriptionCardLayoutBinding {
        // The two-argument inflate attaches the layout's views with this view as their parent.
        return GoodsDetailAiDescriptionCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        // Only bottom padding is set: 12 dp, converted to pixels by dp2px.
        setPadding(0, 0, 0, dp2px(12))
    }

    /**
     * With text such as "   ", the card becomes GONE and takes no space, and any earlier text is
     * left in place.
     */
    override fun initData(data: String?) {
        if (data.isNotNullOrEmptyOrBlank()) {
            visibility = View.VISIBLE
            viewBinding.tvAiDescription.text = data
        } else {
            visibility = View.GONE
        }
    }
}
