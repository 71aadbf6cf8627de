package com.ca.jalvabex.customer.manager;

public class OrderManager {

    /**
     * 是否跑腿订单类型
     * @param shippingType shippingType
     * @return boolean
     */
    public static boolean isRunErrandShippingType(int shippingType) {
        // Shipping types 3, 4 and 34 count as errand orders.
        return shippingType == 3 || shippingType == 4 || shippingType == 34;
    }

    /**
     * 是否拼单配送
     * @param shippingType shippingType
     * @return boolean
     */
    public static boolean isSharedDeliveryShippingType(int shippingType) {
        // Shipping types 12 and 13 count as shared delivery.
        return shippingType == 12 || shippingType == 13;
    }
}
