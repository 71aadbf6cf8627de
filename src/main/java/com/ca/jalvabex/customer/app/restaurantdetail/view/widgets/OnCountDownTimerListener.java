/*
 * Callback pair telling a listener a countdown started, with its time, or stopped.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets;

public interface OnCountDownTimerListener {
    void onStartCountDown(long countDownTime);
    void onStopCountDown();
}
