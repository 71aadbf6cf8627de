package com.talmetec.talmetec.fragment.selfService

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.order.OrderImpl

/**
 * The self-service page's action, as Safe Args makes it: the order-status page (the graph's `toOrderStatusFragment`
 * action) with the order under "order_impl", the key `OrderStatusFragmentArgs` reads.
 */
class SelfServiceFragmentDirections private constructor() {
    private data class ActionSelfServiceFragmentToOrderStatusFragment(val orderImpl: OrderImpl) : NavDirections {
        override val actionId: Int = R.id.toOrderStatusFragment

        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("order_impl", orderImpl) }
    }

    companion object {
        fun actionSelfServiceFragmentToOrderStatusFragment(orderImpl: OrderImpl): NavDirections =
            ActionSelfServiceFragmentToOrderStatusFragment(orderImpl)
    }
}
