/*
 * Starts an Alipay payment or a free-auth subscription through helper utilities, then treats the
 * activity's return to the foreground as success. goAwayToPay checks the two URLs, sets
 * jumpSuccess, builds a 2-second timer and hands off to AlipayFreeAuthUtil or AlipayPayUtil. init
 * registers the class as a lifecycle observer. On resume, the timer reports success if jumpSuccess
 * is still set when it fires, and the helpers' failure callbacks clear the flag and report
 * failure. init must run before goAwayToPay, because both the helpers and the observer use
 * getActivity().
 */
package ca.jalvabex.android.payment.business.pay.airwallex;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.airwallex.freeauth.AlipayFreeAuthUtil;
import ca.jalvabex.android.payment.business.pay.airwallex.freeauth.AlipayPayUtil;
import ca.jalvabex.android.payment.business.pay.methods.alipay.freeauth.AliPayUrlResultListener;
import ca.jalvabex.android.payment.common.PaymentPayUnknownError;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * 通过跳转阿里app，不需要回调param
 */
public class AirWallexPayAlipay extends AirWallexPayChannel<AirWallexPayAlipay.Params> implements LifecycleEventObserver
        , AliPayUrlResultListener {

    public static final String ALI_PAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String TAG = "AirWallexPayAlipay";
    /**
     * Set when a launch begins, and cleared by a failure callback or by the timer once it reports
     * success, so each launch reports success at most once.
     */
    private boolean jumpSuccess = false;
    private Disposable timeDisposable = null;
    /**
     * Null until the first launch and again after destroy, and while it is null a resume starts no
     * timer.
     */
    private Observable timeObservable = null;
    private AlipayFreeAuthUtil alipayFreeAuthUtil;
    private AlipayPayUtil alipayPayUtil;

    public AirWallexPayAlipay() {
    }


    @Override
    public void init(AppCompatActivity activity) {
        super.init(activity);
        // Without this registration onStateChanged never sees ON_RESUME, so success would never be
        // reported.
        getActivity().getLifecycle().addObserver(this);
    }

    @Override
    protected void goAwayToPay(Params param) {

        // A null or empty value in either field reports failure with the
        // airWallexAliPayUrlNullError code and message, and nothing is launched.
        if (TextUtils.isEmpty(param.params) || TextUtils.isEmpty(param.fallbackUrl)) {

            setPaymentResult(PaymentState.Fail(PaymentPayUnknownError.airWallexAliPayUrlNullError.getErrorMsg()), new PaymentPayChannelErrorBody(String.valueOf(PaymentPayUnknownError.airWallexAliPayUrlNullError.getErrorCode()), PaymentPayUnknownError.airWallexAliPayUrlNullError.getErrorMsg()));

            return;
        }

        // Set before the hand-off so that a failure callback, which clears it, prevents the later
        // resume timer from reporting success.
        jumpSuccess = true;
        timeObservable = Observable.timer(2, TimeUnit.SECONDS);
        // Only a value of exactly 1 takes the free-auth path; 0 or any other value takes plain
        // pay.
        if (param.needCreateSubscription == 1) {
            // Each helper is built on first use and reused for later payments on this instance.
            if (alipayFreeAuthUtil == null) {
                alipayFreeAuthUtil = new AlipayFreeAuthUtil(getActivity(), this);
            }
            alipayFreeAuthUtil.doFreeAuth(param.params, param.fallbackUrl);

        } else {
            if (alipayPayUtil == null) {
                alipayPayUtil = new AlipayPayUtil(getActivity(), this);
            }
            alipayPayUtil.doPay(param.params, param.fallbackUrl);
        }


    }

    /**
     * Clearing the flag stops any pending or later resume timer from turning this failed launch
     * into a success.
     */
    private void reportLaunchFail(Exception e) {
        jumpSuccess = false;
        setPaymentResult(PaymentState.Fail());
        FtLogger.d(TAG, e.getLocalizedMessage());
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.AirWallexAlipay;
    }


    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // For example, with a launch at T and a return at T+10s, success is reported at T+12s
        // unless a failure callback clears jumpSuccess first.
        if (Lifecycle.Event.ON_RESUME == event) {
            if (jumpSuccess && timeObservable != null) {
                // Disposing the earlier timer makes repeated resumes restart the 2-second wait
                // instead of stacking timers.
                if (timeDisposable != null) {
                    timeDisposable.dispose();
                }
                timeDisposable = timeObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            // Checked again because a failure callback may have cleared the flag
                            // during the wait.
                            if (!jumpSuccess) return;
                            jumpSuccess = false;
                            setPaymentResult(PaymentState.Success());
                        }, o -> {
                        });
            }
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            // Stops a pending timer so that nothing is reported after the activity is destroyed,
            // and the null observable turns off the resume branch.
            if (timeDisposable != null && !timeDisposable.isDisposed()) {
                timeDisposable.dispose();
            }
            timeObservable = null;
        }

    }

    @Override
    public void onPayFailed(Exception e) {
        reportLaunchFail(e);
    }

    @Override
    public void onFreeAuthFailed(Exception e) {
        reportLaunchFail(e);
    }

    /**
     * Success for both flows comes only from the resume timer, not from this callback.
     */
    @Override
    public void onFreeAuthSuccess() {
        //do nothing
    }

    /**
     * Carries the Alipay link, the fallback URL and the flow selector that goAwayToPay reads.
     */
    public static class Params implements Serializable {
        /**
         * 支付宝 H5 的支付链接
         */
        public String params;
        /**
         * 兜底URL
         */
        public String fallbackUrl;


        /**
         * 1=需要创建订阅（免密授权）
         */
        public int needCreateSubscription;


    }
}
