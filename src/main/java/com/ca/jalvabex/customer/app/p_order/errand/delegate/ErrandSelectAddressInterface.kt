/*
 * Contract for opening the address picker for a pickup or delivery address and receiving the
 * selected address together with its type.
 */
package com.ca.jalvabex.customer.app.p_order.errand.delegate

import com.ca.jalvabex.customer.app.p_order.errand.view.widgets.ErrandAddressType
import com.ca.jalvabex.model.user.UserAddressModel

interface ErrandSelectAddressInterface {
    /**
     * 用户选择地址页面
     */
    fun startSelectAddressActivity(
        type: ErrandAddressType,
        block: ((addressModel: UserAddressModel, type: ErrandAddressType) -> Unit)?
    )
}
