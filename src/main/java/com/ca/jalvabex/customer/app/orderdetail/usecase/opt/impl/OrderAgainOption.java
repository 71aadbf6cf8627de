/*
 * Reorders a past order. It checks the context and the shipping type, then sends an order-again
 * request through DoOrderAgainUseCase, which is bound to the context as its lifecycle owner. The
 * listener's onFinish marks the end of the flow; a business error shows the server message as a
 * toast instead. The model carries shipping type, restaurant id, order number and a trace id, and
 * the request uses only the trace id and the order number.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOptionModel;
import com.ca.jalvabex.customer.manager.OrderManager;
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository;
import com.ca.jalvabex.domain.orders.DoOrderAgainUseCase;
import com.ca.jalvabex.model.order.detail.OrderAgainRequest;
import com.ca.jalvabex.model.order.detail.OrderAgainResultBean;

import jalvabex.common.android.prompt.toast.FTToast;

/**
 * 重新下单的处理事件
 */
public class OrderAgainOption extends OrderOption<OrderAgainOption.AgainOrderOptionModel> {

    private DoOrderAgainUseCase mOrderAgainCase;

    @Override
    public void start(@NonNull Context context, @NonNull AgainOrderOptionModel againOrderOptionModel, OnOrderOptionListener listener) {
        // The context must also be a LifecycleOwner because the use case is bound to it; any other
        // context makes this call a silent no-op, with no listener callback.
        if (context == null || againOrderOptionModel == null || !(context instanceof LifecycleOwner)) {
            return;
        }
        // Errand-type shipping skips the request entirely and reports finish at once, so the
        // caller ends its flow the same way as after a successful reorder.
        if (OrderManager.isRunErrandShippingType(againOrderOptionModel.getShippingType())) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        // Each start call stores a new use case here, replacing any earlier one in the field.
        mOrderAgainCase = new DoOrderAgainUseCase((LifecycleOwner) context,new OrderApiRepository());
        mOrderAgainCase.execute(new OrderAgainRequest(againOrderOptionModel.rTraceId, againOrderOptionModel.orderSn), new BizResultObserver<OrderAgainResultBean, ExtraData>() {
            @Override
            protected void onBusinessError(int code, @Nullable String errMsg, @NonNull BaseResponse2<OrderAgainResultBean, ExtraData> result) {
                // A business error shows errMsg as a toast and does not call onFinish.
                FTToast.INSTANCE.showToast(context, errMsg);
            }

            @Override
            protected void success(@NonNull BaseResponse2<OrderAgainResultBean, ExtraData> result) {
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            protected void onApiError(int code, @Nullable String errMsg, @Nullable Throwable throwable) {

            }
        });

    }


    public static class AgainOrderOptionModel extends OrderOptionModel {
        private final int shippingType;
        private final String restaurantId;
        private final String orderSn;
        private final String rTraceId;

        public AgainOrderOptionModel(int shipping_type, String restaurantId, String orderSn, String rTraceId) {
            this.shippingType = shipping_type;
            this.restaurantId = restaurantId;
            this.orderSn = orderSn;
            this.rTraceId = rTraceId;
        }

        public int getShippingType() {
            return shippingType;
        }

        public String getRestaurantId() {
            return restaurantId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getrTraceId() {
            return rTraceId;
        }

    }

}
