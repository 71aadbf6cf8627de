/*
 * Lets a view put its own data into an OrderRequestEntity.Builder and return a builder for further
 * building.
 */
package com.ca.jalvabex.customer.app.order.customerview;

import com.ca.jalvabex.customer.app.order.usecase.request.OrderRequestEntity;

public interface ParamsInterface {
    /**
     * 把view的数据使用进去
     */
    OrderRequestEntity.Builder toRequestParams(OrderRequestEntity.Builder builder);
}
