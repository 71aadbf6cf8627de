/*
 * Shows the same kind of description card in its own layout, hiding the card when the string is
 * null, empty or blank. It hooks into KTXSupportConstraintLayout through the binding, view setup
 * and data overrides.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import com.ca.jalvabex.customer.databinding.GoodsDetailFanDealsAiDescriptionCardLayoutBinding

class GoodsDetailAIFanDealsDescriptionCardView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<GoodsDetailFanDealsAiDescriptionCardLayoutBinding, String>(
    context,
    attr,
    defStyleAttr
) {

    override fun createViewBinding(): GoodsDetailFanDealsAiDescriptionCardLayoutBinding {
        return GoodsDetailFanDealsAiDescriptionCardLayoutBinding.inflate(
            context.getInflater(),
            this
        )
    }

    /**
     * Left empty, so unlike the plain AI description card, this card adds no bottom padding.
     */
    override fun initViews() {

    }

    /**
     * Blank input makes the card GONE and leaves the previous text untouched; any other text shows
     * the card and replaces the label.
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
