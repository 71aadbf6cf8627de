/*
 * Receives the home tab and bubble clicks that FlutterHomeTabClickManager dispatches for one
 * module.
 */
package com.ca.jalvabex.customer.app.main

interface OnFlutterHomeTabClickListener {
    fun onHomeTabClick()
    fun onBubbleClick()
}
