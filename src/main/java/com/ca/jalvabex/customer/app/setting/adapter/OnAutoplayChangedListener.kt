/*
 * Receives the type of the autoplay row the user tapped.
 */
package com.ca.jalvabex.customer.app.setting.adapter

interface OnAutoplayChangedListener {
    fun onAutoplayChanged(type: Int?)
}
