/*
 * Reuses the base additional-charge adapter's layout and binding for pay-discount rows, then
 * restyles each bound row with 12dp top padding, one grey for the title and amount, and another
 * grey for the dashed price.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.adapter

import ca.jalvabex.android.common.dp2px
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.databinding.OrderCreateAdditionalChargeCardItemLayoutBinding
import org.jetbrains.anko.textColor

class OrderCreatePayDiscountInfoListAdapter : OrderCreateAdditionalChargeListAdapter() {

    override fun initItemView(
        viewBinding: OrderCreateAdditionalChargeCardItemLayoutBinding,
        position: Int
    ) {
        // This call must come first, so the padding and colors set below replace any that the base
        // binding put on these views.
        super.initItemView(viewBinding, position)

        with(viewBinding) {
            root.setPadding(0, 12.dp2px(), 0, 0)

            additionalChargeTitleTv.textColor =
                root.context.getColor(
                    R.color.common_color_757A7A
                )

            additionalChargeAmountTv.textColor =
                root.context.getColor(
                    R.color.common_color_757A7A
                )

            additionalChargeDashPriceTv.textColor =
                root.context.getColor(
                    R.color.common_color_8F9494
                )
        }
    }
}
