/*
 * Opens the after-sales detail page for an order, either from a Context or from a Fragment
 * together with a request code. Both paths pass the same four model fields. The model is a plain
 * holder filled at construction.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ca.jalvabex.customer.app.aftersales.view.AfterSalesDetailActivity;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOptionModel;

/**
 * 进入订单售后页面的处理事件
 */
public class OrderAfterSalesOption extends OrderOption<OrderAfterSalesOption.OrderAfterSalesOptionModel> {

    /**
     * Passed only with the fragment launch, so a result coming back from the after-sales page can
     * be matched by this code.
     */
    public static final int REQ_CODE = 0x2392;

    @Override
    public void start(@NonNull Context context, @NonNull OrderAfterSalesOptionModel orderAfterSalesOptionModel, OnOrderOptionListener listener) {
        // Returns silently on a null model despite the NonNull annotation, which the compiler does
        // not enforce.
        if (orderAfterSalesOptionModel == null) {
            return;
        }
        AfterSalesDetailActivity.startAfterSalesDetailActivity(context,orderAfterSalesOptionModel.orderSn,orderAfterSalesOptionModel.orderStatus,orderAfterSalesOptionModel.shippingType,orderAfterSalesOptionModel.businessType);
    }

    @Override
    public void startActivityByFragment(@NonNull Fragment fragment, @NonNull OrderAfterSalesOptionModel orderAfterSalesOptionModel, OnOrderOptionListener listener) {
        // The base call does nothing; the launch below does the work.
        super.startActivityByFragment(fragment, orderAfterSalesOptionModel, listener);
        if (orderAfterSalesOptionModel == null) {
            return;
        }
        AfterSalesDetailActivity.startAfterSalesDetailActivity(fragment,orderAfterSalesOptionModel.orderSn,orderAfterSalesOptionModel.orderStatus,orderAfterSalesOptionModel.shippingType,orderAfterSalesOptionModel.businessType,REQ_CODE);
    }


    public static class OrderAfterSalesOptionModel extends OrderOptionModel {
        private String orderSn;
        private String orderStatus;
        private String shippingType;
        /**
         * The only public field; the other three can be read only inside the outer class.
         */
        public int businessType;

        public OrderAfterSalesOptionModel(String orderSn, String orderStatus, String shippingType, int businessType) {
            this.orderSn = orderSn;
            this.orderStatus = orderStatus;
            this.shippingType = shippingType;
            this.businessType = businessType;
        }
    }
}
