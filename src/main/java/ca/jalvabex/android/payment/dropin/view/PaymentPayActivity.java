/*
 * Starts a payment for the PaymentRequest passed in the launch intent and polls the payment status
 * until it settles, then reports the outcome to the callback held by _PaymentSDK. initView wires
 * three view-model observers and initData calls paySession. Channel results and session-status
 * updates both end in callBackState. A non-final status starts a polling round whose start time,
 * length and one extra final check are kept in fields shared by onSessionStatus,
 * sessionStatusFailed and startCheckStatus. When a round runs out, a dialog lets the user cancel
 * or recheck by hand, and a manual recheck also changes the failure code that is reported.
 */
package ca.jalvabex.android.payment.dropin.view;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.api.bean.PaymentRequest;
import ca.jalvabex.android.payment.api.bean.PaymentResult;
import ca.jalvabex.android.payment.databinding.PaymentActivityPayBinding;
import ca.jalvabex.android.payment.dropin.base.PaymentBaseActivity;
import ca.jalvabex.android.payment.dropin.widget.jumping.JumpingBeans;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.model.response.pay.PaymentStatus;
import ca.jalvabex.android.payment.paymentsdkui.PaymentSentryReportManager;
import ca.jalvabex.android.payment.vm.http.PaymentHttpRequestState;
import ca.jalvabex.android.payment.vm.pay.PaymentPayVM;

import com.ca.jalvabex.crm.common.dialog.CommonAlertDialog;
import com.ca.jalvabex.crm.common.dialog.CusDialogOnclickListener;
import com.ca.jalvabex.crm.common.dialog.NormalDialogModel;

/**
 *
 * Activity for initiating payment or restoring transaction status.
 *
 *
 */
public class PaymentPayActivity extends PaymentBaseActivity<PaymentActivityPayBinding> {
    /**
     * Intent extra key; the request must be Serializable because initView reads it back with
     * getSerializableExtra.
     */
    private static final String KEY_DATA = "key_data";

    /**
     * Default length of one polling round, used when the server sends no positive pullSecondsTime.
     */
    private static final int STATUS_LOOPER_TIME = 10; /* Seconds. */

    private PaymentPayVM mPayVM;

    /**
     * Length of the current polling round in seconds, replaced on every status update by the
     * server's pullSecondsTime when that value is above zero.
     */
    private int defaultSessionStatusLoopTime = STATUS_LOOPER_TIME;

    /**
     * Start of the current polling round in epoch milliseconds; 0 means no timed round is running,
     * which also makes the elapsed-time test in sessionStatusFailed fail at once.
     */
    private long sessionStatusTime = 0;

    /**
     * Becomes true once the recheck dialog has been shown and is never reset here. After that,
     * failures are reported with code 4999 and the redirect path in callBackState is skipped.
     */
    private boolean isManualRecheck = false;

    private PaymentStatus mLastSession;

    /**
     * Outcome reported if the user leaves through the recheck dialog; it starts as "cancel" and is
     * overwritten by the fail and success branches.
     */
    private String mPaymentResult = "cancel";

    private String mPaymentResultMsg = "";

    private PaymentRequest paymentRequest;

    private JumpingBeans jumpingBeans;

    public static void start(Context context, PaymentRequest registerPayment) {
        Intent intent = new Intent(context, PaymentPayActivity.class);
        //Adding this flag because registerPayment can be called using the application context
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_DATA, registerPayment);
        context.startActivity(intent);
    }

    @Override
    protected PaymentActivityPayBinding initBinding() {
        return PaymentActivityPayBinding.inflate(getLayoutInflater());
    }

    /**
     * Passed on to the view model unchanged; this relies on initView having already created
     * mPayVM.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mPayVM.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPayVM.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jumpingBeans != null) {
            jumpingBeans.stopJumping();
            jumpingBeans = null;
        }
    }

    /**
     * Passing 0, 0 right after finishing turns off the exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void initView() {
        // An enabled callback with an empty body consumes every back press, so the system back
        // action does nothing on this screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {

            @Override
            public void handleOnBackPressed() {
            }
        });
        paymentRequest = (PaymentRequest) getIntent().getSerializableExtra(KEY_DATA);
        mPayVM = new ViewModelProvider(PaymentPayActivity.this).get(PaymentPayVM.class);
        mPayVM.getPayStateLive().observe(this, this::onChannelPayResult);
        mPayVM.getSessionStatusLive().observe(this, this::onSessionStatus);
        mPayVM.getLoadStateLive().observe(this, this::setRequestState);
        // A missing request is reported at once as a failure with code 4000, and initData then
        // skips paySession.
        if (paymentRequest != null) {
            mPayVM.init(this, paymentRequest.getTxn());
        } else {
            callBackState("fail", getString(R.string.payment_pay_failed_retry), 4000);
        }
        resetJumping();
    }

    @Override
    public void initData() {
        if (paymentRequest != null) {
            mPayVM.paySession(paymentRequest, this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait lock is skipped on API 26
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);

    }

    /**
     * @param state pay state
     * @param msg tips msg
     * @param stateCode caller state code
     */
    private void callBackState(String state, String msg, int stateCode) {
        if (_PaymentSDK.getPaymentCallBack() != null) {
            if (!TextUtils.equals(state, "success") && paymentRequest != null && paymentRequest.isRedirect() && !isManualRecheck) {
                finish();
                _PaymentSDK.getPaymentCallBack().redirectPayment(this,
                        paymentRequest
                        .needRedirect(false)
                        .byPrePay(false)
                        .byAlert(new PaymentRequest.AlertInfo(msg)));
            } else if (TextUtils.equals(state, "fail")) {
                _PaymentSDK.getPaymentCallBack().onCallBack(this,
                    new PaymentResult(
                        paymentRequest == null ? null : paymentRequest.getTxn(),
                        state,
                        isManualRecheck ? 4999 : stateCode,
                        msg,
                        paymentRequest == null ? null : paymentRequest.getRemark()),
                    this);
            } else {
                _PaymentSDK.getPaymentCallBack().onCallBack(this, new PaymentResult(paymentRequest.getTxn(), state, msg, paymentRequest.getRemark()), this);
            }
        } else {
            PaymentSentryReportManager.INSTANCE.reportPrePayCallbackError();
        }
    }

    /**
     * State 1 is ignored; any other load state is reported as a failure with its errorCode, or
     * 4000 if there is none.
     */
    private void setRequestState(PaymentHttpRequestState state) {
        if (state.state == 1) {

        } else {
            if (state.needToast) {
                paymentRequest.byToast(state.msg);
            }
            if (state.errorCode == null) {
                callBackState("fail", state.msg, 4000);
            } else {
                callBackState("fail", state.msg, state.errorCode);
            }
        }
    }

    /**
     * State 10 hands any data over as the check reason and starts a timed polling round. State 30
     * is a failure, reported with its error code or 4000. State 20 is a cancel, reported with
     * 3000. An empty message is replaced by a default string first.
     */
    private void onChannelPayResult(PaymentState state) {
        switch (state.state) {
            case 10:
                if (state.data != null) {
                    mPayVM.setCheckStateReason(state.data.toString());
                }
                startCheckStatus(true);
                break;
            case 30:
                if (TextUtils.isEmpty(state.msg)) {
                    state.msg = getString(R.string.payment_pay_failed_retry);
                }
                mPaymentResult = "fail";
                mPaymentResultMsg = state.msg;
                if (state.errorCode == null) {
                    callBackState(mPaymentResult, state.msg, 4000);
                } else {
                    callBackState(mPaymentResult, state.msg, state.errorCode);
                }
                break;
            case 20:
                if (TextUtils.isEmpty(state.msg)) {
                    state.msg = getString(R.string.payment_pay_cancel);
                }
                mPaymentResult = "cancel";
                mPaymentResultMsg = state.msg;
                callBackState(mPaymentResult, state.msg, 3000);
                break;
            default:
                break;
        }
    }

    /**
     * Allows one extra status request with the final flag after a round runs out;
     * startCheckStatus(true) turns it back on.
     */
    private boolean needLastCheckPayState = true;
    private void onSessionStatus(PaymentStatus paymentStatus) {
        mLastSession = paymentStatus;
        if (mLastSession.pullSecondsTime != null && mLastSession.pullSecondsTime > 0) {
            defaultSessionStatusLoopTime = mLastSession.pullSecondsTime;
        } else {
            defaultSessionStatusLoopTime = STATUS_LOOPER_TIME;
        }
        // SUCCESS and FAIL end the flow. Any other status either continues a running round, goes
        // through the timeout check after a manual recheck, or starts a new timed round.
        if (TextUtils.equals(mLastSession.status, "SUCCESS")) {
            mPaymentResult = "success";
            callBackState("success", mLastSession.paidSuccessTxt, 2000);
        } else if (TextUtils.equals(mLastSession.status, "FAIL")) {
            mPaymentResult = "fail";
            if (TextUtils.isEmpty(mLastSession.paidFailTxt)) {
                mPaymentResultMsg = getString(R.string.payment_pay_failed_retry);
            } else {
                mPaymentResultMsg = mLastSession.paidFailTxt;
            }
            sessionStatusTime = 0;
            callBackState(mPaymentResult, mPaymentResultMsg, 4000);
        } else if (sessionStatusTime > 0) { /* A polling round is already running. */
            sessionStatusFailed(mLastSession.paidProcessingTxt);
        } else if (isManualRecheck) {
            sessionStatusFailed(mLastSession.paidProcessingTxt);
        } else { /* Other payment state, prepare to looper check status. */
            mPayVM.setCheckStateReason("");
            startCheckStatus(true);
        }
    }

    /**
     * Example with pullSecondsTime 5: a pending status 3 s into the round gives 3 < 5, so it polls
     * again. At 6 s, 6 ≥ 5, so it sends one request with the final flag and clears
     * needLastCheckPayState. The next pending status shows the dialog. With sessionStatusTime 0,
     * the elapsed value is the whole epoch time in seconds, so the branch goes straight to the
     * final check or the dialog.
     */
    private void sessionStatusFailed(String paidProcessingTxt) {
        if (((System.currentTimeMillis() - sessionStatusTime) / 1000) < defaultSessionStatusLoopTime) {
            mPayVM.getSessionState(false);
        } else { /* Recheck status completed, processing failed. */
            if (needLastCheckPayState) {
                mPayVM.getSessionState(true);
                needLastCheckPayState = false;
            } else {
                mPaymentResult = "fail";
                mPaymentResultMsg = getString(R.string.payment_pay_failed_retry);
                sessionStatusTime = 0;
                showReCheckDialog(paidProcessingTxt);
            }
        }
    }

    private void showReCheckDialog(String paidProcessingTxt) {
        // Hides the payment content while the dialog is up; a recheck makes it visible again.
        mViewBinding.getRoot().setVisibility(View.INVISIBLE);
        isManualRecheck = true;
        if (TextUtils.isEmpty(paidProcessingTxt)) { /* Fallback empty. */
            paidProcessingTxt = getString(R.string.payment_pay_dialog_retry_msg);
        }
        NormalDialogModel model = new NormalDialogModel(null, paidProcessingTxt,
            getString(R.string.payment_pay_dialog_retry_cancel),
            getString( R.string.payment_pay_dialog_retry_ok), true, false);
        CommonAlertDialog dialog = new CommonAlertDialog(this);
        // The left button reports the stored result, which is "fail" with the retry message. The
        // right button starts an untimed recheck after 1.5 s. needLastCheckPayState stays false,
        // so a still-pending answer brings the dialog straight back.
        dialog.showAlertDialog(model, new CusDialogOnclickListener() {
            @Override
            public void onLeftBtnClick(AlertDialog dialog) {
                callBackState(mPaymentResult, mPaymentResultMsg, 4000);
            }

            @Override
            public void onRightBtnClick(AlertDialog dialog) {
                mViewBinding.getRoot().setVisibility(View.VISIBLE);
                mViewBinding.getRoot().postDelayed(
                    () -> startCheckStatus(false), 1500);
            }
        });
    }

    /**
     * true starts a fresh timed round and re-arms the final check. false leaves sessionStatusTime
     * at 0, so the next pending status goes straight to the timeout handling.
     */
    private void startCheckStatus(boolean isAddTime) {
        if (isAddTime) {
            needLastCheckPayState = true;
        }
        sessionStatusTime = isAddTime ? System.currentTimeMillis() : 0;
        mPayVM.getSessionState(false);
    }

    private void resetJumping() {
    }

}
