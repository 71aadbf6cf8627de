/*
 * Launches a WeChat payment on the Citcon channel, either as a free-auth subscription when
 * needCreateSubscription is 1 or as a one-time payment built from the signed order fields. Success
 * is not taken from a callback here. Instead the channel observes the host activity's lifecycle:
 * when the activity resumes after WechatMethod recorded a successful jump to WeChat, a 2-second
 * timer reports success if that flag is still set. The timer's Disposable is shared by onResume
 * and onDestroy, so a newer resume replaces a pending timer and destroying the activity cancels
 * it. init must run first to register the observer.
 */
package ca.jalvabex.android.payment.business.pay.citcon;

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
 * @Describe citcon  微信
 */
public class CitconWechat extends CitconChannel<CitconWechat.Params> implements LifecycleObserver {

    /**
     * Recreated on each goAwayToPay, and its jump-success flag drives the resume check.
     */
    WechatMethod wechatMethod;
    private static final int NEED_SUBSCRIPTION = 1;

    @Override
    public void init(AppCompatActivity activity) {
        super.init(activity);
        // This registration is what makes onResume and onDestroy follow the activity's lifecycle.
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Does nothing unless a payment was started and the jump to WeChat succeeded. Optional.map
        // is used only for its side effect, and its result is dropped.
        Optional.ofNullable(this.wechatMethod).filter(WechatMethod::isJumpWechatSuccess)
                .map(wechatMethod -> {
                    // Cancelling the earlier timer keeps one pending check, so two resumes within
                    // 2 seconds yield one success report.
                    if (this.timeDisposable != null) {
                        this.timeDisposable.dispose();
                    }
                    this.timeDisposable = Observable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    aLong -> {
                                        // The flag is re-read after the delay because it may have
                                        // been cleared meanwhile. Clearing it before reporting
                                        // stops later resumes from reporting success again.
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
     * Shared by onResume and onDestroy, and null until the first resume after a successful jump.
     */
    Disposable timeDisposable;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disposes a still-pending timer so no result is set after the activity is destroyed.
        Optional.ofNullable(this.timeDisposable).filter(disposable -> !disposable.isDisposed())
                .ifPresent(disposable -> {
                    this.timeDisposable.dispose();
                });
    }

    @Override
    protected void goAwayToPay(Params params) {
        wechatMethod = WechatMethod.create(this);
        // NEED_SUBSCRIPTION (1) selects free-auth, and any other value, for example 0, builds the
        // one-time payment map.
        if (params.needCreateSubscription == NEED_SUBSCRIPTION) {
            //微信免密支付
            wechatMethod.subscribe(params.appId,params.sessionId,params.businessType,params.extInfo);
        } else {
            // The signed order fields are keyed by fixed snake_case names and passed with the app
            // id. A null field is stored as a null map value.
            Map<String, String> paraMap = new HashMap<>();
            paraMap.put("app_id", params.appId);
            paraMap.put("partner_id", params.partnerId);
            paraMap.put("prepay_id", params.prepayId);
            paraMap.put("nonce_str", params.nonceStr);
            paraMap.put("timestamp", params.timeStamp);
            paraMap.put("package_value", params.packageValue);
            paraMap.put("sign", params.sign);
            wechatMethod.pay(params.appId,paraMap);
        }
    }

    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.CitconWechat;
    }


    public static class Params implements Serializable {
        public int needCreateSubscription;
        //免密参数
        public String businessType;
        public String extInfo;
        public String sessionId;
        /**
         * Used by both the subscription and the one-time payment flows.
         */
        public String appId;
        // 支付参数（微信）
        public String partnerId;
        public String prepayId;
        public String packageValue;
        public String nonceStr;
        public String timeStamp;
        public String sign;
    }
}
