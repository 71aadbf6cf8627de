package com.talmetec.talmetec.api.response.membership

import com.talmetec.talmetec.model.membership.Subscription

/**
 * Response wrapper around a possibly missing list of subscriptions.
 */
class SubscriptionArrayResponse(subscriptions: List<Subscription>?) {
    var subscriptions: ArrayList<Subscription> = ArrayList()
    init {
        // The input is copied into a new list, so later changes to the caller's list don't show
        // here, and null becomes an empty list.
        this.subscriptions = if (subscriptions != null) ArrayList(subscriptions) else ArrayList()
    }
}
