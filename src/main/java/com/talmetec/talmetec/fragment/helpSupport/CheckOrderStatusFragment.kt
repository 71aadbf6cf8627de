/*
 * Displays a fixed order status of DISPLAY_FAQ with no ETA, and on done navigates up in the
 * controller hosting it.
 */
package com.talmetec.talmetec.fragment.helpSupport

import androidx.navigation.fragment.findNavController
import com.talmetec.talmetec.R

class CheckOrderStatusFragment : OrderStatusFragment(R.string.order_status_header) {

    override fun computeOrderStatus(): OrderStatusState {
        return OrderStatusState(
            status = OrderStatus.DISPLAY_FAQ,
            etaMinutes = null
        )
    }

    override fun onClickDone() {
        findNavController().navigateUp()
    }
}
