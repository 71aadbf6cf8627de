package com.talmetec.talmetec.fragment.order

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talmetec.talmetec.model.order.Order

/**
 * The order-detail destination's argument, in the form Safe Args makes it (`navArgs()` reads it through
 * `fromBundle`): the order shown.
 */
data class OrderDetailFragmentArgs(val order: Order?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailFragmentArgs = OrderDetailFragmentArgs(bundle.getSerializable("order") as Order?)
    }
}
