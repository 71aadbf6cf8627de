package com.talmetec.talmetec.fragment.helpSupport

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talmetec.talmetec.model.order.OrderImpl

/**
 * The order-status destination's argument, in the form Safe Args makes it (`navArgs()` reads it through
 * `fromBundle`): the order, under the key its action (`OrderStatusFragmentDirections`) puts it.
 */
data class OrderStatusFragmentArgs(val orderImpl: OrderImpl) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderStatusFragmentArgs = OrderStatusFragmentArgs(bundle.getSerializable("order_impl") as OrderImpl)
    }
}
