/*
 * Noah WeChat channel: goAwayToPay copies the seven Params fields into a map with snake_case keys
 * and passes it to a new WechatMethod, which is kept in a field. Success is inferred from the
 * activity lifecycle. On a resume after the recorded jump to WeChat succeeded, the channel waits
 * two seconds and then reports success. The pending timer is held in timeDisposable, which
 * onResume and onDestroy share.
 */
package ca.jalvabex.android.payment.business.pay.noah;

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
 * Description Noah 微信支付
 */
public class NoahWechat extends NoahChannel<NoahWechat.Params> implements LifecycleObserver {
    WechatMethod wechatMethod;
    Disposable timeDisposable;

    @Override
    public void init(AppCompatActivity context) {
        super.init(context);
        // Registering after super.init makes onResume and onDestroy fire for this activity;
        // without it this class never reports success.
        context.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // This is a no-op until goAwayToPay has created wechatMethod and its jump flag is set; for
        // example, resuming before any payment does nothing.
        Optional.ofNullable(wechatMethod)
                .filter(it -> it.isJumpWechatSuccess())
                .map(it -> {
                    // Cancelling an earlier timer means only one is held in timeDisposable, so
                    // onDestroy can cancel the live one.
                    if (timeDisposable != null) {
                        timeDisposable.dispose();
                    }
                    timeDisposable = Observable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                // The flag is read again after the delay. If it was cleared during
                                // the two seconds, nothing is reported, and clearing it first
                                // stops a later resume from reporting the same payment twice.
                                if (!it.isJumpWechatSuccess()) {
                                    return;
                                }
                                it.setJumpWechatSuccess(false);
                                setPaymentResult(PaymentState.Success());
                            },e->{});
                    return this;
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // This cancels a pending timer so its callback cannot call setPaymentResult after the
        // activity is destroyed.
        Optional.ofNullable(timeDisposable)
                .filter(it -> !it.isDisposed())
                .ifPresent(it -> timeDisposable.dispose());
    }


    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.NoahWechat;
    }

    @Override
    protected void goAwayToPay(Params params) {
        Map<String, String> payMap = new HashMap<>();
        payMap.put("app_id", params.appId);
        payMap.put("partner_id", params.partnerId);
        payMap.put("prepay_id", params.prepayId);
        payMap.put("nonce_str", params.nonceStr);
        payMap.put("timestamp", params.timeStamp);
        payMap.put("package_value", params.packageValue);
        payMap.put("sign", params.sign);
        wechatMethod = WechatMethod.create(this);
        wechatMethod.pay(params.appId, payMap);
    }


    //NOAH 支付渠道为微信，对应需要传递的参数。
    public static class Params implements Serializable {
        public String appId;
        public String partnerId;
        public String prepayId;
        public String nonceStr;
        public String packageValue;
        public String sign;
        public String timeStamp;
    }
}
