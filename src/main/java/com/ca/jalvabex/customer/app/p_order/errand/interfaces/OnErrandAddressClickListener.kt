/*
 * Callback fired when an errand address row is tapped, reporting that row's address type.
 */
package com.ca.jalvabex.customer.app.p_order.errand.interfaces

import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandAddressType

/**
 * Description:地址项点击回调
 */

interface OnErrandAddressClickListener {
    fun onAddressClick(type: ErrandAddressType)
}
