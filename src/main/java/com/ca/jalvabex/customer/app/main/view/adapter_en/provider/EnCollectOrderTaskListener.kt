/*
 * Callback that lets the list owner remove an order-task row, given its view and position.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.provider

import android.view.View

interface EnCollectOrderTaskListener {
    fun onRemoveOrderTaskStatusView(view: View, position: Int)
}
