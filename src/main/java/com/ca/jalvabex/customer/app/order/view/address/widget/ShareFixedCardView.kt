package com.ca.jalvabex.customer.app.order.view.address.widget

import android.content.Context
import android.util.AttributeSet
import com.ca.jalvabex.customer.app.order.view.address.OrderAddressConstants

/**
 * Fixed-bulk delivery address card (shipping types 12 and 13): a take-out address card whose
 * click opens the address list of the current shipping type.
 */
class ShareFixedCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TakeoutAddressCardView(context, attrs, defStyleAttr) {

    override val orderAddressType: String
        get() = OrderAddressConstants.ORDER_ADDRESS_BULK_FIXED
}
