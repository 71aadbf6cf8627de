package com.talmetec.talmetec.fragment.home.delivery

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talmetec.talmetec.home.enums.MenuType

/**
 * The restaurant list's argument, in the form Safe Args makes it: the menu type it lists, under "type" (each tab's
 * graph gives its root's; ON_DEMAND, the delivery tab's, when none is given, as the fragment's own default).
 */
data class RestaurantSelectionFragmentArgs(val type: MenuType = MenuType.ON_DEMAND) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RestaurantSelectionFragmentArgs =
            RestaurantSelectionFragmentArgs(bundle.getSerializable("type") as? MenuType ?: MenuType.ON_DEMAND)
    }
}
