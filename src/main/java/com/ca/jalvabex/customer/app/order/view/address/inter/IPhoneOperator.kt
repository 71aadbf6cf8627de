/*
 * Access to a phone input: the current number, its EditText, and setters for a phone and a country
 * code.
 */
package com.ca.jalvabex.customer.app.order.view.address.inter

import android.widget.EditText

interface IPhoneOperator {
    val phoneMobile: String?
    val phoneEdittext:EditText?
    fun setPickUpPhone(phone: String?)
    fun setCountryCode(ccp:String?, phoneCode:String?)
}
