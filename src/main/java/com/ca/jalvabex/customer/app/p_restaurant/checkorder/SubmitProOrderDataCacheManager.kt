/*
 * Holds process-wide pre-order data in two independent slots, each keeping only the last value
 * written. SubmitOrderCallBackDelegate writes the PreOrderEntity slot just before starting
 * CreateOrderActivity, and setting null clears a slot.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder

import com.ca.jalvabex.customer.app.order.model.OrderEntity
import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity

object SubmitProOrderDataCacheManager {

    private var sPreOrderCacheData: PreOrderEntity? = null
    private var enPreOrderCacheData: OrderEntity? = null


    fun setPreOrderData(data: PreOrderEntity?) {
        sPreOrderCacheData = data
    }

    fun getPreOrderCacheData(): PreOrderEntity? {
        return sPreOrderCacheData
    }

    fun setEnPreOrderData(data: OrderEntity?) {
        enPreOrderCacheData = data
    }

    fun getEnPreOrderCacheData(): OrderEntity? {
        return enPreOrderCacheData
    }

    fun removeAllCache() {
        sPreOrderCacheData = null
    }
}
