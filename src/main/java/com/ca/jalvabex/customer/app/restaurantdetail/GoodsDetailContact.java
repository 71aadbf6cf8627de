/*
 * Request code 0x7002 and error result code 0x0101, named for opening goods detail from an order.
 */
package com.ca.jalvabex.customer.app.restaurantdetail;

public interface GoodsDetailContact {

    int GOODS_DETAIL_FROM_ORDER_ERROR_RESULT_CODE = 0x0101;

    int GOODS_DETAIL_FROM_ORDER_REQUEST_CODE = 0x7002;
}
