/*
 * Creates address card views per shipping and address type, or opens the address page directly.
 */
package com.ca.jalvabex.customer.app.order.view.address.inter

interface IOrderAddressOperater {

    fun createAddressCardView(shippingType: Int, addressType: String?): IOrderAddressView?

    /**
     * 直接跳转进入地址选择页面
     */
    fun launchAddressPage()

}
