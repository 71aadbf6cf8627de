package com.talmetec.talmetec.fragment.selfService

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talmetec.talmetec.model.order.OrderImpl

/**
 * The self-service order screen's argument, in the form Safe Args makes it (`navArgs()` reads it through
 * `fromBundle`): the order, under the key the screen hands its content ("order_impl").
 */
data class SelfServiceOrderParentFragmentArgs(val orderImpl: OrderImpl) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelfServiceOrderParentFragmentArgs =
            SelfServiceOrderParentFragmentArgs(bundle.getSerializable("order_impl") as OrderImpl)
    }
}
