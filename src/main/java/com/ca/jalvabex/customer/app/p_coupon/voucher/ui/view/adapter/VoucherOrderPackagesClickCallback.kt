/*
 * Callback reporting a tapped package row's selection state and position.
 */
package com.ca.jalvabex.customer.app.p_coupon.voucher.ui.view.adapter

interface VoucherOrderPackagesClickCallback {

    fun onClickPackage(isSelected: Boolean, position: Int)

}
