/*
 * Shows one text label holding the VIP-only discount text on a solid-color background with 6dp
 * rounded corners, and hides the whole view when there is no text.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.restaurant.databinding.MiniShopDiscountVipLayoutViewBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.shapeDrawable
/**
 * VIP用户专享优惠说明文案
 *
 */
class MiniShopDiscountVipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<MiniShopDiscountVipLayoutViewBinding, String>(
    context, attrs, defStyleAttr
) {
    /**
     * Null, empty and blank strings all hide the view. For example, "  " fails
     * isNotNullOrEmptyOrBlank, becomes "", and sets GONE. The previous text stays in the label
     * while the view is hidden.
     */
    override fun initData(data: String?) {
        data?.let {
            val discount = if(data.isNotNullOrEmptyOrBlank()) data else ""
            if(discount.isNotEmpty()){
                visibility = VISIBLE
                viewBinding.discountVipInfo.text = discount
            }else{
                visibility = GONE
            }
        }?: kotlin.run {
            visibility = GONE
        }
    }

    override fun initViews() {
        // The background is set on the inner label, not on the layout itself.
        viewBinding.discountVipInfo.background = shapeDrawable {
            color = ContextCompat.getColor(context, R.color.common_color_E8AD6A)
            cornerRadius = 6f.dp2px()
        }
    }

    override fun createViewBinding(): MiniShopDiscountVipLayoutViewBinding {
        return MiniShopDiscountVipLayoutViewBinding.inflate(LayoutInflater.from(context), this)
    }
}
