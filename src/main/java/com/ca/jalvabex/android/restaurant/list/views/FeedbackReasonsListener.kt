/*
 * Callbacks from the feedback reasons view: go back to the actions, or send a reason key.
 */
package com.ca.jalvabex.android.restaurant.list.views

interface FeedbackReasonsListener {
    fun changeToFunctionView()
    fun sendReason(key: String)
}
