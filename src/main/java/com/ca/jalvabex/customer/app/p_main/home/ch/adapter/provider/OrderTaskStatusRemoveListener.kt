/*
 * Callback that passes a view and its position so the implementer can remove it.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.adapter.provider

import android.view.View

interface OrderTaskStatusRemoveListener {

    fun onRemoveOrderTaskStatusView(view: View, position: Int)
}
