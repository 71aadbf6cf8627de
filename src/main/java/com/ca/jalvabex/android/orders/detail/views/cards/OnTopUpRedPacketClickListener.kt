/*
 * Callbacks for tapping the top-up red packet entry and for closing it.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

interface OnTopUpRedPacketClickListener {
    fun onTopUpRedPacketClick()
    fun onCloseTopRedPacketClick()
}
