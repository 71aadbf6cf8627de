/*
 * Reports the newly selected tab index in the order list.
 */
package com.ca.jalvabex.customer.app.main

interface OnOrderListTabChangeListener {
    fun onTabChanged(position: Int)
}
