/*
 * Cancels a single order. After checking the model and that the context is a LifecycleOwner, it
 * signals onStart, then runs a SingleCancelOrderUseCase with the order number and business type
 * from the model. A successful response shows the cancel message as a toast and then calls
 * onFinish. A business error shows the server's message as a toast and does not call onFinish.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOptionModel;
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository;
import com.ca.jalvabex.domain.orders.CancelOrderRequestParams;
import com.ca.jalvabex.domain.orders.SingleCancelOrderUseCase;

import jalvabex.common.android.prompt.toast.FTToast;

public class OrderSingleCancelOption extends OrderOption<OrderSingleCancelOption.OrderSingleCancelOptionModel> {

    @Override
    public void start(Context context, OrderSingleCancelOptionModel orderSingleCancelOptionModel, OnOrderOptionListener listener) {
        // Both checks happen before onStart, so a rejected call gives the listener no callbacks at
        // all. The LifecycleOwner cast further down depends on the instanceof check here.
        if (orderSingleCancelOptionModel == null || !(context instanceof LifecycleOwner)) {
            return;
        }
        if (listener != null) {
            listener.onStart();
        }
        SingleCancelOrderUseCase useCase = new SingleCancelOrderUseCase((LifecycleOwner) context, new OrderApiRepository());
        useCase.execute(new CancelOrderRequestParams(orderSingleCancelOptionModel.getOrderSn(),
                        orderSingleCancelOptionModel.getBusinessType()),
                new BizResultObserver<Object, ExtraData>() {
                    @Override
                    protected void success(BaseResponse2<Object, ExtraData> data) {
                        // The toast is shown before onFinish, using the context captured from
                        // start.
                        FTToast.INSTANCE.showToast(context, R.string.order_cancel_order);
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }

                    @Override
                    protected void onBusinessError(int code, String errMsg, BaseResponse2<Object, ExtraData> data) {
                        // errMsg comes straight from the response, so the text shown is whatever
                        // the server sent.
                        FTToast.INSTANCE.showToast(context, errMsg);
                    }

                    @Override
                    protected void onApiError(int code, String errMsg, Throwable throwable) {

                    }
                });
    }

    /**
     * Carries the two values the cancel request needs; both are final and set only by the
     * constructor.
     */
    public static class OrderSingleCancelOptionModel extends OrderOptionModel {
        private final String orderSn;
        private final int businessType;

        public OrderSingleCancelOptionModel(String orderSn, int businessType) {
            this.orderSn = orderSn;
            this.businessType = businessType;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public int getBusinessType() {
            return businessType;
        }
    }
}
