/*
 * Pays through WeChat using a Stripe source. goAwayToPay checks the three Params strings, asks
 * Stripe for the source, copies its WeChat fields into a map and hands them to a WechatMethod kept
 * in a field. Because init registers the channel as a lifecycle observer, onResume later sees
 * whether the jump into WeChat succeeded and, after a two-second timer, reports success. onDestroy
 * cancels that timer. onResume only reacts once goAwayToPay has set wechatMethod.
 */
package ca.jalvabex.android.payment.business.pay.stripe;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.methods.WechatMethod;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.Source;
import com.stripe.android.model.WeChat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class StripeWechat extends StripeChannel<StripeWechat.Params> implements LifecycleObserver {

    /**
     * Pending two-second success timer; it is replaced on each qualifying resume and disposed on
     * destroy.
     */
    Disposable mTimeDisposable;
    /**
     * Set only in the retrieveSource success path; until then onResume does nothing because the
     * Optional is empty.
     */
    WechatMethod wechatMethod;

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.StripeWechat;
    }

    @Override
    public void init(AppCompatActivity activity) {
        super.init(activity);
        // Registers this channel so the ON_RESUME and ON_DESTROY handlers below run with the
        // activity's lifecycle.
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Optional.ofNullable(wechatMethod)
                .filter(value -> value.isJumpWechatSuccess())
                .map(value -> {
                    // Back from WeChat: report success after a short delay
                    if (mTimeDisposable != null) {
                        // Disposing the earlier timer means several resumes within two seconds
                        // restart the delay instead of stacking timers, so success is reported
                        // once.
                        mTimeDisposable.dispose();
                    }
                    // The tick is delivered on the main thread, and errors are dropped by the
                    // empty handler.
                    mTimeDisposable = Observable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                // The flag is read again after the delay and cleared before
                                // reporting, so a later resume finds it false and reports no
                                // second success.
                                if (value.isJumpWechatSuccess()) {
                                    value.setJumpWechatSuccess(false);
                                    setPaymentResult(PaymentState.Success());
                                }
                            }, throwable -> {
                            });
                    // The result of Optional.map is discarded; map only serves to run the side
                    // effect when the filter passes.
                    return this;
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Stops a still-pending timer so setPaymentResult is not called after the activity is
        // destroyed.
        Optional
                .ofNullable(mTimeDisposable)
                .filter(value -> !value.isDisposed())
                .ifPresent(value -> mTimeDisposable.dispose());
    }

    @Override
    protected void goAwayToPay(Params params) {
        // TextUtils.isEmpty is true for null or "", so any missing field fails at once with the
        // data-error string and Stripe is never called.
        if (TextUtils.isEmpty(params.publishableKey) || TextUtils.isEmpty(params.sourceId) || TextUtils.isEmpty(params.clientSecret)) {
            setPaymentResult(PaymentState.Fail(getActivity().getString(R.string.payment_pay_data_error)));
            return;
        }
        Stripe stripe = new Stripe(getActivity(), Objects.requireNonNull(params.publishableKey));
        stripe.retrieveSource(
                params.sourceId,
                params.clientSecret,
                new ApiResultCallback<Source>() {
                    @Override
                    public void onSuccess(@androidx.annotation.Nullable Source source) {
                        // A missing source and a source without WeChat data both end in
                        // PaymentState.create(30, ...) with the same data-error text.
                        if (source == null) {
                            setPaymentResult(PaymentState.create(30, getActivity().getString(R.string.payment_pay_data_error)));
                            return;
                        }
                        WeChat weChat = source.getWeChat();
                        if (weChat == null) {
                            setPaymentResult(PaymentState.create(30, getActivity().getString(R.string.payment_pay_data_error)));
                            return;
                        }
                        // Each key names one WeChat payment field; WechatMethod.pay receives the
                        // app id both separately and inside this map.
                        Map<String, String> map = new HashMap<>();
                        map.put("app_id", weChat.getAppId());
                        map.put("partner_id", weChat.getPartnerId());
                        map.put("prepay_id", weChat.getPrepayId());
                        map.put("nonce_str", weChat.getNonce());
                        map.put("timestamp", weChat.getTimestamp());
                        map.put("package_value", weChat.getPackageValue());
                        map.put("sign", weChat.getSign());
                        // Stored in the field so onResume can read its jump flag when the user
                        // returns from WeChat.
                        wechatMethod = WechatMethod.create(StripeWechat.this);
                        wechatMethod.pay(weChat.getAppId(), map);
                    }

                    @Override
                    public void onError(Exception e) {
                        // The exception's localized message is sent both as the failure text and
                        // inside the error body.
                        setPaymentResult(PaymentState.Fail(e.getLocalizedMessage()), new PaymentPayChannelErrorBody(e.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Does nothing; this channel's success path runs through onResume instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * goAwayToPay contacts Stripe only when all three fields are non-empty.
     */
    public static class Params implements Serializable {
        public String publishableKey;
        public String sourceId;
        public String clientSecret;
    }
}
