/*
 * Asks a list entry to show its feedback popup, with a nullable flag for showing the dislike
 * reasons view by default.
 */
package com.ca.jalvabex.android.restaurant.list.views

interface RestaurantItemFeedbackListener {
    fun showFeedbackView(defaultShowDislikeReasonsView: Boolean?)
}
