package com.talmetec.talmetec.fragment.checkout

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talmetec.talmetec.home.enums.MenuType

/**
 * The checkout destination's arguments, in the form Safe Args makes them (`navArgs()` reads them through
 * `fromBundle`): the menu whose cart is checked out and whether it is an order placed again.
 */
data class CheckoutFragmentArgs(val type: MenuType = MenuType.ON_DEMAND, val isReorder: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutFragmentArgs =
            CheckoutFragmentArgs(bundle.getSerializable("type") as MenuType? ?: MenuType.ON_DEMAND, bundle.getBoolean("isReorder"))
    }
}
