/*
 * Asks the server whether an order may be cancelled, then acts on the answer. Success opens the
 * cancel-order page; a business error with ERROR_CODE shows the server's message in a dialog whose
 * button ends the flow. The listener gets onStart before the request, and onFinish comes only from
 * that dialog. Other business codes are left to the observer's shared handling, switched by
 * isBizCommonToast. The request is bound to the context as a LifecycleOwner.
 */
package com.ca.jalvabex.customer.app.orderdetail.usecase.opt.impl;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOption;
import com.ca.jalvabex.customer.app.orderdetail.usecase.opt.OrderOptionModel;
import com.ca.jalvabex.customer.app.p_order.services.view.CancelOrderActivity;
import com.ca.jalvabex.datasource.orders.repository.OrderApiRepository;
import com.ca.jalvabex.domain.orders.CancelOrderCheckUseCase;
import com.ca.jalvabex.domain.orders.OrderCancelRequestParams;

import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

/**
 * 验证是否可以取消订单的处理事件
 */
public class OrderCheckCancelOption extends OrderOption<OrderCheckCancelOption.OrderCancelOptionModel> {

    /**
     * The one business code that gets its own dialog here instead of the shared toast.
     */
    private static final int ERROR_CODE = 1908;

    @Override
    public void start(@NonNull Context context, @NonNull OrderCancelOptionModel orderCancelOptionModel, OnOrderOptionListener listener) {
        // The context must be a LifecycleOwner; otherwise the method returns before onStart, so
        // the listener hears nothing at all.
        if (orderCancelOptionModel == null || context == null || !(context instanceof LifecycleOwner)) {
            return;
        }

        if (listener != null) {
            listener.onStart();
        }

        CancelOrderCheckUseCase mOrderCheckCase = new CancelOrderCheckUseCase((LifecycleOwner) context,new OrderApiRepository());
        mOrderCheckCase.execute(new OrderCancelRequestParams(orderCancelOptionModel.orderSn, orderCancelOptionModel.businessType),new BizResultObserver<Object, ExtraData>() {
            @Override
            protected void success(@NonNull BaseResponse2<Object, ExtraData> result) {
                // The cancel page opens only when the context is an Activity; a LifecycleOwner
                // that is not an Activity passes the first check but opens nothing here.
                if (context instanceof Activity) {
                    CancelOrderActivity.Companion.startActivity(context, orderCancelOptionModel.orderSn, orderCancelOptionModel.businessType,orderCancelOptionModel.shippingType,orderCancelOptionModel.orderStatus);
                }
            }

            @Override
            protected void onApiError(int code, @Nullable String errMsg, @Nullable Throwable throwable) {

            }

            @Override
            protected void onBusinessError(int code, @Nullable String errMsg, @NonNull BaseResponse2<Object, ExtraData> result) {
                // For example, code 1908 shows errMsg in a dialog without a title and calls
                // onFinish when its single button is pressed. Any other code gets no dialog and no
                // onFinish from this method.
                if (code == ERROR_CODE) {
                    PromptDialog dialog = new PromptDialog.Builder()
                            .hiddenTitle()
                            .setContent(errMsg)
                            .setRightButton(context.getString(R.string.dialogBtn_iSee), (view, prompt) -> {
                                prompt.dismiss();
                                if (listener != null) {
                                    listener.onFinish();
                                }
                            })
                            .build(context);
                    dialog.showDialog();
                }
            }

            @Override
            protected boolean isBizCommonToast(int code) {
                // Returns true for every code except ERROR_CODE, so the observer's shared business
                // toast is switched off only for the code that gets the dialog above.
                return code != ERROR_CODE;
            }
        });

    }

    /**
     * Holder that cannot change after construction. OrderOptionTransaction fills it the same way
     * on both of its check-cancel paths.
     */
    public static class OrderCancelOptionModel extends OrderOptionModel {
        private final String orderSn;
        private final String price;
        private final int businessType;
        private final int shippingType;
        private final int orderStatus;

        public OrderCancelOptionModel(String orderSn, String price, int businessType,int shippingType,int orderStatus) {
            this.orderSn = orderSn;
            this.price = price;
            this.businessType = businessType;
            this.shippingType = shippingType;
            this.orderStatus = orderStatus;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getPrice() {
            return price;
        }

        public int getBusinessType() {
            return businessType;
        }

        public int getShippingType() {
            return shippingType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

    }

}
