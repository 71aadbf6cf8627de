package com.talmetec.talmetec.fragment.talmetecPlus.subscriptions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.membership.Subscription

/**
 * The subscriptions screen's action, as Safe Args makes it: the chosen subscription under "subscription", the key
 * SubscriptionDetailFragmentArgs reads; action id in res/values/ids_account.xml.
 */
class SubscriptionsFragmentDirections private constructor() {
    private data class ActionSubscriptionDetail(val subscription: Subscription) : NavDirections {
        override val actionId: Int = R.id.actionSubscriptionDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putSerializable("subscription", subscription)
                return result
            }
    }

    companion object {
        fun actionSubscriptionDetail(subscription: Subscription): NavDirections = ActionSubscriptionDetail(subscription)
    }
}
