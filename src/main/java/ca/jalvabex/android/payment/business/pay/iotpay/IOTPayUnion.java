/*
 * Drives UnionPay for overseas orders along two paths: a web checkout opened in
 * PaymentWebActivity, or the UnionPay SDK started with a transaction number and pay mode. The SDK
 * path reports back through onActivityResult, where the result extras are mapped to cancel,
 * success or failure. The web path instead sets a flag and a two-second timer. When the activity
 * resumes, the lifecycle observer registered in init subscribes to that timer and reports success
 * when it fires. Destroying the activity disposes any pending timer.
 */
package ca.jalvabex.android.payment.business.pay.iotpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.common.PaymentPayUnknownError;
import ca.jalvabex.android.payment.dropin.view.PaymentWebActivity;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody;

import com.unionpay.UPPayAssistEx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class IOTPayUnion extends IOTPayChannel<IOTPayUnion.Params> implements LifecycleEventObserver {

    /**
     * Set only by launchByWeb and cleared once the delayed success is reported, so a later resume
     * does not report a second time.
     */
    private boolean jumpSuccess = false;
    /**
     * Extras key holding the result code; the pay_result key holds the message that is compared
     * against cancel and success.
     */
    private String UNION_PAY_RESULT_STR = "result_data";
    private String UNION_PAY_RESULT = "pay_result";
    private String UNION_PAY_RESULT_CANCEL = "cancel";

    private Disposable timeDisposable = null;
    /**
     * Cold two-second timer built when the web page is launched; nothing starts counting until
     * onStateChanged subscribes on resume.
     */
    private Observable timeObservable = null;

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.IOTPayUnion;
    }

    @Override
    public void init(AppCompatActivity activity) {
        super.init(activity);
        getActivity().getLifecycle().addObserver(this);
    }

    @Override
    protected void goAwayToPay(Params params) {
        // A web URL takes priority over SDK data. The SDK path needs both tn and payMode, and
        // anything else fails with code 30 and the data-error text.
        if (!TextUtils.isEmpty(params.unionpayUrl)) {
            //h5
            launchByWeb(params.unionpayUrl, params.urlScheme);
        } else if (!TextUtils.isEmpty(params.tn) && !TextUtils.isEmpty(params.payMode)) {
            UPPayAssistEx.startPay(getActivity(), null, null, params.tn, params.payMode);
        } else {
            setPaymentResult(PaymentState.create(30, getActivity().getString(R.string.payment_pay_data_error)));
        }
    }

    private void launchByWeb(String url, String urlScheme) {
        jumpSuccess = true;
        timeObservable = Observable.timer(2, TimeUnit.SECONDS);
        PaymentWebActivity.start(getActivity(), url, "", urlScheme);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without extras are ignored, leaving the payment state unchanged.
        if (data != null && null != data.getExtras()) {
            Bundle extra = data.getExtras();
            String result = extra.getString(UNION_PAY_RESULT_STR);
            String payResultMsg = extra.getString(UNION_PAY_RESULT);
            unionPayHandle(result, payResultMsg);
        }
    }

    private void unionPayHandle(String code, String message) {
        // If either value is missing, the result is a failure carrying the UnionPay unknown-error
        // code and message as the channel error body.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(message)) {
            setPaymentResult(PaymentState.Fail(PaymentPayUnknownError.unionPayUnknownError.getErrorMsg()), new PaymentPayChannelErrorBody(String.valueOf(PaymentPayUnknownError.unionPayUnknownError.getErrorCode()), PaymentPayUnknownError.unionPayUnknownError.getErrorMsg()));
            return;
        }
        // Only the message decides the outcome. For example, pay_result "fail" with any non-empty
        // result_data falls to the last branch and gives a plain failure.
        if (message.equals(UNION_PAY_RESULT_CANCEL)) {
            setPaymentResult(PaymentState.Cancel());
        } else if (message.equals(PaymentUnionPayState.SUCCESS)) {
            setPaymentResult(PaymentState.Success());
        } else {
            setPaymentResult(PaymentState.Fail());
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (Lifecycle.Event.ON_RESUME == event) {
            // 从网页支付返回后延时回调支付成功
            if (jumpSuccess && null != timeObservable) {
                // Disposing the previous subscription keeps repeated resumes from running two
                // timers at once.
                if (timeDisposable != null) {
                    timeDisposable.dispose();
                }
                timeDisposable = timeObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> {
                            // Rechecked when the timer fires, so only one success is reported per
                            // web launch.
                            if (!jumpSuccess) {
                                return;
                            }
                            jumpSuccess = false;
                            setPaymentResult(PaymentState.Success());
                        }, error -> {
                        });
            }
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            Optional.ofNullable(timeDisposable)
                    .filter(disposable -> !disposable.isDisposed())
                    .ifPresent(disposable -> {
                        disposable.dispose();
                    });
            // Dropping the observable stops onStateChanged from subscribing again.
            timeObservable = null;
        }
    }


    public static class Params implements Serializable {
        public String payMode;
        public String tn;
        public String unionpayUrl;
        public String urlScheme;
    }

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD})
    public @interface PaymentUnionPayState {
        String CANCEL = "cancel";
        String FAIL = "fail";
        String SUCCESS = "success";
    }


}
