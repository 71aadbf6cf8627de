/*
 * Callback contract for actions taken on an order; most methods receive the order, typed as Order
 * or OrderImpl and sometimes nullable, while one receives an order number and one an address.
 */
package com.talmetec.talmetec.adapter.callbacks

import com.talmetec.talmetec.model.order.Order
import com.talmetec.talmetec.model.order.OrderImpl
import com.talmetec.talmetec.model.user.Address
import java.io.Serializable

interface OrderHistoryListener : Serializable {
    fun onClickMap(order: OrderImpl)
    fun onClickGoToShare(orderNO: String)
    fun onClickContactRestaurant(order: Order)
    fun onClickContact(order: Order)
    fun onClickCancel(order: OrderImpl?)
    fun onClickCancelUnpaidOrder(order: OrderImpl?)
    fun onClickReview(order: Order)
    fun onClickPay(order: OrderImpl?)
    fun onClickHelp(order: OrderImpl?)
    fun didPressHelpButton(order: Order?)
    fun onClickOrderAgain(order: Order?)
    fun onClickNavigateAddress(address: Address)
    fun onClickViewReceipt(order: OrderImpl?)
}
