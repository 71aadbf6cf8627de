package com.talmetec.talmetec.fragment.selfService

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talmetec.talmetec.model.order.OrderImpl

/**
 * The self-service page's argument, in the form Safe Args makes it (`navArgs()` reads it through `fromBundle`): the
 * order, under the key its parent hands its content ("order_impl"); none when the page is opened without an order.
 */
data class SelfServiceFragmentArgs(val orderImpl: OrderImpl?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfServiceFragmentArgs = SelfServiceFragmentArgs(bundle.getSerializable("order_impl") as OrderImpl?)
    }
}
