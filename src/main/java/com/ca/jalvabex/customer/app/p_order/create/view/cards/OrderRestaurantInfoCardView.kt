/*
 * Card that shows the restaurant name on the order creation screen; its data type is a plain
 * String.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import android.content.Context
import android.util.AttributeSet
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.inflater
import com.ca.jalvabex.customer.databinding.OrderCreateRestaurantInfoCardLayoutBinding

class OrderRestaurantInfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    KTXSupportConstraintLayout<OrderCreateRestaurantInfoCardLayoutBinding, String>(
        context,
        attrs,
        defStyleAttr
    ) {

    override fun createViewBinding(): OrderCreateRestaurantInfoCardLayoutBinding {
        return OrderCreateRestaurantInfoCardLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
    }

    /**
     * A null name sets the TextView's text to null, which displays as empty, so the card stays in
     * the layout.
     */
    override fun initData(data: String?) {
        viewBinding.restaurantNameTv.text = data
    }
}
