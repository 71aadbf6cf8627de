package com.talmetec.talmetec.fragment.review

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talmetec.talmetec.model.order.Order

/**
 * The review screen's argument, in the form Safe Args makes it (`navArgs()` reads it through `fromBundle`): the order,
 * under the key the orders screen's review action puts it ("order").
 */
data class OrderReviewFragmentArgs(val order: Order) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderReviewFragmentArgs = OrderReviewFragmentArgs(bundle.getSerializable("order") as Order)
    }
}
