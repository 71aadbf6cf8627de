/*
 * Callback fired when the order button is tapped; it takes no arguments.
 */
package com.ca.jalvabex.customer.app.p_order.errand.interfaces

/**
 * Description:下单按钮回调接口
 * */
interface OnErrandBottomPayCardViewClickListener {
    fun onCreateOrderClick()
}
