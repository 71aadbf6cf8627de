/*
 * Shared base for RM channels: subclasses give only the business type. This class builds a
 * Checkout from Params and starts the payment with itself as the PaymentResult listener. Each of
 * the three callbacks maps to a PaymentState and then clears the Checkout's stored result.
 */
package ca.jalvabex.android.payment.business.pay.rm;

import android.text.TextUtils;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.pay.AbsPayChannel;
import ca.jalvabex.android.payment.business.pay.rm.payment.Checkout;
import ca.jalvabex.android.payment.business.pay.rm.payment.PaymentResult;
import ca.jalvabex.android.payment.business.pay.rm.payment.model.Transaction;
import ca.jalvabex.android.payment.business.pay.rm.payment.util.RmUtil;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import java.io.Serializable;

/**
 * Description RM 支付渠道 统一基类
 */
public abstract class RmChannel extends AbsPayChannel<RmChannel.Params> implements PaymentResult {

    private Checkout mCheckout;

    @Override
    protected void goAwayToPay(Params params) {
        // mCheckout is assigned here, before pay, and the callbacks below dereference it, so they
        // depend on goAwayToPay having run.
        mCheckout = new Checkout(getActivity())
                .getInstance()
                .setEnv(RmUtil.getEnv(params.env));
        // The WeChat app id is optional; if it is null or empty, setWeChatAppID is skipped.
        if (!TextUtils.isEmpty(params.wechat_app_id)) {
            mCheckout.setWeChatAppID(params.wechat_app_id);
        }
        // An exception from RmUtil.getMethod or Checkout.pay is printed and reported as a failure
        // with the data-error message, so the caller still gets a result.
        try {
            mCheckout.pay(RmUtil.getMethod(params.channel), params.checkout_id, this);
        } catch (Exception e) {
            e.printStackTrace();
            setPaymentResult(PaymentState.Fail(getActivity().getString(R.string.payment_pay_data_error)));
        }
    }

    @Override
    public void onPaymentSuccess(Transaction transaction) {
        setPaymentResult(PaymentState.Success());
        mCheckout.clearResult();
    }

    @Override
    public void onPaymentFailed(ca.jalvabex.android.payment.business.pay.rm.payment.model.Error error) {
        setPaymentResult(PaymentState.Fail(error.getMessage()));
        mCheckout.clearResult();
    }

    @Override
    public void onPaymentCancelled() {
        setPaymentResult(PaymentState.Cancel());
        mCheckout.clearResult();
    }

    //RM 支付渠道，对应需要传递的参数。
    protected static class Params implements Serializable {
        public String checkout_id;
        public String channel;
        public String wechat_app_id;
        public String env;
    }
}
