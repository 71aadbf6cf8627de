/*
 * Runs the cashier payment flow for one transaction and publishes results through two LiveData
 * fields. init stores the transaction number and builds the use cases. paySession(PaymentRequest,
 * Context) builds the request body and submits it. Each response either posts a final state to
 * mPayStateLive, hands payment to a channel chosen by pmcCode and bizNo, or starts a risk
 * authorization that comes back through authPaySession or a direct retry. getSessionState polls
 * into mSessionStatusLive and falls back to a PROCESSING status on errors. init must run before
 * any other call, because every later step reads the objects it creates.
 */
package ca.jalvabex.android.payment.vm.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.api.bean.PaymentRequest;
import ca.jalvabex.android.payment.api.bean.PaymentTrackException;
import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.auth.IPaymentAuth;
import ca.jalvabex.android.payment.business.pay.IPayChannel;
import ca.jalvabex.android.payment.business.pay.PaymentBizProvider;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.model.request.auth.PaymentRiskAuthInfo;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayBody;
import ca.jalvabex.android.payment.model.response.pay.PaymentPayChannelErrorData;
import ca.jalvabex.android.payment.model.response.pay.PaymentPayData;
import ca.jalvabex.android.payment.model.response.pay.PaymentRiskAuthFormInfo;
import ca.jalvabex.android.payment.model.response.pay.PaymentStatus;
import ca.jalvabex.android.payment.net.base.PaymentResultObserver;
import ca.jalvabex.android.payment.net.utils.ContextUtils;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentPayErrorMsgRequest;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentPayErrorMsgUseCase;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentPayStatusCheckRequest;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentPayStatusCheckUseCase;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentSessionPayUseCase;
import ca.jalvabex.android.payment.track.PaymentTrackControl;
import ca.jalvabex.android.payment.util.Logger.ILogger;
import ca.jalvabex.android.payment.util.Logger.LoggerUtil;
import ca.jalvabex.android.payment.vm.http.PaymentHttpStateVM;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PaymentPayVM extends PaymentHttpStateVM {
    /**
     * Default pull reason sent with status checks; setCheckStateReason falls back to it for null
     * or empty input.
     */
    private static final String DEFAULT_CHECK_PAY_STATE_REASON = "SUCCESS";
    /* 获取支付结果 */
    private final MutableLiveData<PaymentState> mPayStateLive = new MutableLiveData<>();
    /* 获取收银台状态数据 */
    private final MutableLiveData<PaymentStatus> mSessionStatusLive = new MutableLiveData<>();
    /**
     * Channel lookup by built channel name, consulted only when bizProvider is null.
     */
    private final Map<String, IPayChannel> channelMap = new HashMap<>();

    public MutableLiveData<PaymentState> getPayStateLive() {
        return mPayStateLive;
    }

    public MutableLiveData<PaymentStatus> getSessionStatusLive() {
        return mSessionStatusLive;
    }

    /**
     * Transaction number from init; it seeds every pay body and the status check request, and it
     * overwrites txnNo in auth form info.
     */
    private String mTxn;
    private PaymentSessionPayUseCase sessionPayUseCase;
    private PaymentPayStatusCheckUseCase statusCheckUseCase;
    private PaymentPayErrorMsgUseCase errorMsgUseCase;

    /**
     * Channel chosen by the last pay response that was neither SUCCESS nor FAIL; activity results
     * and new intents are forwarded to it.
     */
    private IPayChannel mCurrentChannel;
    private IPaymentAuth mCurrentAuthChannel;
    /**
     * Body shared by all resubmissions: paySession(PaymentRequest, Context) and authPaySession
     * replace it, while paySession(Map) and retryPay change it in place.
     */
    private PaymentPayBody paymentPayBody;
    private PaymentRequest paymentRequest;
    private String webUserAgent;

    /**
     * Created once in init; btTxnNo is copied into it from pay responses so later status polls
     * carry the backend transaction number.
     */
    private PaymentPayStatusCheckRequest payStatusCheckRequest;

    private String checkStateReason = DEFAULT_CHECK_PAY_STATE_REASON;
    private final ILogger logger = LoggerUtil.instance().getLogger();

    private PaymentBizProvider bizProvider;

    /**
     * Creates the provider, the use cases and the status request. The default WebView user agent
     * read here is put into every pay body.
     */
    public void init(AppCompatActivity act, String txn) {
        mTxn = txn;
        bizProvider = new PaymentBizProvider(act);
        sessionPayUseCase = new PaymentSessionPayUseCase(act);
        statusCheckUseCase = new PaymentPayStatusCheckUseCase(act);
        errorMsgUseCase = new PaymentPayErrorMsgUseCase(act);
        payStatusCheckRequest = new PaymentPayStatusCheckRequest(mTxn);
        webUserAgent = WebSettings.getDefaultUserAgent(act);
    }

    /**
     * Example: setCheckStateReason("") or setCheckStateReason(null) resets the reason to
     * "SUCCESS".
     */
    public void setCheckStateReason(String reason) {
        if (!TextUtils.isEmpty(reason)) {
            checkStateReason = reason;
        } else {
            checkStateReason = DEFAULT_CHECK_PAY_STATE_REASON;
        }
    }

    /**
     * No-op until a pay response has selected a channel.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mCurrentChannel != null) {
            mCurrentChannel.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent data) {
        if (mCurrentChannel != null) {
            mCurrentChannel.onNewIntent(data);
        }
    }

    /**
     * 拉起收银台支付
     */
    public void paySession(Map<String, String> authExtraData) {
        // The key_auth_error value is copied into the body only when non-empty.
        if (authExtraData != null && !TextUtils.isEmpty(authExtraData.get("key_auth_error"))) {
            paymentPayBody.riskAuthErrorMessage = authExtraData.get("key_auth_error");
        }
        // One observer handles all outcomes: business codes, a decoded pay result, or a transport
        // error.
        sessionPayUseCase.execute(paymentPayBody, new PaymentResultObserver<PaymentPayData, ExtraData>() {

            @Override
            public void onComplete() {
                // Clears the auth error message when the call completes, so a later resubmission
                // of the same body does not repeat it.
                paymentPayBody.riskAuthErrorMessage = "";
            }

            @Override
            protected void onBusinessError(int code, String msg, BaseResponse2<PaymentPayData, ExtraData> response) {
                // Code 111001 shows a failure toast when the request is a redirect, and otherwise
                // fails with the code attached.
                if (111001 == code) {
                    if (paymentRequest.isRedirect()) {
                        showFailStateWithToast(msg);
                    } else {
                        showFailState(msg, code);
                    }
                } else if (101001 == code) {
                    // Code 101001 needs riskAuthFormInfo. The backend transaction number is saved
                    // for status checks, and the form's txnNo is replaced with mTxn before
                    // startAuthFlow gets it together with the response message.
                    if (response != null && response.getData() != null && response.getData().riskAuthFormInfo != null) {
                        payStatusCheckRequest.setBtTxnNo(response.getData().btTxnNo);
                        response.getData().riskAuthFormInfo.txnNo = mTxn;
                        startAuthFlow(response.getData().riskAuthFormInfo, response.getMessage());
                    } else {
                        // Localized text when an application context exists, an English fallback
                        // otherwise; the same pattern is used below.
                        String data = ContextUtils.getContext() != null ? ContextUtils.getContext().getString(R.string.payment_pay_data_error) : "Abnormal payment data";
                        showFailState(data);
                    }
                } else {
                    showFailState(msg);
                }
                // Every business error is tracked after the UI state has been set.
                reportSentryException(String.valueOf(code), msg);
            }

            @Override
            protected void onSuccess(BaseResponse2<PaymentPayData, ExtraData> data) {
                if (data.getData() != null) {
                    payStatusCheckRequest.setBtTxnNo(data.getData().btTxnNo);
                    // SUCCESS posts success directly. FAIL asks the server for a display message
                    // through getErrorMsg. Any other status means a channel must continue the
                    // payment.
                    if (TextUtils.equals(data.getData().status, "SUCCESS")) {
                        getPayStateLive().setValue(PaymentState.Success());
                    } else if (TextUtils.equals(data.getData().status, "FAIL")) {
                        // The request gathers the identifiers needed to look up a message, plus
                        // failMessage as the fallback text.
                        PaymentPayErrorMsgRequest request = new PaymentPayErrorMsgRequest();
                        request.setTxnNo(paymentPayBody.txnNo);
                        request.setPmcCode(data.getData().pmcCode);
                        request.setBtTxnNo(data.getData().btTxnNo);
                        request.setBizNo(data.getData().bizNo);
                        request.setErrorMessage(data.getData().failMessage);
                        getErrorMsg(request);
                    } else {
                        // The lookup key comes from PaymentBizConstants.buildName(pmcCode, bizNo);
                        // the provider is preferred whenever it exists.
                        if (bizProvider != null) {
                            mCurrentChannel = bizProvider.getPaymentChannel(
                                    PaymentBizConstants.buildName(data.getData().pmcCode, data.getData().bizNo)
                            );
                        } else {
                            mCurrentChannel = channelMap.get(
                                    PaymentBizConstants.buildName(data.getData().pmcCode, data.getData().bizNo)
                            );
                        }
                        if (mCurrentChannel != null) {
                            // Loading is shown before the channel takes over; the channel gets the
                            // full pay data and this call's authExtraData.
                            showLoading();
                            mCurrentChannel.pay(data.getData(), authExtraData);
                        } else {
                            // An unsupported channel is tracked without a code, and the user sees
                            // the upgrade-required message.
                            reportSentryException("",
                                    data.getData().pmcCode + data.getData().bizNo + "支付渠道不支持");
                            String s = ContextUtils.getContext() != null ? ContextUtils.getContext().getString(R.string.payment_pay_versionNotSupport) : "This feature is not supported in the current version, please upgrade to the latest version";
                            showFailState(s);
                        }
                    }
                } else {
                    reportSentryDataNull();
                    String s = ContextUtils.getContext() != null ? ContextUtils.getContext().getString(R.string.payment_pay_data_error) : "pay data is null";
                    showFailState(s);
                }
            }

            @Override
            protected void onApiError(int code, String msg, Throwable e) {
                // Transport failures are tracked and shown with the raw message.
                reportSentryException(String.valueOf(code), msg);
                showFailState(msg);
            }
        });
        // Hands the use case's disposable to addSubscription in the parent class.
        addSubscription(sessionPayUseCase.getDisposable());
    }

    /**
     * Sends an exception event under a fixed module and key. The payErrorCode tag is added only
     * for a non-empty code, so the unsupported-channel report carries only its description.
     */
    private void reportSentryException(String code, String desc) {
        PaymentTrackException.Builder builder = new PaymentTrackException.Builder();
        builder.setEventModule("PAYMENT_SDK_SESSIONS_PAY_ERROR");
        builder.setEventKey("payment_sdk_session_pay_error");
        if (!TextUtils.isEmpty(code)) {
            builder.setTagMap(Collections.singletonMap("payErrorCode", code));
        }
        builder.setDesc(desc);

        PaymentTrackControl.getInstance().trackException(builder.build());
    }

    /**
     * Tracks a pay response whose data was null, with a fixed description and no code tag.
     */
    private void reportSentryDataNull() {
        PaymentTrackException.Builder builder = new PaymentTrackException.Builder();
        builder.setEventModule("PAYMENT_SDK_PAY_DATA_ERROR");
        builder.setEventKey("payment_sdk_pay_data_null");
        builder.setDesc("支付数据异常");

        PaymentTrackControl.getInstance().trackException(builder.build());
    }

    /**
     * 授权
     *
     * @param paymentAuthData 授权相关数据
     * @param errorMsg        授权失败错误信息
     */
    public void startAuthFlow(PaymentRiskAuthFormInfo paymentAuthData, String errorMsg) {
        // Null auth data does nothing.
        if (paymentAuthData != null) {
            // RETRY_SOURCE 时直接重新发起支付
            if ("RETRY_SOURCE".equals(paymentAuthData.payAuthType)) {
                // retryPay resubmits with this auth type and invokes no auth channel.
                retryPay(paymentAuthData.payAuthType);
                return;
            }
            // If there is no provider, no auth channel is resolved and no state is posted.
            if (bizProvider != null) {
                mCurrentAuthChannel = bizProvider.getPaymentAuthChannel(paymentAuthData.payAuthType);
                if (mCurrentAuthChannel != null) {
                    // The error message is set before auth so the channel already has it when
                    // authorization starts.
                    mCurrentAuthChannel.setErrorMsg(errorMsg);
                    mCurrentAuthChannel.auth(paymentAuthData);
                } else {
                    String msg = ContextUtils.getContext() != null ?
                            ContextUtils.getContext().getString(R.string.payment_pay_data_error)
                            : "Abnormal payment data";
                    showFailState(msg);
                }
            }
        }
    }

    /**
     * 跳过授权
     */
    private void retryPay(String authType) {
        // Records authType in the current body's riskAuthInfo, creating one if absent, then
        // resubmits with no extra data. With a null body nothing is sent.
        if (paymentPayBody != null) {
            if (paymentPayBody.riskAuthInfo != null) {
                paymentPayBody.riskAuthInfo.payAuthType = authType;
            } else {
                PaymentRiskAuthInfo riskAuthInfo = new PaymentRiskAuthInfo();
                riskAuthInfo.payAuthType = authType;
                paymentPayBody.riskAuthInfo = riskAuthInfo;
            }
            paySession(null);
        }
    }

    /*
     * 拉起收银台支付流程
     */
    public void paySession(PaymentRequest paymentRequest, Context context) {
        // The request is kept for the redirect check in onBusinessError and for authPaySession.
        this.paymentRequest = paymentRequest;
        // A fresh body from the request's biz methods, recommend history id and scene type, plus
        // mTxn and the user agent.
        paymentPayBody = new PaymentPayBody(mTxn, paymentRequest.getBizMethods(),
                paymentRequest.getRecommendHistoryId(), paymentRequest.getSceneType(),
                webUserAgent);
        paySession(null);
    }

    public void authPaySession(PaymentRiskAuthInfo authDataAuth, Map<String, String> authExtraData) {
        // Requires an earlier paySession(PaymentRequest, Context), because this line reads both
        // paymentRequest and the previous body. Only recommendHistoryId is carried over from the
        // old body; everything else is rebuilt from the stored request.
        paymentPayBody = new PaymentPayBody(mTxn, paymentRequest.getBizMethods(),
                paymentPayBody.recommendHistoryId, paymentRequest.getSceneType(),
                webUserAgent);
        // The auth result travels in the new body, and authExtraData goes to paySession for the
        // auth error message and for the channel.
        paymentPayBody.riskAuthInfo = authDataAuth;
        paySession(authExtraData);
    }

    private void getErrorMsg(PaymentPayErrorMsgRequest request) {
        if (request != null) {
            // The failure state starts with the pay response's failMessage. It is posted unchanged
            // when the lookup fails or returns no message.
            PaymentState paymentState = PaymentState.Fail(request.getErrorMessage());
            errorMsgUseCase.execute(request, new PaymentResultObserver<PaymentPayChannelErrorData, ExtraData>() {
                @Override
                protected void onSuccess(BaseResponse2<PaymentPayChannelErrorData, ExtraData> data) {
                    // The server's message replaces the fallback only when it is non-empty.
                    if (data.getData() != null && !TextUtils.isEmpty(data.getData().errorMessage)) {
                        paymentState.msg = data.getData().errorMessage;
                    }
                    getPayStateLive().setValue(paymentState);
                }

                @Override
                protected void onBusinessError(int code, String msg, BaseResponse2<PaymentPayChannelErrorData, ExtraData> response) {
                    // Code 101001 restarts authorization with the response's form info;
                    // startAuthFlow ignores a null form.
                    if (101001 == code) {
                        if (response != null && response.getData() != null) {
                            startAuthFlow(response.getData().riskAuthFormInfo, msg);
                        } else {
                            getPayStateLive().setValue(paymentState);
                            // Posts the fallback failure state, then tracks the missing auth data
                            // under code 101001.
                            reportSentryException(String.valueOf(code) , "授权数据为空异常");
                        }
                    } else if (101002 == code) {
                        // Code 101002 ends the flow as success even though the pay response
                        // reported FAIL.
                        getPayStateLive().setValue(PaymentState.Success());
                    } else {
                        getPayStateLive().setValue(paymentState);
                    }
                }

                @Override
                protected void onApiError(int code, String msg, Throwable e) {
                    // Transport errors post the fallback failure state.
                    getPayStateLive().setValue(paymentState);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /*
     * 查询收银台支付状态
     */
    public void getSessionState(boolean lastRequest) {
        // The reason and the lastRequest flag are set on the shared request for each poll, so each
        // poll carries the latest setCheckStateReason value.
        payStatusCheckRequest.setPullReason(checkStateReason);
        payStatusCheckRequest.setLastRequest(lastRequest);
        statusCheckUseCase.execute(payStatusCheckRequest, new PaymentResultObserver<PaymentStatus, ExtraData>() {

            @Override
            protected void onBusinessError(int code, String msg, BaseResponse2<PaymentStatus, ExtraData> response) {
                // Code 101003 with data passes cashierPayErrorDto to getErrorMsg, which posts to
                // mPayStateLive instead of the session status; getErrorMsg ignores a null dto.
                if (101003 == code) {
                    if (response != null && response.getData() != null) {
                        getErrorMsg(response.getData().cashierPayErrorDto);
                    } else {
                        PaymentStatus data = new PaymentStatus();
                        data.status = "PROCESSING";
                        getSessionStatusLive().setValue(data);
                        // Without data, PROCESSING is posted and the empty response is tracked.
                        reportSentryException(String.valueOf(code) , "状态查询返回数据为空异常");
                    }
                } else if (101004 == code) {
                    // Code 101004 resubmits the current body through paySession(null).
                    paySession(null);
                } else {
                    // 默认成处理中
                    PaymentStatus data = new PaymentStatus();
                    data.status = "PROCESSING";
                    getSessionStatusLive().setValue(data);
                }
            }

            @Override
            protected void onSuccess(BaseResponse2<PaymentStatus, ExtraData> data) {
                if (data.getData() != null) {
                    // The server's status object is posted unchanged.
                    getSessionStatusLive().setValue(data.getData());
                } else {
                    // 默认成处理中
                    PaymentStatus d = new PaymentStatus();
                    d.status = "PROCESSING";
                    getSessionStatusLive().setValue(d);
                }
            }

            @Override
            protected void onApiError(int code, String msg, Throwable e) {
                // 默认成处理中
                PaymentStatus data = new PaymentStatus();
                data.status = "PROCESSING";
                getSessionStatusLive().setValue(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
