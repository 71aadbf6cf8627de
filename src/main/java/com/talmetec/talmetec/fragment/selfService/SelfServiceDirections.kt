package com.talmetec.talmetec.fragment.selfService

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R

/** The self-service graph's actions, as Safe Args makes them (action ids in res/values/ids_self_service.xml). */
class SelfServiceDirections private constructor() {
    companion object {
        fun toOrderStatusFragment(): NavDirections = ActionOnlyNavDirections(R.id.toOrderStatusFragment)

        fun toSelfServiceDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.toSelfServiceDetailFragment)
    }
}
