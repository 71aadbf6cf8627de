/*
 * Shows the errand order's total price, aligned to the end and centered vertically. initData
 * writes the currency unit followed by the price, or a placeholder string when there is no price.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandTotalPriceData
import com.ca.jalvabex.customer.databinding.ErrandOrderTotalAmountCardViewLayoutBinding

class ErrandOrderTotalAmountCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<ErrandOrderTotalAmountCardViewLayoutBinding, ErrandTotalPriceData>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): ErrandOrderTotalAmountCardViewLayoutBinding {
        return ErrandOrderTotalAmountCardViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
        // Adds 12dp of padding above the price and 16dp below it.
        setPadding(0, dp2px(12), 0, dp2px(16))
        viewBinding
    }

    /**
     * When data is null, the text is left unchanged.
     */
    override fun initData(data: ErrandTotalPriceData?) {
        data?.let {
            // A price of "12.50" is shown as the unit from getMoneyUnitCompat followed by "12.50".
            // A null, empty or blank price shows the placeholder string instead.
            viewBinding.errandTotalAmount.text = if (data.price.isNotNullOrEmptyOrBlank()) data.getMoneyUnitCompat() + data.price else context.getString(R.string.errand_order_price_place_holder)
        }
    }
}
