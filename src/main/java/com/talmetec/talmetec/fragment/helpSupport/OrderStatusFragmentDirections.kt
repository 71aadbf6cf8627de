package com.talmetec.talmetec.fragment.helpSupport

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.order.OrderImpl

/**
 * OrderStatusFragment's action, as Safe Args makes it: its argument "order_impl" (the key
 * SelfServiceOrderParentFragment hands its content), action id in res/values/ids_self_service.xml.
 */
class OrderStatusFragmentDirections private constructor() {
    private data class ActionOrderStatus(val orderImpl: OrderImpl) : NavDirections {
        override val actionId: Int = R.id.actionOrderStatus

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putSerializable("order_impl", orderImpl)
                return result
            }
    }

    companion object {
        fun actionOrderStatus(orderImpl: OrderImpl): NavDirections = ActionOrderStatus(orderImpl)
    }
}
