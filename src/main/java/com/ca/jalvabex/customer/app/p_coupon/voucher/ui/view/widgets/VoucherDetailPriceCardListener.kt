/*
 * Callback the price card calls with the new quantity after each stepper tap.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.widgets

interface VoucherDetailPriceCardListener {
   fun changeNumberCallBack(number:Int)
}
