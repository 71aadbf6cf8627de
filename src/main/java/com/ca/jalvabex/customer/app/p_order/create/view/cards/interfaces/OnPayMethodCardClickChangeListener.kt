/*
 * Two callbacks with no arguments, one for switching the pay method and one for third-party
 * payment.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

interface OnPayMethodCardClickChangeListener {

    /*
     支付方式切换
     */
    fun onPayMethodChanged()

    /*
     三方支付
     */
    fun onPayAgencyClick()
}
