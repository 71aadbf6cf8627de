/*
 * Pays through WeChat for overseas orders by copying the order fields into a request map and
 * handing it to a WechatMethod, which is kept so the lifecycle callbacks can reach it. No result
 * arrives directly, so the lifecycle observer registered in init waits for the activity to resume.
 * If the method then reports that the jump to WeChat succeeded, a two-second timer reports success
 * on the main thread. Destroying the activity disposes any timer still pending.
 */
package ca.jalvabex.android.payment.business.pay.iotpay;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.methods.WechatMethod;
import ca.jalvabex.android.payment.model.bean.PaymentState;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * @description 微信环球业务逻辑类
 */
public class IOTPayWechat extends IOTPayChannel<IOTPayWechat.Params> implements LifecycleObserver {

    Disposable timeDisposable;

    WechatMethod wechatMethod;

    @Override
    public void init(AppCompatActivity activity) {
        super.init(activity);
        activity.getLifecycle().addObserver(this);
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.IOTPayWechat;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Does nothing before goAwayToPay has created wechatMethod, or when the jump flag is
        // false. map is used only to run the timer setup, and its result is dropped.
        Optional.ofNullable(wechatMethod)
                .filter(method -> method.isJumpWechatSuccess())
                .map(method -> {
                    // Disposing the earlier timer means two quick resumes still leave only one
                    // pending success.
                    if (timeDisposable != null) {
                        timeDisposable.dispose();
                    }
                    timeDisposable = Observable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(tick -> {
                                if (!method.isJumpWechatSuccess()) {
                                    return;
                                }
                                // Clearing the flag before reporting makes later resumes stop at
                                // the filter.
                                method.setJumpWechatSuccess(false);
                                setPaymentResult(PaymentState.Success());
                            }, (error) -> {
                            });
                    return this;
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Optional.ofNullable(timeDisposable)
                .filter(disposable -> !disposable.isDisposed())
                .ifPresent(disposable -> {
                    disposable.dispose();
                });
    }

    @Override
    protected void goAwayToPay(Params params) {
        // Seven fields are copied under snake_case keys; a null field is stored as a null value,
        // which HashMap allows.
        Map<String, String> request = new HashMap<>();
        request.put("app_id", params.appId);
        request.put("partner_id", params.partnerId);
        request.put("prepay_id", params.prepayId);
        request.put("nonce_str", params.nonceStr);
        request.put("timestamp", params.timeStamp);
        request.put("package_value", params.packageValue);
        request.put("sign", params.sign);
        wechatMethod = WechatMethod.create(this);
        wechatMethod.pay(params.appId, request);
    }

    public static class Params implements Serializable {
        public String nonceStr;
        public String timeStamp;
        public String packageValue;
        public String sign;
        public String partnerId;
        public String prepayId;
        public String appId;
    }
}
