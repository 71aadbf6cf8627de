package com.talmetec.talmetec.fragment.selfService

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R

/** The self-service entry's action, as Safe Args makes it: the user's orders (its id in res/values/ids_self_service.xml). */
class SelfServiceEntrypointFragmentDirections private constructor() {
    companion object {
        fun actionToOrdersList(): NavDirections = ActionOnlyNavDirections(R.id.actionToOrdersList)
    }
}
