/*
 * Contract for drawing a marker from nullable weather info and a nullable location.
 */
package com.ca.jalvabex.customer.app.p_order.detail.view

import com.ca.jalvabex.model.order.common.LocationInfoBean
import com.ca.jalvabex.model.order.detail.OrderWeatherInfoBean

interface MarkerDrawer {

    fun onDraw(weatherInfo: OrderWeatherInfoBean?, location: LocationInfoBean?)

}
