package com.talmetec.talmetec.fragment.talmetecPlus

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talmetec.talmetec.model.membership.Subscription

/**
 * The subscription-detail destination's argument, in the form Safe Args makes it (`navArgs()` reads it through
 * `fromBundle`): the subscription, under the key its action (`SubscriptionsFragmentDirections`) puts it.
 */
data class SubscriptionDetailFragmentArgs(val subscription: Subscription) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionDetailFragmentArgs =
            SubscriptionDetailFragmentArgs(bundle.getSerializable("subscription") as Subscription)
    }
}
