/*
 * Launches a one-time FOMO WeChat payment from the signed order fields in Params, through
 * WechatMethod. Success is not taken from a callback here. Instead the channel observes the host
 * activity's lifecycle: on each resume after WechatMethod recorded a successful jump to WeChat, a
 * 2-second timer reports success if the flag is still set, and it clears the flag first. The
 * timer's Disposable is shared by onResume and onDestroy, so a later resume replaces a pending
 * timer and destroying the activity cancels it. init must run before paying so the observer is
 * registered.
 */
package ca.jalvabex.android.payment.business.pay.fomo;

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
 * @Describe  FOMO  wechat pay
 */
public class FOMOWechat extends FOMOChannel<FOMOWechat.Params> implements LifecycleObserver {

    /**
     * Created in goAwayToPay, and null until then, which makes onResume a no-op.
     */
    WechatMethod wechatMethod;

    @Override
    public void init(AppCompatActivity activity) {
        super.init(activity);
        // Without this registration neither the resume check nor the destroy cleanup would run.
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(){
        // Continues only when a payment was launched and the jump to WeChat succeeded. The map
        // result is discarded.
        Optional.ofNullable(this.wechatMethod).filter(WechatMethod::isJumpWechatSuccess)
                .map(wechatMethod -> {
                    // Disposing the earlier timer leaves at most one pending success check.
                    if (this.timeDisposable != null) {
                        this.timeDisposable.dispose();
                    }
                    this.timeDisposable = Observable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    aLong -> {
                                        // The flag may have been cleared during the 2-second wait.
                                        // Resetting it before reporting means a second resume
                                        // reports nothing.
                                        if (!wechatMethod.isJumpWechatSuccess()) {
                                            return;
                                        }
                                        wechatMethod.setJumpWechatSuccess(false);
                                        setPaymentResult(PaymentState.Success());
                                    },
                                    throwable -> {
                                        //ignore
                                    }
                            );
                    return this;
                });
    }

    /**
     * Null until the first qualifying resume.
     */
    Disposable timeDisposable;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(){
        // Disposes a pending timer so no success is set after the activity is destroyed.
        Optional.ofNullable(this.timeDisposable).filter(disposable -> !disposable.isDisposed())
                .ifPresent(disposable -> {
                    this.timeDisposable.dispose();
                });
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.FomoWechat;
    }

    /***
     * wechat pay
     * @param params
     */
    @Override
    protected void goAwayToPay(Params params) {
        // Each order field is copied under its snake_case key, and a null field becomes a null map
        // value.
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("app_id", params.app_id);
        paraMap.put("partner_id", params.partner_id);
        paraMap.put("prepay_id", params.prepay_id);
        paraMap.put("nonce_str", params.nonce_str);
        paraMap.put("timestamp", params.timestamp);
        paraMap.put("package_value", params.package_value);
        paraMap.put("sign", params.sign);

        // Replaced on every payment, so the resume check always reads the latest attempt's flag.
        wechatMethod = WechatMethod.create(this);
        wechatMethod.pay(params.app_id,paraMap);
    }

    public static class Params implements Serializable {
        public String app_id;
        public String partner_id;
        public String prepay_id;
        public String nonce_str;
        public String timestamp;
        public String package_value;
        public String sign;
    }
}
