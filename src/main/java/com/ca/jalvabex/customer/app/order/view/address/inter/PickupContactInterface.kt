/*
 * Reads and writes a pickup contact name, exposes its EditText and controls the field's
 * visibility.
 */
package com.ca.jalvabex.customer.app.order.view.address.inter

import android.widget.EditText

interface PickupContactInterface {
    fun getPickupContact(): String?

    fun setPickupContact(contactName: String?)
    val pickupContactEdittext: EditText?
    fun setPickupContactVisible(isVisible: Boolean)
}
