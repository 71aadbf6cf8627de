/*
 * Base class for payment channels. It parses a session's JSON pay data into the subclass's type
 * argument T, launches the channel through goAwayToPay, and sends the outcome to the pay-state
 * LiveData of PaymentPayVM. init must run first: it gets the activity-scoped view model, whose
 * HTTP server backs getHttpApi, and it builds the cancel-report use case. pay stores the session
 * and start time that the failure and cancel reports later read. setPaymentResult is the single
 * exit. A state-30 result with an error body goes to the server first, which may rewrite its
 * message, start an auth flow or replace it with success. A state-20 result is reported as a
 * cancellation, and other results are published as they are.
 */
package ca.jalvabex.android.payment.business.pay;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.api.bean.PaymentTrackException;
import ca.jalvabex.android.payment.business.PaymentBizConstants;
import ca.jalvabex.android.payment.business.pay.methods.H5Method;
import ca.jalvabex.android.payment.model.bean.PaymentState;
import ca.jalvabex.android.payment.model.request.pay.PaymentPayChannelErrorBody;
import ca.jalvabex.android.payment.model.response.pay.PaymentPayChannelErrorData;
import ca.jalvabex.android.payment.model.response.pay.PaymentPayData;
import ca.jalvabex.android.payment.net.base.PaymentResultObserver;
import ca.jalvabex.android.payment.net.observer.BaseObserver;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentPayCancelReportRequest;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentPayCancelReportResultBean;
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentPayCancelReportUseCase;
import ca.jalvabex.android.payment.service.ServerApi;
import ca.jalvabex.android.payment.track.PaymentTrackControl;
import ca.jalvabex.android.payment.util.GsonUtils;
import ca.jalvabex.android.payment.vm.http.PaymentHttpRequestState;
import ca.jalvabex.android.payment.vm.pay.PaymentPayVM;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T must be a concrete type argument in the direct subclass declaration, because getTClass reads
 * it reflectively from the generic superclass.
 */
public abstract class AbsPayChannel<T> implements IPayChannel {

    /**
     * Stays 0 until pay runs; setPaymentResult subtracts it from the current time to produce
     * paySDKCallTime.
     */
    private long currentTime; //调用支付的时间戳
    /**
     * Empty until init sets it to the package name plus ".paymentsdk", e.g. com.example.app
     * becomes com.example.app.paymentsdk.
     */
    private String payChannelScheme = "";

    private AppCompatActivity activity;
    /**
     * Starts as an empty map and is replaced only when pay receives a non-null map, so a null
     * argument keeps whatever map an earlier pay call stored.
     */
    private Map<String, String> extraData = new HashMap<>();
    private PaymentPayVM viewModel;
    /**
     * Set by pay; the cancel request, the error body and the cancel tracking read txnNo, btTxnNo
     * and sceneType from it, and they skip those fields while it is null.
     */
    private PaymentPayData mSession;
    private PaymentPayCancelReportUseCase paymentPayCancelReportUseCase;

    public Map<String, String> getExtraData() {
        return extraData;
    }

    public PaymentPayData getSession() {
        return mSession;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    private PaymentPayVM getViewModel() {
        return viewModel;
    }

    /**
     * Reads the view model field directly, so calling this before init throws a
     * NullPointerException.
     */
    public ServerApi getHttpApi() {
        return viewModel.httpServer;
    }

    @Override
    public void init(AppCompatActivity activity) {
        // A ViewModelProvider scoped to the activity returns the same PaymentPayVM instance for
        // every channel initialised on that activity, so all those channels publish into one
        // pay-state LiveData.
        this.viewModel = new ViewModelProvider(activity).get(PaymentPayVM.class);
        this.activity = activity;
        this.payChannelScheme = activity.getPackageName() + ".paymentsdk";
        paymentPayCancelReportUseCase = new PaymentPayCancelReportUseCase(activity);
    }

    /**
     * @param session     支付会话信息
     * @param extraByPost 额外参数
     * @return 是否调到支付
     */
    @Override
    public boolean pay(PaymentPayData session, Map<String, String> extraByPost) {
        if (extraByPost != null) {
            this.extraData = extraByPost;
        }
        this.mSession = session;
        currentTime = System.currentTimeMillis();
        // A null parse result is reported as a state-30 result carrying the pay-data error
        // message. That result goes through the server lookup in setPaymentResult, and pay returns
        // false without launching.
        T payData = (T) GsonUtils.fromJson(session.payData, getTClass());
        if (payData == null) {
            setPaymentResult(PaymentState.create(30, getActivity().getString(R.string.payment_pay_data_error)));
            return false;
        }
        // The start time is set again when the channel is actually launched. paySDKCallTime for a
        // failure measures from here.
        currentTime = System.currentTimeMillis();
        goAwayToPay(payData);
        return true;
    }

    @Deprecated
    public void setPageState(PaymentHttpRequestState state) {
    }

    //拉起支付
    protected abstract void goAwayToPay(T payData);

    /**
     * @return 获取JSON转化为什么对象
     */
    private Type getTClass() {
        // This works only when the runtime class directly extends AbsPayChannel with a concrete
        // argument. For a subclass declared as extends AbsPayChannel<X>, index 0 is X; a raw or
        // non-parameterized superclass makes the cast throw.
        Type type = getClass().getGenericSuperclass();
        Type trueType = ((ParameterizedType) type).getActualTypeArguments()[0];
        return trueType;
    }

    @Override
    public String getName() {
        return getPaymentBiz().getName();
    }

    /**
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that carry H5Method's request code are handled, and they ignore resultCode
        // and data. The view model fetches the session state again, and every other request code
        // is ignored.
        if (requestCode == H5Method.H5_PAY_CODE) {
            //重新查询会话状态
            getViewModel().getSessionState(false);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void setPaymentResult(PaymentState payState) {
        PaymentPayChannelErrorBody errorBody = new PaymentPayChannelErrorBody();
        // A null state or an empty message leaves errorMessage unset. The body then goes to the
        // two-argument overload, which fills the remaining identifiers.
        if (payState != null && !TextUtils.isEmpty(payState.msg)) {
            errorBody.errorMessage = payState.msg;
        }
        setPaymentResult(payState, errorBody);
    }

    /**
     * 报告取消支付
     * @param errorBody errorBody
     */
    public void reportCancel(PaymentPayChannelErrorBody errorBody) {
        PaymentPayCancelReportRequest request = getPaymentPayCancelReportRequest(errorBody);
        // The report is fire-and-forget: every callback is empty, so neither success nor error
        // changes the pay state, which setPaymentResult publishes separately.
        paymentPayCancelReportUseCase.execute(request, new PaymentResultObserver<PaymentPayCancelReportResultBean, ExtraData>() {
            @Override
            protected void onSuccess(BaseResponse2<PaymentPayCancelReportResultBean, ExtraData> response) {
            }

            @Override
            protected void onBusinessError(int code, String errorMessage, BaseResponse2<PaymentPayCancelReportResultBean, ExtraData> response) {
            }

            @Override
            protected void onApiError(int errorCode, String message, Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 构造支付取消上报请求
     * @param errorBody errorBody
     * @return  PaymentPayCancelReportRequest
     */
    private PaymentPayCancelReportRequest getPaymentPayCancelReportRequest(PaymentPayChannelErrorBody errorBody) {
        // The request takes its biz and channel codes from the subclass. It adds session ids when
        // a session exists, and the request id and config id when an error body is given; a null
        // body is accepted.
        PaymentPayCancelReportRequest request = new PaymentPayCancelReportRequest();
        request.setBizNo(getBiz());
        request.setPmcCode(getPmc());
        if (getSession() != null) {
            request.setTxnNo(getSession().txnNo);
            request.setBtTxnNo(getSession().btTxnNo);
            request.setSceneType(getSession().sceneType);
        }
        if (errorBody != null) {
            request.setPaymentRequestId(errorBody.paymentRequestId);
            request.setConfigId(errorBody.configId);
        }
        return request;
    }

    /**
     * @param payState  支付成功还是失败
     */
    public void setPaymentResult(PaymentState payState, PaymentPayChannelErrorBody errorBody) {
        //最后收口处理!!!
        if (payState != null && errorBody != null && payState.state == 30) {
            // Reached only for state 30 with a non-null body. With a null body, a state-30 result
            // skips the server call and is published directly at the end.
            errorBody.bizNo = getBiz();
            errorBody.pmcCode = getPmc();
            if (getSession() != null) {
                errorBody.txnNo = getSession().txnNo;
                errorBody.btTxnNo = getSession().btTxnNo;
                errorBody.sceneType = getSession().sceneType;
            }
            // If pay() never reached the launch step, this elapsed value is measured from the
            // start of pay().
            long time = System.currentTimeMillis() - currentTime;
            // The elapsed milliseconds are added to an existing ext map or to a new one. For
            // example, a start at 1,000 ms and a failure at 1,350 ms give paySDKCallTime "350".
            if (errorBody.ext != null) {
                errorBody.ext.put("paySDKCallTime", String.valueOf(time));
            } else {
                Map<String, String> extra = new HashMap<>();
                extra.put("paySDKCallTime", String.valueOf(time));
                errorBody.ext = extra;
            }
            // The request runs on the IO scheduler and its reply is handled on the main thread,
            // where setValue on the LiveData is allowed. The state is published only from these
            // callbacks, so this method returns before the outcome is visible.
            getHttpApi().getPayChannelErrorMsg(errorBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse2<PaymentPayChannelErrorData, ExtraData>>() {
                        @Override
                        public void onSuccess(BaseResponse2<PaymentPayChannelErrorData, ExtraData> data) {
                            //成功把返回的msg赋值给错误的支付状态
                            if (data.getCode() == 0) {
                                // On code 0, a non-empty server message replaces the message on
                                // the same state object and sets errorCode to -11001. Without such
                                // a message, the original state is published unchanged.
                                if (data.getData() != null && !TextUtils.isEmpty(data.getData().errorMessage)) {
                                    payState.msg = data.getData().errorMessage;
                                    payState.errorCode = -11001;
                                }
                                getViewModel().getPayStateLive().setValue(payState);
                            } else if (data.getCode() == 101001) {
                                // Code 101001 passes the response's riskAuthFormInfo and message
                                // to the view model's auth flow and publishes no pay state here.
                                getViewModel().startAuthFlow(data.getData().riskAuthFormInfo, data.getMessage());
                            } else if (data.getCode() == 101002) {
                                //强制报告支付成功
                                getViewModel().getPayStateLive().setValue(PaymentState.Success());
                            } else {
                                getViewModel().getPayStateLive().setValue(payState);
                            }
                        }

                        // A request failure still publishes the original state, so the caller
                        // receives the channel's own result.
                        @Override
                        public void onFail(Throwable e) {
                            //失败也把错误的支付状态返回给上一层
                            getViewModel().getPayStateLive().setValue(payState);
                        }
                    });
            // Tracking runs right after subscribing and does not wait for the server reply. The
            // return skips the general publish below, because the callbacks publish instead.
            reportSentryFailException(errorBody);
            return;
        }

        // A cancellation is reported both to the server use case and to the tracker. The state is
        // then published whatever its value, including null.
        if (payState != null && payState.state == 20) {
            //上报取消支付结果
            reportCancel(errorBody);
            reportSentryCancelException(errorBody);
        }
        getViewModel().getPayStateLive().setValue(payState);
    }

    //上报渠道支付失败
    private void reportSentryFailException(PaymentPayChannelErrorBody errorBody) {
        // The description reads pmc-biz-errorMessage. Any exception while building the JSON or
        // tracking is swallowed, so a reporting problem cannot interrupt the result flow.
        PaymentTrackException.Builder builder = new PaymentTrackException.Builder();
        StringBuilder desc = new StringBuilder();
        desc.append(getPmc()).append("-").append(getBiz()).append("-");
        try {
            JSONObject json = new JSONObject();
            json.put("errorCode", errorBody.errorCode);
            json.put("errorMessage", errorBody.errorMessage);
            json.put("bizNo", errorBody.bizNo);
            json.put("pmcCode", errorBody.pmcCode);
            json.put("txnNo", errorBody.txnNo);
            json.put("btTxnNo", errorBody.btTxnNo);
            json.put("paymentRequestId", errorBody.paymentRequestId);
            json.put("ext", errorBody.ext);
            json.put("sceneType", errorBody.sceneType);
            desc.append(errorBody.errorMessage);
            builder.setEventModule("PAYMENT_SDK_CHANNEL_PAY_ERROR").setEventKey("payment_sdk_channel_pay_error")
                    .setDesc(desc.toString()).setExtra(json);
            PaymentTrackControl.getInstance().trackException(builder.build());
        } catch (Exception ignore) {
        }
    }

    //上报渠道取消支付
    private void reportSentryCancelException(PaymentPayChannelErrorBody errorBody) {
        // Unlike the failure report, the ids here come from the session and the subclass rather
        // than the error body, so a null body still produces an event; only paymentRequestId needs
        // the body.
        PaymentTrackException.Builder builder = new PaymentTrackException.Builder();
        StringBuilder desc = new StringBuilder();
        desc.append(getPmc()).append("-").append(getBiz()).append("-");
        desc.append("Cancel Pay");
        try {
            JSONObject json = new JSONObject();
            json.put("bizNo", getBiz());
            json.put("pmcCode", getPmc());
            if (getSession() != null) {
                json.put("txnNo", getSession().txnNo);
                json.put("btTxnNo", getSession().btTxnNo);
                json.put("sceneType", getSession().sceneType);
            }
            if (errorBody != null) {
                json.put("paymentRequestId", errorBody.paymentRequestId);
            }
            builder.setEventModule("PAYMENT_SDK_CHANNEL_PAY_CANCEL").setEventKey("payment_sdk_channel_pay_cancel")
                    .setDesc(desc.toString()).setExtra(json);
            PaymentTrackControl.getInstance().trackException(builder.build());
        } catch (Exception ignore) {
        }
    }

    /**
     * @return 获取支付渠道
     */
    protected String getPmc() {
        // getPmc, getBiz, getCode and getName all read the subclass's PaymentBiz, so getPaymentBiz
        // must return non-null before pay or any report runs.
        return getPaymentBiz().getChannel();
    }

    /**
     * @return 获取支付场景
     */
    protected String getBiz() {
        return getPaymentBiz().getBiz();
    }

    /**
     * @return 获取支付code
     */
    protected int getCode() {
        return getPaymentBiz().getCode();
    }

    /**
     * @return 获取内部的支付类型
     */
    protected abstract PaymentBizConstants.PaymentBiz getPaymentBiz();

    public String getPayChannelScheme() {
        return payChannelScheme;
    }

}
