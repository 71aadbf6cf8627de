package com.ca.jalvabex.customer.app.order.view.address.widget

import android.content.Context
import android.util.AttributeSet
import com.ca.jalvabex.customer.app.order.view.address.OrderAddressConstants

/**
 * Next-day delivery address card: a take-out address card whose click opens the address list of
 * shipping type 2.
 */
class NextDayCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TakeoutAddressCardView(context, attrs, defStyleAttr) {

    override val orderAddressType: String
        get() = OrderAddressConstants.ORDER_ADDRESS_NEXT_DAY
}
