/*
 * Runs the Alipay payment paths for overseas orders, choosing from the parameters between a
 * QR-code checkout, an authorization subscription through the Alipay app or a web fallback, and
 * the Alipay SDK pay call. init must run before goAwayToPay because it builds the QR helper and
 * the URL-launch helper, and both of them call back into this object. Their success and failure
 * callbacks each become a single PaymentState passed to setPaymentResult.
 */
package ca.jalvabex.android.payment.business.pay.iotpay;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.methods.alipay.AlipayMethod;
import ca.jalvabex.android.payment.business.pay.methods.alipay.freeauth.AliPayUrlResultListener;
import ca.jalvabex.android.payment.business.pay.methods.alipay.freeauth.AlipayUrlLaunchUtil;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.utils.AppUtil;

import java.io.Serializable;

/**
 * @description 支付宝环球业务逻辑类
 */
public class IOTPayAlipay extends IOTPayChannel<IOTPayAlipay.Params> implements AlipayQRChannelResultListener, AliPayUrlResultListener {

    private IOTAlipayQRChannelMethod alipayQRChannelMethod;

    private AlipayUrlLaunchUtil alipayAuthSubscriptionUtil;

    @Override
    public void init(AppCompatActivity activity) {
        super.init(activity);
        alipayQRChannelMethod = new IOTAlipayQRChannelMethod(activity, this);
        alipayAuthSubscriptionUtil = new AlipayUrlLaunchUtil(activity, this);
    }

    @Override
    protected void goAwayToPay(Params params) {
        //支付宝国际版，二维码收银
        if (!TextUtils.isEmpty(params.qrCodeUrl)) {
            // Branches are tried in order, and a QR URL wins even when the other URLs are set. For
            // example, with no QR URL, an httpUrl, the app not installed and a fallbackUrl, the
            // third branch runs with fallbackUrl and a null fallback.
            alipayQRChannelMethod.doPay(params.qrCodeUrl);
        } else if (!TextUtils.isEmpty(params.httpUrl) && AppUtil.isInstalled(getActivity(), "com.eg.android.AlipayGphone")) {
            /**
             * httpUrl不为空，且用户已安装支付宝APP，则使用支付宝APP授权
             */
            alipayAuthSubscriptionUtil.doAuthSubscription(params.httpUrl, params.fallbackUrl);
        } else if (!TextUtils.isEmpty(params.fallbackUrl)) {
            /**
             * 否则，则使用网页授权
             */
            alipayAuthSubscriptionUtil.doAuthSubscription(params.fallbackUrl, null);
        } else {
            // The raw params string goes to the SDK only when all three URLs are empty.
            AlipayMethod.create(this).pay(params.params);
        }
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.IOTPayAlipay;
    }

    @Override
    public void qrPaySuccess() {
        setPaymentResult(PaymentState.Success());
    }

    @Override
    public void qrPayFailed(String errorMsg) {
        setPaymentResult(PaymentState.Fail(errorMsg));
    }

    @Override
    public void onFreeAuthFailed(Exception e) {
        setPaymentResult(PaymentState.Fail(e.getLocalizedMessage()));
    }

    @Override
    public void onFreeAuthSuccess() {
        setPaymentResult(PaymentState.Success());
    }

    @Override
    public void onPayFailed(Exception e) {
    }

    public static class Params implements Serializable {
        public String params;
        public String qrCodeUrl;
        public String httpUrl;
        public String fallbackUrl;
    }
}
