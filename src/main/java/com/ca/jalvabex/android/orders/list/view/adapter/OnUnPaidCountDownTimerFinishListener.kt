package com.ca.jalvabex.android.orders.list.view.adapter

/**
 * unpaid countdown monitor
 */
interface OnUnPaidCountDownTimerFinishListener {
    /**
     * Called when an unpaid order's payment countdown reaches zero.
     */
    fun onFinish()
}
