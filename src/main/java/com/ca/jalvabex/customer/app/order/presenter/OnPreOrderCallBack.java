/*
 * Single-method callback that hands an OrderEntity to its implementer on success.
 */
package com.ca.jalvabex.customer.app.order.presenter;

import com.ca.jalvabex.customer.app.order.model.OrderEntity;

public interface OnPreOrderCallBack {

    void onSuccessCallBack(OrderEntity entity);
}
