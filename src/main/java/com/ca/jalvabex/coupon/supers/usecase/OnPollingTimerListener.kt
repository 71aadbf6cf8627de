/*
 * Callback that the countdown use case calls once per second on the main thread.
 */
package com.ca.jalvabex.coupon.supers.usecase

interface OnPollingTimerListener {

    fun onTick()

}
