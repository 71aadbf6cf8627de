/*
 * Callback for feedback icon taps, given the dislike-reasons flag.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

public interface OnRestaurantFeedbackClick {

    void showFeedbackView(Boolean showDislikeReasons);
}
