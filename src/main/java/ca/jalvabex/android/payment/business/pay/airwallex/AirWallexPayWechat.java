/*
 * Starts a WeChat payment or subscription through WechatMethod, then treats the activity's return
 * to the foreground as success. goAwayToPay creates a fresh WechatMethod on each call, and either
 * subscribes with session data or pays with a map of signed order fields. init registers the class
 * as an annotation-based lifecycle observer. On resume, if WechatMethod reports a successful jump,
 * a 2-second timer runs, and when it fires with the flag still set it clears the flag and reports
 * success once. On destroy a pending timer is disposed.
 */
package ca.jalvabex.android.payment.business.pay.airwallex;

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

public class AirWallexPayWechat extends AirWallexPayChannel<AirWallexPayWechat.Params> implements LifecycleObserver {

    /**
     * The timer from the latest resume, replaced each time the activity resumes.
     */
    Disposable timeDisposable;
    /**
     * Null until the first goAwayToPay, which makes onResume do nothing, and replaced on each
     * later payment.
     */
    WechatMethod wechatMethod;

    private static final int NEED_SUBSCRIPTION = 1;

    @Override
    public void init(AppCompatActivity activity) {
        super.init(activity);
        activity.getLifecycle().addObserver(this);
    }

    @Override
    protected void goAwayToPay(Params param) {
        wechatMethod = WechatMethod.create(this);
        // Only a value of 1 subscribes; 0 or any other value pays.
        if (param.needCreateSubscription == NEED_SUBSCRIPTION) {
            wechatMethod.subscribe(param.appId, param.sessionId, param.businessType, param.extInfo);
        } else {
            // The map keys are the snake_case names that WechatMethod.pay receives, and appId is
            // passed both inside the map and on its own.
            Map<String, String> wechatParams = new HashMap<>();
            wechatParams.put("app_id", param.appId);
            wechatParams.put("partner_id", param.partnerId);
            wechatParams.put("prepay_id", param.prepayId);
            wechatParams.put("nonce_str", param.nonceStr);
            wechatParams.put("timestamp", param.timeStamp);
            wechatParams.put("package_value", param.packageValue);
            wechatParams.put("sign", param.sign);
            wechatMethod.pay(param.appId, wechatParams);
        }

    }


    @Override
    protected PaymentBizConstants.PaymentBiz getPaymentBiz() {
        return PaymentBizConstants.PaymentBiz.AirWallexWechat;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // map is used only for its side effect and its result is discarded; the filter skips
        // everything when no WeChat jump succeeded.
        Optional.ofNullable(wechatMethod)
                .filter(WechatMethod::isJumpWechatSuccess)
                .map(wechatMethod -> {

                    // Disposing the earlier timer makes repeated resumes restart the 2-second
                    // wait.
                    if (timeDisposable != null) {
                        timeDisposable.dispose();
                    }
                    timeDisposable = Observable.timer(2, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(e -> {
                                // This uses the instance captured at resume, even if goAwayToPay
                                // has replaced the field since; clearing the flag stops a second
                                // timer from reporting again.
                                if (!wechatMethod.isJumpWechatSuccess()) return;
                                wechatMethod.setJumpWechatSuccess(false);
                                setPaymentResult(PaymentState.Success());
                            }, e -> {
                            });
                    return this;
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Only a timer that is still active is disposed.
        Optional.ofNullable(timeDisposable)
                .filter(disposable -> !disposable.isDisposed())
                .ifPresent(disposable -> {
                    timeDisposable.dispose();
                });
    }

    /**
     * Holds the signed fields for direct pay and the session, extra-info and business-type fields
     * for subscription.
     */
    public static class Params implements Serializable {

        /**
         * 微信支付标识
         */
        public String appId;

        public String partnerId;
        public String prepayId;
        public String nonceStr;
        public String timeStamp;
        public String packageValue;
        public String sign;

        /**
         * 0 不需要订阅
         * 1 需要订阅
         */
        public int needCreateSubscription;
        public String sessionId;
        public String extInfo;
        public String businessType;

    }

}
