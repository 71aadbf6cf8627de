/*
 * Delegates implementing this get countdowns; prompt views check for it first.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.prompt;

public interface CountDownTimerView {
    void onCountDownTimer(long timeInterval);
}
