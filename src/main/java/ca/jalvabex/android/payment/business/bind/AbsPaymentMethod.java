/*
 * Base for bind flows that add a payment method through one provider, where T is that provider's
 * data type. init stores the activity, an activity-scoped PaymentAddPaymentMethodVM and the
 * session values. addPaymentMethod then parses the router's providerData into T and hands it to
 * the subclass's goAwayToBind. Subclasses report the outcome through setAddPaymentMethodResult,
 * which posts it to the view model's LiveData. For state 30 results that carry an error body, it
 * first fetches a server error message and sends a tracking event. Provider, bind type and code
 * all come from the subclass's getPaymentMethodProvider.
 */
package ca.jalvabex.android.payment.business.bind;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.payment.api.bean.PaymentTrackException;
import ca.jalvabex.android.payment.business.PaymentProviderConstants;
import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState;
import ca.jalvabex.android.payment.model.request.bind.PaymentBindChannelErrorBody;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindChannelErrorData;
import ca.jalvabex.android.payment.model.response.bind.PaymentCardRouter;
import ca.jalvabex.android.payment.net.observer.BaseObserver;
import ca.jalvabex.android.payment.service.ServerApi;
import ca.jalvabex.android.payment.track.PaymentTrackControl;
import ca.jalvabex.android.payment.util.GsonUtils;
import ca.jalvabex.android.payment.vm.bind.PaymentAddPaymentMethodVM;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class AbsPaymentMethod<T> implements IPaymentMethod {

    private AppCompatActivity activity;
    String countryId;
    /**
     * Obtained in init from a ViewModelProvider scoped to the activity, so other code using the
     * same activity gets the same instance; getHttpApi and every result post read it, so init must
     * run first.
     */
    private PaymentAddPaymentMethodVM viewModel;
    private String name;
    /**
     * Empty until init sets it to the package name plus ".paymentsdk.bind"; for a package a.b it
     * becomes a.b.paymentsdk.bind.
     */
    private String bindPaymentMethodScheme = "";
    private String source;
    private String clientSecretKey;
    private String txnNo;

    private PaymentCardRouter mSession;

    public AppCompatActivity getActivity() {
        return activity;
    }

    private PaymentAddPaymentMethodVM getViewModel() {
        return viewModel;
    }

    public ServerApi getHttpApi(){
        return viewModel.httpServer;
    }

    @Override
    public void init(AppCompatActivity activity, String countryId, String source, String clientSecretKey, String txnNo) {
        viewModel = new ViewModelProvider(activity).get(PaymentAddPaymentMethodVM.class);
        this.activity = activity;
        // Built from the subclass's provider, so getPaymentMethodProvider must already work while
        // init is running.
        this.name = buildName(getProvider(), getBindType());
        this.countryId = countryId;
        this.bindPaymentMethodScheme = activity.getPackageName() + ".paymentsdk.bind";
        this.source = source;
        this.clientSecretKey = clientSecretKey;
        this.txnNo = txnNo;
    }

    @Override
    public boolean addPaymentMethod(PaymentCardRouter session) {
        mSession = session;
        // The session is kept in mSession first; whatever parsing yields goes straight to the
        // subclass, and true is returned in every case.
        T data = GsonUtils.fromJson(session.providerData, getTClass());
        goAwayToBind(data);
        return true;
    }

    private Type getTClass() {
        // Reads T from the class's direct generic superclass, so the concrete class must extend
        // AbsPaymentMethod directly with a concrete type argument; otherwise the cast throws or
        // the type found is not T.
        ParameterizedType parameterizedType = (ParameterizedType) this.getClass().getGenericSuperclass();
        return parameterizedType.getActualTypeArguments()[0];
    }

    @Override
    public String getName() {
        return name;
    }

    public void setAddPaymentMethodResult(PaymentAddPaymentMethodState result) {
        setAddPaymentMethodResult(result, null);
    }

    public void setAddPaymentMethodResult(PaymentAddPaymentMethodState result, PaymentBindChannelErrorBody errorBody){
        // Only a state 30 result that comes with an error body takes the server round trip; a null
        // result or any other state is posted at once.
        if (result != null && result.state == 30 && errorBody != null){
            // The body is filled with this method's provider, bind type and country before it is
            // sent and reported.
            errorBody.provider = getProvider();
            errorBody.bindType = getBindType();
            errorBody.countryId = countryId;
            getHttpApi().getBindChannelErrorMsg(errorBody).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse2<PaymentBindChannelErrorData,ExtraData>>() {
                        @Override
                        public void onSuccess(BaseResponse2<PaymentBindChannelErrorData,ExtraData> response) {
                            // The server text replaces result.msg only when data is present; with
                            // empty data or a failed call, the same result object is posted
                            // unchanged.
                            if (response.getData() != null){
                                result.msg = response.getData().errorMessage;
                                getViewModel().getAddPaymentMethodStateLive().setValue(result);
                            } else{
                                getViewModel().getAddPaymentMethodStateLive().setValue(result);
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            getViewModel().getAddPaymentMethodStateLive().setValue(result);
                        }
                    });
            // The tracking event is sent right after the request starts, without waiting for its
            // response, so it carries the body's own errorMessage.
            reportSentryFailException(errorBody);
        } else {
            getViewModel().getAddPaymentMethodStateLive().setValue(result);
        }
    }

    private void reportSentryFailException(PaymentBindChannelErrorBody errorBody){
        PaymentTrackException.Builder eventTracker = new PaymentTrackException.Builder();
        StringBuilder stringBuilderDesc = new StringBuilder();
        // The description reads provider-bindType-errorMessage; for example, provider P, bind type
        // C and message M give "P-C-M".
        stringBuilderDesc.append(getProvider()).append("-").append(getBindType()).append("-");
        // Any exception while building the JSON extra or tracking it is caught and dropped, so a
        // failed report never reaches the caller.
        try {
            JSONObject errorObj = new JSONObject();
            errorObj.put("errorCode",errorBody.errorCode);
            errorObj.put("errorMessage",errorBody.errorMessage);
            errorObj.put("provider",errorBody.provider);
            errorObj.put("bindType",errorBody.bindType);
            errorObj.put("countryId",errorBody.countryId);
            errorObj.put("ext",errorBody.ext);
            eventTracker.setEventModule("PAYMENT_SDK_CHANNEL_BIND_ERROR")
                    .setEventKey("payment_sdk_bind_error")
                    .setDesc(stringBuilderDesc.append(errorBody.errorMessage).toString())
                    .setExtra(errorObj);
            PaymentTrackControl.getInstance().trackException(eventTracker.build());
        } catch (Exception e){

        }
    }
    /**
     * Joins provider and bind type with '#', so provider P and bind type C give "P#C"; init stores
     * this as the method's name.
     */
    public static String buildName(String provider, String bindType) {
        return provider + "#" + bindType;
    }

    /**
     * Receives the T parsed from the router's providerData; implementations run the provider flow
     * and later report through setAddPaymentMethodResult.
     */
    protected abstract void goAwayToBind(T data);

    /**
     * Single source for provider, bind type and code; init already uses it, so it must not depend
     * on state that init sets afterwards.
     */
    protected abstract PaymentProviderConstants.PaymentMethodProvider getPaymentMethodProvider();

    protected String getBindType() {
        return getPaymentMethodProvider().getBindType();
    }

    protected String getProvider() {
        return getPaymentMethodProvider().getProvider();
    }

    protected int getCode() {
        return getPaymentMethodProvider().getCode();
    }

    public String getCountryId() {
        return countryId;
    }

    public String getBindPaymentMethodScheme() {
        return bindPaymentMethodScheme;
    }

    public String getSource(){
        return source;
    }

    public String getClientSecretKey() {
        return clientSecretKey;
    }

    public String getTxnNo() {
        return txnNo;
    }

    /**
     * Empty by default; subclasses whose flow comes back through an activity result or a new
     * intent override these.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
