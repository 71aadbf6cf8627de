/*
 * Data class pairing an order's detail with its recommendation widget data; either part may be
 * null.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean
import com.ca.jalvabex.model.order.detail.OrderDetailBean

data class OrderDetailInfoZipBean(
    val orderDetailInfo: OrderDetailBean?,
    val pursuitData: PursuitRestWidgetBean?
)
