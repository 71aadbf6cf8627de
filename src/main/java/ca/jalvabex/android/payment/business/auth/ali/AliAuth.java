/*
 * Runs the Alipay risk-auth step. init binds the handler to the activity and registers it as a
 * lifecycle observer. goToAuth parses the Alipay form JSON, shows a confirm dialog, and on confirm
 * starts the Alipay third-party login with the server-issued auth params. A successful login's
 * result string is uploaded through the base class. Dialog cancel, login failure and login cancel
 * all end the payment as failed with the form's cancelMsg.
 */
package ca.jalvabex.android.payment.business.auth.ali;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.auth.AbsPaymentAuth;
import ca.jalvabex.android.payment.model.request.auth.AlipayAuthInfo;
import ca.jalvabex.android.payment.model.request.auth.PaymentRiskAuthInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentAlipayFormInfo;
import ca.jalvabex.android.payment.model.response.pay.PaymentRiskAuthFormInfo;
import ca.jalvabex.android.payment.util.GsonUtils;
import ca.jalvabex.android.thirdlogin.constants.FtLoginType;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLogin;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLoginObserver;

import com.ca.jalvabex.crm.common.dialog.CommonAlertDialog;
import com.ca.jalvabex.crm.common.dialog.CusDialogOnclickListener;
import com.ca.jalvabex.crm.common.dialog.NormalDialogModel;

import java.util.HashMap;
import java.util.Map;

public class AliAuth extends AbsPaymentAuth implements LifecycleObserver {

    private Activity activity;

    /**
     * Returns null; the auth type used in uploads comes from the form passed to auth, not from
     * this method.
     */
    @Override
    protected String getAuthType() {
        return null;
    }

    @Override
    protected void goToAuth(PaymentRiskAuthFormInfo paymentRiskAuthFormInfo) {
        // If the JSON is missing or unparsable, or authParams is empty, the payment fails with the
        // data-error string and no dialog is shown.
        paymentAlipayFormInfo = GsonUtils.fromJson(paymentRiskAuthFormInfo.alipayFormInfo, PaymentAlipayFormInfo.class);
        if (paymentAlipayFormInfo == null || TextUtils.isEmpty(paymentAlipayFormInfo.authParams)) {
            setPaymentFail(activity.getString(R.string.payment_pay_data_error));
            return;
        }
        FtLogger.d("AliAuth", "params : " + paymentAlipayFormInfo.authParams);
        showAuthDialog();

    }

    /**
     * Kept so onDestroy can release the login instance when the activity is destroyed.
     */
    private FtThirdLogin aliLogin;
    /**
     * Set in goToAuth and read later by the dialog and login callbacks, so those callbacks see the
     * form of the most recent auth call.
     */
    private PaymentAlipayFormInfo paymentAlipayFormInfo;

    @Override
    public void init(AppCompatActivity appCompatActivity) {
        super.init(appCompatActivity);
        // Registering as an observer is what makes onDestroy run on the activity's ON_DESTROY.
        appCompatActivity.getLifecycle().addObserver(this);
        activity = appCompatActivity;
    }

    private void showAuthDialog() {
        NormalDialogModel alertDialogModel = new NormalDialogModel(paymentAlipayFormInfo.title,
                paymentAlipayFormInfo.msg,
                paymentAlipayFormInfo.buttonCancel,
                paymentAlipayFormInfo.buttonConfirm,
                true
                , false);
        new CommonAlertDialog(activity).showAlertDialog(
                alertDialogModel,
                new CusDialogOnclickListener() {
                    @Override
                    public void onLeftBtnClick(AlertDialog alertDialog) {
                        // If cancelMsg is empty, setPaymentFail falls back to the text set by
                        // setErrorMsg.
                        setPaymentFail(paymentAlipayFormInfo.cancelMsg);

                    }

                    @Override
                    public void onRightBtnClick(AlertDialog alertDialog) {
                        doAuth();
                    }
                });
    }

    private void doAuth() {
        aliLogin = FtThirdLogin.create(FtLoginType.ALI);
        Map<String, String> map = new HashMap<>();
        // The server's authParams string is passed to the login call unchanged, under the key
        // "ali_auth".
        map.put("ali_auth", paymentAlipayFormInfo.authParams);
        aliLogin.login(activity, map, new FtThirdLoginObserver() {
            @Override
            public void onThirdLoginSuccess(@NonNull String s, @NonNull FtLoginType type) {
                FtLogger.d("AliAuth", "token received");
                uploadAuthCode(s);
            }

            @Override
            public void onThirdLoginFailed(@NonNull String s, @NonNull FtLoginType type) {
                // Tracks the login's own failure message first; setPaymentFail then logs a second
                // event with cancelMsg, so one failure gives two tracking events.
                reportSentryFailException(s);
                FtLogger.d("AliAuth", "failed : " + s);
                setPaymentFail(paymentAlipayFormInfo.cancelMsg);
            }

            @Override
            public void onThirdLoginCancel(@NonNull String s, @NonNull FtLoginType type) {
                FtLogger.d("AliAuth", "cancel : " + s);
                // A cancel logs no separate tracking event; only the one from setPaymentFail is
                // sent.
                setPaymentFail(paymentAlipayFormInfo.cancelMsg);
            }
        });

    }

    /**
     * 上传支付宝授权结果
     */
    private void uploadAuthCode(String result) {
        PaymentRiskAuthInfo paymentRiskAuthInfo = new PaymentRiskAuthInfo();
        AlipayAuthInfo alipayAuthInfo = new AlipayAuthInfo();
        alipayAuthInfo.authResult = result;
        paymentRiskAuthInfo.alipayAuthInfo = alipayAuthInfo;
        // Passing an empty cvc makes the base class send no extra map, only the Alipay result
        // inside the auth info.
        uploadAuthResult(paymentRiskAuthInfo,"");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (aliLogin != null) {
            aliLogin.onDestroy();
        }
    }
}
