/*
 * Callback that receives the tracking status list to show in a dialog.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import com.ca.jalvabex.model.order.detail.OrderDetailStatusTrackBean

interface OnTrackingStatusClickListener {
    fun onShowTrackDialog(trackingStatusList: List<OrderDetailStatusTrackBean>)
}
