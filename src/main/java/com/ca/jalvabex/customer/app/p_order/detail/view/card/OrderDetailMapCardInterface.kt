/*
 * Calls the order detail screen uses to control the map card: hide it, show refresh loading, get
 * the map view and set its click listener.
 */
package com.ca.jalvabex.customer.app.p_order.detail.view.card

import android.view.View

interface OrderDetailMapCardInterface {

    fun hidden()

    fun startLoading()

    fun cancelLoading()

    fun getMapView(): View?

    fun setOnMapPropertyClickListener(listener: OnMapPropertyClickListener)
}
