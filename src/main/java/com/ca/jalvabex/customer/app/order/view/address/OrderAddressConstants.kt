/*
 * Holds the string keys for each kind of order address card and decides whether the pick-up style
 * address card should be shown.
 */
package com.ca.jalvabex.customer.app.order.view.address

class OrderAddressConstants {
    companion object {

        const val ORDER_ADDRESS_POINTED_DELIVERY = "SHOP_POINTED_DELIVERY"
        //有序类型，服务端ShippingType设置为1
        const val ORDER_ADDRESS_TAKE_OUT = "ORDER_TAKE_OUT"
        // 次日达类型，服务端ShippingType设置为2
        const val ORDER_ADDRESS_NEXT_DAY = "ORDER_NEXT_DAY"
        // 有序拼量
        const val ORDER_ADDRESS_BULK_CONCENTRATE = "bulk"
        // 有序定量
        const val ORDER_ADDRESS_BULK_FIXED = "ORDER_BULK_FIXED"
        // 自取类型
        const val ORDER_ADDRESS_BY_ONESELF = "ORDER_BY_ONESELF"
        // 批号
        const val ORDER_ADDRESS_BATCH = "BulkAddress"

        /**
         * Returns true for the batch address type whatever the shipping type. Otherwise it returns
         * true only when shippingType is exactly 0, so a null shippingType gives false.
         */
        fun isDisplayPickAddressCardStyle(shippingType: Int?, addressType: String?): Boolean {
            if (addressType == ORDER_ADDRESS_BATCH) {
                return true
            }
            // 0 为自取
            return shippingType != null && shippingType == 0
        }
    }
}
