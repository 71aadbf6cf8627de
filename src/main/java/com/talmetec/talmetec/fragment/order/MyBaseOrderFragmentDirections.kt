package com.talmetec.talmetec.fragment.order

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderImpl

/**
 * The orders screen's global actions, as Safe Args makes them: an order's help page takes the order under
 * "order_impl" (the key the order's self-service pages read), its review page the order under "order"; action ids in
 * res/values/ids_orders.xml.
 */
class MyBaseOrderFragmentDirections private constructor() {
    private data class ActionGlobalOrderInformationFragment(val orderImpl: OrderImpl) : NavDirections {
        override val actionId: Int = R.id.actionGlobalOrderInformationFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putSerializable("order_impl", orderImpl)
                return result
            }
    }

    private data class ActionGlobalReviewOrderFragment(val order: Order) : NavDirections {
        override val actionId: Int = R.id.actionGlobalReviewOrderFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putSerializable("order", order)
                return result
            }
    }

    companion object {
        fun actionGlobalOrderInformationFragment(orderImpl: OrderImpl): NavDirections =
            ActionGlobalOrderInformationFragment(orderImpl)

        fun actionGlobalReviewOrderFragment(order: Order): NavDirections = ActionGlobalReviewOrderFragment(order)
    }
}
