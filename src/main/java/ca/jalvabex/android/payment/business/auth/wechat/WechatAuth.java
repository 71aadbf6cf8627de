/*
 * Runs WeChat authorization as one payment auth step: goToAuth parses the form info from the
 * server, shows a confirm dialog, and on confirm starts the third-party WeChat login. The login
 * result is uploaded through uploadAuthResult, either as the returned oauth code with the
 * configured app id or as an error message. Refusals and cancels end the payment with the form's
 * cancel message. Because the class observes the activity lifecycle, onResume starts a two-second
 * timer once the user is back, and if no login callback has arrived by then the flow counts as
 * cancelled.
 */
package ca.jalvabex.android.payment.business.auth.wechat;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.auth.AbsPaymentAuth;
import ca.jalvabex.android.payment.common.PaymentPayUnknownError;
import ca.jalvabex.android.payment.model.request.auth.PaymentRiskAuthInfo;
import ca.jalvabex.android.payment.model.request.auth.WechatAuthInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentWechatFormInfo;
import ca.jalvabex.android.payment.model.response.pay.PaymentRiskAuthFormInfo;
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.payment.track.PaymentTrackControl;
import ca.jalvabex.android.payment.util.GsonUtils;
import ca.jalvabex.android.thirdlogin.constants.FtLoginType;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLogin;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLoginObserver;
import ca.jalvabex.android.thirdlogin.utils.LoginHelper;

import com.ca.jalvabex.crm.common.dialog.CommonAlertDialog;
import com.ca.jalvabex.crm.common.dialog.CusDialogOnclickListener;
import com.ca.jalvabex.crm.common.dialog.NormalDialogModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WechatAuth extends AbsPaymentAuth implements LifecycleObserver {

    private static final String AUTH_WECHAT_APP_ID = "wechat_app_id";
    private static final String PAYMENT_AUTH_WECHAT_CATEGORY = "wechat_auth";
    private static final String PAYMENT_AUTH_WECHAT_MESSAGE = "payment_sdk_auth_wechat";
    private Activity activity;
    /**
     * True from the moment doAuth starts the login until a login callback or the resume timer
     * clears it; the timer fails the payment only while it is still true.
     */
    private boolean jumpSuccess = false;
    private Disposable timeDisposable = null;
    /**
     * Set in doAuth but not started there; the timer begins only when onResume subscribes to it,
     * and it is cleared when it fires with no callback or on destroy.
     */
    private Observable timeObservable = null;
    /**
     * Parsed form from goToAuth; the dialog and every cancel path read its texts, so it must be
     * set before doAuth runs.
     */
    private PaymentWechatFormInfo wc = null;

    @Override
    public void init(AppCompatActivity activity) {
        super.init(activity);
        // This registration is what makes onResume and onDestroy below get called.
        activity.getLifecycle().addObserver(this);
        this.activity = activity;
    }

    @Override
    protected void goToAuth(PaymentRiskAuthFormInfo info) {
        // If parsing yields null, the payment fails at once with the generic data error string and
        // no dialog is shown.
        wc = GsonUtils.fromJson(info.wechatFormInfo, PaymentWechatFormInfo.class);
        if (wc != null) {
            showAuthDialog();
        } else {
            setPaymentFail(activity.getString(R.string.payment_pay_data_error));
        }
    }

    private void showAuthDialog() {
        NormalDialogModel normalDialogModel = new NormalDialogModel(wc.title, wc.msg, wc.buttonCancel, wc.buttonConfirm, true, false);
        CommonAlertDialog dialog = new CommonAlertDialog(activity);
        dialog.showAlertDialog(normalDialogModel, new CusDialogOnclickListener(){
            @Override
            public void onLeftBtnClick(AlertDialog alertDialog) {
                // The left button is the cancel choice and fails the payment with the cancel
                // message from the server form.
                setPaymentFail(wc.cancelMsg);
            }

            @Override
            public void onRightBtnClick(AlertDialog alertDialog) {
                doAuth();
            }
        });
    }

    protected void doAuth(){
        // Set before the login is launched, so that if the user comes back and no callback has
        // arrived, the resume timer can still detect it.
        jumpSuccess = true;
        FtThirdLogin login = FtThirdLogin.create(FtLoginType.WE_CHAT);
        addSentryAuthBread(); // 添加上报面包屑，上报第三方授权时异常数据
        login.login(activity, null, new FtThirdLoginObserver() {
            @Override
            public void onThirdLoginSuccess(String oauthSecretCode, FtLoginType ftLoginType) {
                jumpSuccess = false;
                uploadAuthCode(oauthSecretCode);
            }

            @Override
            public void onThirdLoginFailed(String message, FtLoginType ftLoginType) {
                jumpSuccess = false;
                // That one fixed text is handled like a cancel; any other message, including null,
                // is uploaded as an auth error and also reported.
                if (!"用户拒绝授权".equals(message)){
                    uploadAuthCodeWithError(message);
                    reportSentryFailException(message);
                } else {
                    setPaymentFail(wc.cancelMsg);
                }
            }

            @Override
            public void onThirdLoginCancel(String message, FtLoginType ftLoginType) {
                jumpSuccess = false;
                setPaymentFail(wc.cancelMsg);
            }
        });
        // The timer Observable is cold, so the two seconds count from each onResume subscription,
        // not from this line.
        timeObservable = Observable.timer(2, TimeUnit.SECONDS);
    }

    public void addSentryAuthBread(){
        Map<String, Object> data = new HashMap<>();
        // Records the app id that LoginHelper finds under LOGIN_WX_APP_ID, which comes from a
        // different source than the id sent in uploadAuthCode.
        data.put(AUTH_WECHAT_APP_ID, LoginHelper.getMetaDataValue(activity, "LOGIN_WX_APP_ID"));
        PaymentTrackControl.getInstance().trackAddStepMetricsInfo(PAYMENT_AUTH_WECHAT_CATEGORY, PAYMENT_AUTH_WECHAT_MESSAGE, data);
    }

    private void uploadAuthCode(String oauthSecretCode) {
        PaymentRiskAuthInfo requestModel = new PaymentRiskAuthInfo();
        WechatAuthInfo wechatAuthRequestModel = new WechatAuthInfo();
        wechatAuthRequestModel.wechatAppId = FTPaymentSDK.INSTANCE.getPaymentConfig().getWechatAppId();
        wechatAuthRequestModel.oauthSecretCode = oauthSecretCode;
        requestModel.wechatAuthInfo = wechatAuthRequestModel;
        // The success upload passes an empty string as its second argument; the error path passes
        // a map there instead.
        uploadAuthResult(requestModel, "");
    }

    private void uploadAuthCodeWithError(String errorMsg) {
        PaymentRiskAuthInfo requestModel = new PaymentRiskAuthInfo();
        // A null or empty message falls back to the SDK's unknown WeChat auth error text before
        // being stored under key_auth_error.
        String errorMessage = TextUtils.isEmpty(errorMsg) ? PaymentPayUnknownError.wechatAuthUnknownError.getErrorMsg() : errorMsg;
        Map<String, String> authInfo = new HashMap<>();
        authInfo.put("key_auth_error", errorMessage);
        uploadAuthResult(requestModel, authInfo);
    }

    @Override
    protected String getAuthType() {
        return "WECHAT_SOURCE";
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (timeObservable != null) {
            // Any earlier timer subscription is disposed first, so repeated resumes keep only one
            // timer running.
            if (timeDisposable != null && !timeDisposable.isDisposed()) {
                timeDisposable.dispose();
            }
            // The timer runs on an io thread, but its result is handled on the main thread, where
            // setPaymentFail is called; timer errors are ignored.
            timeDisposable = timeObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                // A callback that arrived earlier has already cleared the flag, so a late timer
                // does nothing and the field is kept for later resumes.
                if (!jumpSuccess) {
                    return;
                }
                jumpSuccess = false;
                timeObservable = null;
                setPaymentFail(wc.cancelMsg);
            }, throwable -> {});
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disposing here stops a pending timer from failing the payment after the activity is
        // destroyed.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        timeObservable = null;
    }
}
