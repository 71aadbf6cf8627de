/*
 * Defines the presenter and view contract for the online payment screen. The presenter side has
 * methods to load a patch order and to confirm payment. The view side offers callbacks for
 * success, payment failure and reload, plus the context, lifecycle owner and payment service a
 * presenter can use.
 */
package com.ca.jalvabex.customer.app.onlinepay.contact;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPrePayService;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;

import com.ca.jalvabex.customer.app.onlinepay.bean.PatchOrderInfoBean;
import com.ca.jalvabex.customer.app.onlinepay.usecase.ConfirmPayOrderRequest;

public interface OnlinePaymentContact {

    interface  Presenter extends IPresenter<OnlinePaymentContact.View>{
        void requestConfirmPay(ConfirmPayOrderRequest confirmPayOrderRequest);

        /**
         * tipsPosition is a boxed Integer, so callers may pass null.
         */
        void requestPatchOrder(String orderSn,String orderPatchSn,String paymentOrderId,String paymentClientSecret,Integer tipsPosition);
    }

    interface View extends  IView{

        void getPatchOrderInfoSuccess(PatchOrderInfoBean patchOrderInfoBean);

        Context getContext();

        void payFailResult();

        void showReloadPage();//刷新页面

        PaymentPrePayService getPaymentPayService();

        LifecycleOwner getLifecycleOwner();


    }
}
