/*
 * Declares a drawMap hook taking the map info bean and a nullable shipping type.
 */
package com.ca.jalvabex.customer.app.p_order.detail.view

import com.ca.jalvabex.model.order.detail.OrderDetailMapInfoBean

interface IOrderDetailMapExtension {

    fun drawMap(mapInfoBean: OrderDetailMapInfoBean,shippingType: Int?)

}
