/*
 * Starts an Alipay payment on the IOTPay channel base in one of two ways, chosen by
 * Params.needCreateSubscription. A value of 1 opens a free-auth subscription URL through
 * AlipayUrlLaunchUtil, and any other value hands params.params to AlipayMethod for a one-time
 * payment. init must run before goAwayToPay, because init builds the launcher that the
 * subscription path needs. The subscription outcome comes back through the AliPayUrlResultListener
 * callbacks implemented here, and these set the payment result.
 */
package ca.jalvabex.android.payment.business.pay.citcon;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.iotpay.IOTPayChannel;
import ca.jalvabex.android.payment.business.pay.methods.alipay.AlipayMethod;
import ca.jalvabex.android.payment.business.pay.methods.alipay.freeauth.AliPayUrlResultListener;
import ca.jalvabex.android.payment.business.pay.methods.alipay.freeauth.AlipayUrlLaunchUtil;
import ca.jalvabex.android.payment.common.PaymentPayUnknownError;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody;

import java.io.Serializable;

public class CitconAlipay extends IOTPayChannel<CitconAlipay.Params>
                                        implements AliPayUrlResultListener {


    /**
     * Built in init with this instance as its listener, and null before that.
     */
    private AlipayUrlLaunchUtil alipayAuthSubscriptionUtil;

    @Override
    public void init(AppCompatActivity activity) {
        super.init(activity);
        alipayAuthSubscriptionUtil = new AlipayUrlLaunchUtil(activity, this);
    }

    @Override
    protected void goAwayToPay(Params params) {
        // A null Params starts nothing and sets no result.
        if (params != null) {
            if (params.needCreateSubscription == 1) {
                // Without a URL the subscription cannot open, so the failure is reported both as a
                // PaymentState and as a channel error body carrying the numeric error code as a
                // string.
                if (TextUtils.isEmpty(params.params)) {
                    String errorMsg = PaymentPayUnknownError.CitconAliPayUrlNullError.getErrorMsg();
                    setPaymentResult(PaymentState.Fail(errorMsg), new PaymentPayChannelErrorBody(String.valueOf(PaymentPayUnknownError.CitconAliPayUrlNullError.getErrorCode()), PaymentPayUnknownError.CitconAliPayUrlNullError.getErrorMsg()));
                    return;
                }
                alipayAuthSubscriptionUtil.doAuthSubscription(params.params, null);
            } else {
                // Any other needCreateSubscription, for example 0, takes this one-time payment
                // path.
                AlipayMethod.create(this).pay(params.params);
            }
        }
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.CitconAlipay;
    }


    @Override
    public void onFreeAuthSuccess() {
        //免密
        setPaymentResult(PaymentState.Success());
    }

    @Override
    public void onFreeAuthFailed(Exception e) {
        // The exception's localized message becomes the failure text.
        setPaymentResult(PaymentState.Fail(e.getLocalizedMessage()));
    }

    /**
     * Left empty, so a failure reported through this callback sets no payment result here.
     */
    @Override
    public void onPayFailed(Exception e) {

    }

    public static class Params implements Serializable {
        /**
         * 1 selects the free-auth subscription flow, and every other value selects a one-time
         * payment.
         */
        public int needCreateSubscription;
        /**
         * Holds the subscription URL in the free-auth flow, or the payment string given to
         * AlipayMethod otherwise.
         */
        public String params;
    }
}
