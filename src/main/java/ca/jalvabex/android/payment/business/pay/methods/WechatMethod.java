/*
 * Starts WeChat payment or WeChat subscription for a pay channel and turns WeChat's callbacks into
 * a PaymentState on that channel. Each entry point tracks metrics, rejects bad input or a missing
 * WeChat app with a Fail result, initialises WXClient with the app id, then hands a WXPayConfig
 * with callbacks to WXPayApi. The jumpWechatSuccess flag is shared by both flows: goWeChatSuccess
 * sets it, and the success callbacks post Success only while it is set, clearing it as they do.
 */
package ca.jalvabex.android.payment.business.pay.methods;

import android.text.TextUtils;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.pay.AbsPayChannel;
import ca.jalvabex.android.payment.business.pay.methods.wechat.WXClient;
import ca.jalvabex.android.payment.business.pay.methods.wechat.WXPayApi;
import ca.jalvabex.android.payment.business.pay.methods.wechat.WXPayCallBack;
import ca.jalvabex.android.payment.business.pay.methods.wechat.WXPayConfig;
import ca.jalvabex.android.payment.business.pay.methods.wechat.WXSubscribeCallBack;
import ca.jalvabex.android.payment.business.pay.methods.wechat.WXUtil;
import ca.jalvabex.android.payment.common.PaymentPayUnknownError;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody;
import ca.jalvabex.android.payment.track.PaymentTrackControl;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class WechatMethod {

    private static final String PAYMENT_PAY_WECHAT_CATEGORY = "wechat_pay";

    private static final String PAYMENT_PAY_WECHAT_MESSAGE = "payment_sdk_wechat_pay";

    private static final String PAY_WECHAT_APP_ID = "wechat_app_id";

    private static final String PAYMENT_PAY_WECHAT_SUBSCRIBE_CATEGORY = "wechat_subscribe";

    private static final String PAYMENT_PAY_WECHAT_SUBSCRIBE_MESSAGE = "payment_sdk_wechat_subscribe";

    private static final String PAY_WECHAT_SUBSCRIBE_SESSION_ID = "wechat_subscribe_session_id";

    private static final String PAYMENT_PAY_WECHAT_SUBSCRIBE = "payment_wechat_subscribe";

    private static final String PAYMENT_PAY_WECHAT_SUBSCRIBE_ERROR = "payment_wechat_subscribe_error";

    private static final String PAYMENT_PAY_WECHAT_SUBSCRIBE_DESC = "微信订阅失败";

    /**
     * Receives every result and supplies the activity and session; the same channel serves both
     * pay and subscribe.
     */
    private AbsPayChannel payChannel;

    //app进入后台，拉起微信成功的标记
    private boolean jumpWechatSuccess = false;

    public static WechatMethod create(AbsPayChannel channel) {
        return new WechatMethod(channel);
    }

    public WechatMethod(AbsPayChannel payChannel) {
        this.payChannel = payChannel;
    }

    /**
     * Tracks the attempt first, with the app id and, when present, the sign from payInfo, so
     * rejected attempts are recorded too. It then fails with a data error for an empty app id, or
     * with the no-WeChat message when WeChat is not installed, before any WeChat call is made.
     */
    public void pay(String appId, Map<String, String> payInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put(PAY_WECHAT_APP_ID, appId);
        if (payInfo != null && !TextUtils.isEmpty(payInfo.get("sign"))) {
            params.put("sign", payInfo.get("sign"));
        }
        PaymentTrackControl.getInstance().trackAddStepMetricsInfo(PAYMENT_PAY_WECHAT_CATEGORY, PAYMENT_PAY_WECHAT_MESSAGE, params);

        if (TextUtils.isEmpty(appId)) {
            payChannel.setPaymentResult(PaymentState.Fail(payChannel.getActivity().getString(R.string.payment_pay_data_error)));
            return;
        }
        if (!WXUtil.isAppInstall(payChannel.getActivity(), appId)) {
            payChannel.setPaymentResult(PaymentState.Fail(payChannel.getActivity().getString(R.string.payment_pay_no_wx)));
            return;
        }
        WXClient.init(appId, payChannel.getActivity());
        // When the channel has a session with a non-empty txnNo and payInfo is not null, the txnNo
        // is written into the caller's payInfo map under ext_data, so the map passed in is changed
        // before it is sent.
        Optional.ofNullable(payChannel.getSession())
                .filter(data -> payInfo != null && !TextUtils.isEmpty(data.txnNo))
                .ifPresent(data -> payInfo.put("ext_data", data.txnNo));

        WXPayConfig.Builder config = new WXPayConfig.Builder();
        config.setCallBack(new WXPayCallBack() {
            @Override
            public void paySuccess() {
                // A success that arrives before goWeChatSuccess has set the flag is ignored and
                // posts nothing; the flag is cleared before Success, so a repeated callback posts
                // nothing more.
                if (!jumpWechatSuccess) {
                    return;
                }
                jumpWechatSuccess = false;
                payChannel.setPaymentResult(PaymentState.Success());
            }

            @Override
            public void payFail(int errCode, String errMsg) {
                // Failure always clears the flag. Code -2 maps to Cancel, codes 3 and 5 map to the
                // same no-WeChat message used when the app is missing, and any other code becomes
                // Fail with an error body.
                jumpWechatSuccess = false;
                if (errCode == -2) {
                    payChannel.setPaymentResult(PaymentState.Cancel());
                } else if (errCode == 3 || errCode == 5) {
                    payChannel.setPaymentResult(PaymentState.Fail(payChannel.getActivity().getString(R.string.payment_pay_no_wx)));
                } else {
                    // For example, errCode 7 with errMsg "x" posts Fail("x") with body ("7", "x");
                    // with an empty errMsg, the wechatUnknownError code and message replace the
                    // received ones.
                    if (!TextUtils.isEmpty(errMsg)) {
                        payChannel.setPaymentResult(PaymentState.Fail(errMsg),
                                new PaymentPayChannelErrorBody(String.valueOf(errCode), errMsg));
                        return;
                    }
                    payChannel.setPaymentResult(PaymentState.Fail(PaymentPayUnknownError.wechatUnknownError.getErrorMsg()),
                            new PaymentPayChannelErrorBody(String.valueOf(PaymentPayUnknownError.wechatUnknownError.getErrorCode()), PaymentPayUnknownError.wechatUnknownError.getErrorMsg()));
                }
            }

            @Override
            public void goWeChatSuccess() {
                // Set once WeChat has been opened; this is what arms paySuccess and
                // subscribeSuccess.
                jumpWechatSuccess = true;
            }
        }).setPayInfo(payInfo);
        WXPayApi.getInstance(payChannel.getActivity()).doWXPay(config.Build());
    }

    /**
     * Checks in order that WeChat is installed for the app id, that the app id is non-empty and
     * that the session id is non-empty. Each failed check posts Fail plus a tracking event with
     * its own reason and returns before WXClient is initialised.
     */
    public void subscribe(String appId, String sessionId, String authCallBack, String secret) {
        //用户未安装微信
        if (!WXUtil.isAppInstall(payChannel.getActivity(), appId)) {
            payChannel.setPaymentResult(PaymentState.Fail(payChannel.getActivity().getString(R.string.payment_pay_no_wx)));
            PaymentTrackControl.getInstance().trackEvent(PAYMENT_PAY_WECHAT_SUBSCRIBE, PAYMENT_PAY_WECHAT_SUBSCRIBE_ERROR, "用户未安装微信");
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            payChannel.setPaymentResult(PaymentState.Fail(payChannel.getActivity().getString(R.string.payment_pay_data_error)));
            PaymentTrackControl.getInstance().trackEvent(PAYMENT_PAY_WECHAT_SUBSCRIBE, PAYMENT_PAY_WECHAT_SUBSCRIBE_ERROR, "appId为空");
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            payChannel.setPaymentResult(PaymentState.Fail(payChannel.getActivity().getString(R.string.payment_pay_data_error)));
            PaymentTrackControl.getInstance().trackEvent(PAYMENT_PAY_WECHAT_SUBSCRIBE, PAYMENT_PAY_WECHAT_SUBSCRIBE_ERROR, "订阅数据sessionId为空");
            return;
        }

        //订阅数据sessionId
        Map<String, Object> params = new HashMap<>();
        params.put(PAY_WECHAT_SUBSCRIBE_SESSION_ID, sessionId);
        // Subscription metrics carry only the session id; authCallBack and secret go into the
        // config but are not tracked.
        PaymentTrackControl.getInstance().trackAddStepMetricsInfo(PAYMENT_PAY_WECHAT_SUBSCRIBE_CATEGORY, PAYMENT_PAY_WECHAT_SUBSCRIBE_MESSAGE, params);

        WXClient.init(appId, payChannel.getActivity());
        WXPayConfig.Builder config = new WXPayConfig.Builder();
        config.setSubscribeCallBack(new WXSubscribeCallBack() {
            @Override
            public void subscribeSuccess() {
                if (!jumpWechatSuccess) {
                    return;
                }
                jumpWechatSuccess = false;
                payChannel.setPaymentResult(PaymentState.Success());
            }

            @Override
            public void subscribeFailed(int code, String result) {
                // Every failure is tracked as the fixed description followed by the code and
                // result, before the flag decides what is posted.
                PaymentTrackControl.getInstance().trackEvent(PAYMENT_PAY_WECHAT_SUBSCRIBE, PAYMENT_PAY_WECHAT_SUBSCRIBE_ERROR, PAYMENT_PAY_WECHAT_SUBSCRIBE_DESC + code + result);
                // If the flag is not set, this posts Fail with the received result and code, or
                // with the fixed subscribe-failed text when the result is empty. Once the jump has
                // been recorded, the flag is cleared and the channel is given Success instead.
                if (!jumpWechatSuccess) {
                    if (!TextUtils.isEmpty(result)) {
                        payChannel.setPaymentResult(PaymentState.Fail(result),
                                new PaymentPayChannelErrorBody(String.valueOf(code), result));
                        return;
                    }
                    payChannel.setPaymentResult(PaymentState.Fail(PAYMENT_PAY_WECHAT_SUBSCRIBE_DESC),
                            new PaymentPayChannelErrorBody(String.valueOf(code), PAYMENT_PAY_WECHAT_SUBSCRIBE_DESC));
                    return;
                }
                jumpWechatSuccess = false;
                payChannel.setPaymentResult(PaymentState.Success());
            }

            @Override
            public void goWeChatSuccess() {
                jumpWechatSuccess = true;
            }
        }).setSubscribeInfo(sessionId, authCallBack, secret);
        WXPayApi.getInstance(payChannel.getActivity()).doWXSubscribe(config.Build());
    }

    public boolean isJumpWechatSuccess() {
        return jumpWechatSuccess;
    }

    /**
     * Lets outside code set or reset the flag, which decides whether the next success callback is
     * honoured.
     */
    public void setJumpWechatSuccess(boolean jumpWechatSuccess) {
        this.jumpWechatSuccess = jumpWechatSuccess;
    }

}
