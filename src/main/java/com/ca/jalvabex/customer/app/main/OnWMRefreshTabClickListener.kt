/*
 * Single callback invoked when the refresh tab is clicked.
 */
package com.ca.jalvabex.customer.app.main

interface OnWMRefreshTabClickListener {
    fun onRefreshTabClick()
}
