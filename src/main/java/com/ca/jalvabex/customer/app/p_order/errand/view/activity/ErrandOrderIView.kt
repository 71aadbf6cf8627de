/*
 * Callbacks an errand-order screen implements on top of IView: the result of a pre-order request,
 * expired process ids or pickup times, building the create-order request, supplying its activity,
 * and moving to the order-complete or order-list screen after ordering.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.activity

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandOrderTimeData
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandPreOrderData
import com.ca.jalvabex.customer.app.p_order.errand.model.request.ErrandCreateOrderRequest
import com.ca.jalvabex.model.order.success.OrderPaySuccessModel

interface ErrandOrderIView : IView {
    fun onRequestPreOrderSuccess(orderData: ErrandPreOrderData)
    fun onOrderProcessIdExpired(msg: String?)
    fun buildErrandOrderRequest(): ErrandCreateOrderRequest
    //获取当前界面的关联典型activity
    fun getFragmentActivity(): FragmentActivity?

    fun onPickupTimeExpired(msg: String?, pickupTimes: ErrandOrderTimeData)

    fun startOrderCompleteActivity(orderSn: String?, data: OrderPaySuccessModel?)
    fun startOrderListActivity()
}
