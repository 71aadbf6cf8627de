/*
 * Holds the shared steps of a payment risk-auth flow, and each subclass supplies goToAuth to run
 * its own verification. init must run first, because it fetches the activity-scoped PaymentPayVM
 * that the other methods use. auth records the server's payAuthType and hands the form to
 * goToAuth. A subclass then ends in one of two ways: it calls uploadAuthResult, which tags the
 * result with that auth type and sends it through authPaySession, or it calls setPaymentFail,
 * which publishes a Fail state and logs a tracking event.
 */
package ca.jalvabex.android.payment.business.auth;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.api.bean.PaymentTrackException;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.model.request.auth.PaymentRiskAuthInfo;
import ca.jalvabex.android.payment.model.response.pay.PaymentRiskAuthFormInfo;
import ca.jalvabex.android.payment.service.ServerApi;
import ca.jalvabex.android.payment.track.PaymentTrackControl;
import ca.jalvabex.android.payment.vm.pay.PaymentPayVM;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AbsPaymentAuth implements IPaymentAuth {
    private Activity activity;
    private PaymentPayVM viewModel;
    public static final String KEY_AUTH_ERROR = "key_auth_error";

    protected String authType;
    private String errorMsg;

    public PaymentPayVM getViewModel() {
        return viewModel;
    }

    public ServerApi getHttpApi(){
        return viewModel.httpServer;
    }


    @Override
    public void init(AppCompatActivity activity) {
        this.activity = activity;
        // ViewModelProvider scoped to the activity returns the same PaymentPayVM instance the pay
        // screen uses, so state set here reaches that screen.
        viewModel = new ViewModelProvider(activity).get(PaymentPayVM.class);

    }

    @Override
    public void auth(PaymentRiskAuthFormInfo paymentRiskAuthFormInfo) {
        // Stored before goToAuth so that later uploads and failure reports carry this same auth
        // type.
        authType = paymentRiskAuthFormInfo.payAuthType;
        goToAuth(paymentRiskAuthFormInfo);
    }

    protected abstract String getAuthType();


    protected abstract void goToAuth(PaymentRiskAuthFormInfo paymentRiskAuthFormInfo);

    public Activity getActivity() {
        return activity;
    }

    /**
     * A null info is dropped with no upload and no failure. A non-empty cvc is sent as extra data
     * under the key "cvc"; null or "" sends no extra map.
     */
    public void uploadAuthResult(PaymentRiskAuthInfo paymentRiskAuthInfo, String cvc) {
        if (paymentRiskAuthInfo != null) {
            paymentRiskAuthInfo.payAuthType = authType;
            if (!TextUtils.isEmpty(cvc)) {
                Map<String, String> extraMap = new HashMap<>();
                extraMap.put("cvc", cvc);
                getViewModel().authPaySession(paymentRiskAuthInfo, extraMap);
            } else {
                getViewModel().authPaySession(paymentRiskAuthInfo, null);
            }
        }
    }

    public void uploadAuthResult(PaymentRiskAuthInfo paymentRiskAuthInfo, Map<String, String> extraMap) {
        if (paymentRiskAuthInfo != null) {
            paymentRiskAuthInfo.payAuthType = authType;
            getViewModel().authPaySession(paymentRiskAuthInfo, extraMap);
        }
    }

    /**
     * Resumes the pay session with no extra data, for flows that need no upload.
     */
    public void continuePay() {
        getViewModel().paySession(null);
    }

    @Override
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * An empty msg falls back to the text set by setErrorMsg. setValue updates LiveData
     * synchronously and must be called on the main thread.
     */
    public void setPaymentFail(String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = errorMsg;
        }
        getViewModel().getPayStateLive().setValue(PaymentState.Fail(msg));
        reportSentryFailException(msg);
    }

    public void reportSentryFailException(String errorMsg) {
        PaymentTrackException.Builder builder = new PaymentTrackException.Builder();
        // Builds the description as "authType-message", e.g. "ALIPAY_SOURCE-cancelled"; with an
        // empty message it ends with "-".
        StringBuilder msgBuilder = new StringBuilder(authType);
        msgBuilder.append("-");
        if (!TextUtils.isEmpty(errorMsg)) {
            msgBuilder.append(errorMsg);
        }
        builder.setEventModule("PAYMENT_SDK_AUTH_ERROR").setEventKey("payment_sdk_auth_error")
                .setTagMap(Collections.singletonMap("authType", authType))
                .setDesc(msgBuilder.toString());
        PaymentTrackControl.getInstance().trackException(builder.build());
    }

}
