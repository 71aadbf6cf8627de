package com.talmetec.talmetec.fragment.selfService

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.order.OrderImpl

/** The self-service orders list's action, as Safe Args makes it: the order's status, the order under "order_impl". */
class OrdersListFragmentDirections private constructor() {
    companion object {
        fun actionToOrderDetail(orderImpl: OrderImpl): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.actionToOrderDetail
            override val arguments: Bundle = Bundle().apply { putSerializable("order_impl", orderImpl) }
        }
    }
}
