/*
 * Marks an order as received. It checks its inputs, tells the listener the work has begun, then
 * runs an OrderReceivedUseCase tied to the caller's lifecycle. That use case gets a
 * PickupReceivedRequest built from the model's order number. The listener's onFinish is called
 * only from the observer's success callback, so it follows a successful response and nothing else.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOptionModel;
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository;
import com.ca.jalvabex.domain.orders.OrderReceivedUseCase;
import com.ca.jalvabex.domain.orders.PickupReceivedRequest;

public class OrderReceivedOption extends OrderOption<OrderReceivedOption.OrderReceivedOptionModel> {
    /**
     * Replaced by a new instance on each start call, so it holds only the most recent use case.
     */
    private OrderReceivedUseCase orderReceivedUseCase;

    @Override
    public void start(Context context, OrderReceivedOptionModel orderReceivedOptionModel, OnOrderOptionListener listener) {
        // The use case needs a LifecycleOwner. A context that is not one, or a null model, ends
        // the call before the listener hears onStart, and the cast below relies on this check.
        if (orderReceivedOptionModel == null || !(context instanceof LifecycleOwner)){
            return;
        }
        if (listener != null) {
            listener.onStart();
        }
        orderReceivedUseCase = new OrderReceivedUseCase((LifecycleOwner) context, new OrderApiRepository());
        orderReceivedUseCase.execute(new PickupReceivedRequest(orderReceivedOptionModel.getOrderSn(), 0, "singleFinishOrder"), new BizResultObserver<Object, ExtraData>() {

            @Override
            protected void success(BaseResponse2<Object, ExtraData> data) {
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            protected void onBusinessError(int code, String errMsg, BaseResponse2<Object, ExtraData> data) {

            }

            @Override
            protected void onApiError(int code, String errMsg, Throwable throwable) {

            }
        });
    }

    public static class OrderReceivedOptionModel extends OrderOptionModel {
        private final String orderSn;

        public OrderReceivedOptionModel(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getOrderSn() {
            return orderSn;
        }
    }
}
