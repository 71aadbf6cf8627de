package com.ca.jalvabex.customer.app.order.view.address.widget

import android.content.Context
import android.util.AttributeSet
import com.ca.jalvabex.customer.app.order.view.address.OrderAddressConstants

/**
 * Batch (lot) address card: shown like the bulk pick-up card; a click opens the batch lot
 * address page.
 */
class NewSharedConcentrateCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SharedConcentrateCardView(context, attrs, defStyleAttr) {

    override val orderAddressType: String
        get() = OrderAddressConstants.ORDER_ADDRESS_BATCH
}
