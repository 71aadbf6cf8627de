/*
 * Declares the actions a host must handle for the order detail header, such as navigation, calls,
 * copying the order id, opening screens and dialogs, and red packet and countdown events.
 */
package com.ca.jalvabex.customer.app.orderdetail.view.card

import com.ca.jalvabex.model.order.detail.OrderDetailBean
import com.ca.jalvabex.model.order.detail.OrderDetailStatusTrackBean

interface OrderDetailHeaderCallback {
    fun doCallNavigation(address: String)
    fun doCallPhone(phone: String)
    fun doOnOptBtnClick(actionType: Int, enable: Boolean, title: String)
    fun doCopyOrderId(orderId: String)
    fun startRestaurantActivity(orderDetailBean: OrderDetailBean?)
    fun startAfterSalesDetailActivity()
    fun doShowOrderStatusTrackingDialog(trackingStatusList: MutableList<OrderDetailStatusTrackBean>);
    /**
     * Both ids are nullable, so implementations must accept either one being absent.
     */
    fun notifyHomePageOrderTaskAutoRefresh(taskOrderId: String?, canReceiveTaskOrderId: String?)

    fun onDisplaySlotGuide( address: String, photos: List<String>, openGuideImageUrl: String)

    fun onCloseTopRedPacketClick()

    fun onTopUpRedPacketClick()

    fun onCountDownFinish()
}
