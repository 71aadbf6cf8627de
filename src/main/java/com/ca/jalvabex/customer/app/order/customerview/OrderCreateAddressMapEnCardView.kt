/*
 * Gives the address map card its data from an OrderAddressEntity: the full address as name, the
 * parsed coordinates as point, and whether the map shows.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.util.AttributeSet

import com.ca.jalvabex.android.orders.create.view.widgets.OrderCreateAddressMapCardView
import com.ca.jalvabex.customer.app.order.model.OrderAddressEntity
import com.jalvabex.ca.map.model.LatLngCompat

/**
 * 确认订单页（英文版）收货地址地图卡片：只为陌生地址显示
 */
class OrderCreateAddressMapEnCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OrderCreateAddressMapCardView<OrderAddressEntity>(context, attrs, defStyleAttr) {

    override fun getAddressName(data: OrderAddressEntity?): String? = data?.fullAddress

    override fun getAddressPoint(data: OrderAddressEntity?): LatLngCompat? {
        // Both coordinates are strings. A missing or unparsable one gives no point; for example,
        // lat "43.65" with lng null returns null.
        val lat = data?.lat?.toDoubleOrNull() ?: return null
        val lng = data.lng?.toDoubleOrNull() ?: return null
        return LatLngCompat(lat, lng)
    }

    /**
     * Shows the map only when isStrangeAddress is true; null data or a null flag hides it.
     */
    override fun isDisplayAddressMpa(data: OrderAddressEntity?): Boolean = data?.isStrangeAddress == true
}
