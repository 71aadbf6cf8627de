/*
 * Callback with no arguments, fired to pick the country code for the pick-up phone.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

interface OnPickUpMobileCountryNameChangeListener {
    /*
     选择自提电话号码的国家码
    */
    fun onChangeCountryName()
}
