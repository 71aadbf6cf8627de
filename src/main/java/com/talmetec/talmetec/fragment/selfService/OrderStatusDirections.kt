package com.talmetec.talmetec.fragment.selfService

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R

/** The order-status destination's actions, as Safe Args makes them (action ids in res/values/ids_self_service.xml). */
class OrderStatusDirections private constructor() {
    companion object {
        fun toMissingItemsFragment(): NavDirections = ActionOnlyNavDirections(R.id.toMissingItemsFragment)

        fun toCustomerServiceFragment(): NavDirections = ActionOnlyNavDirections(R.id.toCustomerServiceFragment)
    }
}
