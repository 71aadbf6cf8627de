/*
 * Callback for tag fold toggles, given the new unfold state.
 */
package com.ca.jalvabex.customer.app.restaurants.view.widgets;

public interface OnRestaurantTagArrowClick {

    void onRestaurantTagArrowClick(boolean shouldUnfold);

}
