/*
 * Opens the order detail screen for an order number and business type, either from a plain context
 * or from a fragment. Only the fragment path also passes REQ_CODE. The listener is accepted by
 * both methods but never called here.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOptionModel;
import com.ca.jalvabex.customer.app.orderdetail.view.OrderDetailActivity;

public class OrderStartDetailOption extends OrderOption<OrderStartDetailOption.OrderDetailOptionModel> {
    public static final int REQ_CODE = 9105;

    @Override
    public void start(Context context, OrderDetailOptionModel orderDetailOptionModel, OnOrderOptionListener listener) {
        if (orderDetailOptionModel == null){
            return;
        }
        OrderDetailActivity.startOrderDetailActivity(context, orderDetailOptionModel.orderSn, orderDetailOptionModel.businessType);
    }

    @Override
    public void startActivityByFragment(Fragment fragment, OrderDetailOptionModel orderDetailOptionModel, OnOrderOptionListener listener) {
        // The superclass step runs first, before the null check, so it still happens when the
        // model is null.
        super.startActivityByFragment(fragment, orderDetailOptionModel, listener);
        if (orderDetailOptionModel == null){
            return;
        }
        OrderDetailActivity.startOrderDetailActivity(fragment, orderDetailOptionModel.orderSn, orderDetailOptionModel.businessType, REQ_CODE);
    }

    public static class OrderDetailOptionModel extends OrderOptionModel {
        private final String orderSn;
        private final int businessType;

        /**
         * The orderId argument is stored as orderSn, which is the value both launch paths read.
         */
        public OrderDetailOptionModel(String orderId, int businessType) {
            this.orderSn = orderId;
            this.businessType = businessType;
        }
    }
}
