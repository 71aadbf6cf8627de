/*
 * Runs Alipay authorization on an I/O thread and delivers its outcome on the main thread. login
 * stores the listener and calls the blocking AuthTask.authV2 with the auth string from the data
 * map. handleResult then maps the returned status and code onto a success, cancel or failure
 * callback. The subscription is kept so onDestroy can dispose it and stop a late result from
 * reaching the listener.
 */
package ca.jalvabex.android.thirdlogin.impl.ali;

import android.app.Activity;
import android.text.TextUtils;

import ca.jalvabex.android.thirdlogin.constants.FtLoginType;
import ca.jalvabex.android.thirdlogin.constants.FtThirdLoginConstants;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLogin;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLoginObserver;

import com.alipay.sdk.app.AuthTask;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 支付宝第三方授权登录
 */
public class AliLogin extends FtThirdLogin {

    /**
     * The observer and handleResult both read this field. Each login call replaces it, so a result
     * still pending goes to the latest listener.
     */
    private FtThirdLoginObserver ftThirdLoginObserver;
    private Disposable disposable = null;

    @Override
    public void login(final Activity activity, final Map<String, String> data,FtThirdLoginObserver listener) {

        ftThirdLoginObserver = listener;

        Observable.create((ObservableOnSubscribe<Map<String, String>>) emitter -> {
            Map<String, String> authResult = null;
            // Authorization runs only when the data map has a non-empty value under the ali_auth
            // key.
            if (data != null && !TextUtils.isEmpty(data.get(FtThirdLoginConstants.AliLogin.EXTRA_ALI_AUTH))) {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                authResult = authTask.authV2(data.get(FtThirdLoginConstants.AliLogin.EXTRA_ALI_AUTH), true);
            }
            // With no auth string, authResult is null. RxJava 2 rejects null items, so the emitter
            // signals onError and the listener gets a failure with an empty message.
            emitter.onNext(authResult);
            emitter.onComplete();

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Map<String, String> stringStringMap) {
                        handleResult(stringStringMap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the chain, including an exception thrown by authV2, becomes
                        // a failure with an empty message.
                        if (ftThirdLoginObserver != null) {
                            ftThirdLoginObserver.onThirdLoginFailed("", FtLoginType.ALI);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 处理支付宝登录返回结果
     */
    private void handleResult(Map<String, String> result) {
        if (result != null) {

            AuthResult authResult = new AuthResult(result, true);
            // Status 9000 with result code 200 means success, and the result string is passed on.
            // Status 6001 means cancel. Any other status, for example 4000, is reported as a
            // failure with that status as the message.
            String resultStatus = authResult.getResultStatus();
            // 判断resultStatus 为“9000”且result_code
            // 为“200”则代表登录成功；
            if (TextUtils.equals(resultStatus, FtThirdLoginConstants.AliLogin.ALI_AUTH_RESULT_STATUS_SUCCESS) && TextUtils.equals(authResult.getResultCode(), FtThirdLoginConstants.AliLogin.ALI_AUTH_RESULT_CODE_SUCCESS)) {
                if (ftThirdLoginObserver != null) {
                    ftThirdLoginObserver.onThirdLoginSuccess(authResult.getResult(), FtLoginType.ALI);
                }
            } else {

                if (TextUtils.equals(resultStatus, FtThirdLoginConstants.AliLogin.ALI_AUTH_RESULT_STATUS_CANCEL)) {
                    if (ftThirdLoginObserver != null) {
                        ftThirdLoginObserver.onThirdLoginCancel("", FtLoginType.ALI);
                    }
                } else {
                    if (ftThirdLoginObserver != null) {
                        ftThirdLoginObserver.onThirdLoginFailed(resultStatus, FtLoginType.ALI);
                    }
                }

            }
        } else {
            if (ftThirdLoginObserver != null) {
                ftThirdLoginObserver.onThirdLoginFailed("", FtLoginType.ALI);
            }
        }
    }

    /**
     * ali 第三方需要 disposable dispose()
     */
    @Override
    public void onDestroy() {
        // Disposing stops the main-thread observer from receiving a result after the screen is
        // destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
