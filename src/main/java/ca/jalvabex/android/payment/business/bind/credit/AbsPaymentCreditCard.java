/*
 * Base for credit-card binding channels whose server-side provider data is deserialized into the
 * type argument T. init must run first: it fetches the activity-scoped PaymentAddCreditCardVM,
 * stores the activity, country and request id, and builds the channel name from the provider and
 * bind type that the subclass's getPaymentMethodProvider supplies. setPaymentCardRouter then turns
 * the router's providerData into T and passes it, with the user's card params, to the subclass's
 * addCreditCard. Outcomes go back through setAddPaymentMethodResult, which publishes them on the
 * view model's live data, first looking up a server error message when binding failed.
 */
package ca.jalvabex.android.payment.business.bind.credit;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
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
import ca.jalvabex.android.payment.util.Logger.ILogger;
import ca.jalvabex.android.payment.util.Logger.LoggerUtil;
import ca.jalvabex.android.payment.vm.bind.PaymentAddCreditCardVM;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class AbsPaymentCreditCard<T> implements IPaymentCreditCard {

    private final ILogger logger = LoggerUtil.instance().getLogger();
    private AppCompatActivity activity;
    private PaymentAddCreditCardVM viewModel;
    private String name;
    private PaymentCardRouter paymentCardRouter;
    private String countryId;
    /**
     * Protected, so subclasses read it directly; it is also copied into every bind-failure error
     * body.
     */
    protected String requestId;

    public AppCompatActivity getActivity() {
        return activity;
    }

    public PaymentAddCreditCardVM getViewModel() {
        return viewModel;
    }
    /**
     * Only usable after init, because viewModel is null until then and this call would throw a
     * NullPointerException.
     */
    public ServerApi getHttpApi() {
        return viewModel.httpServer;
    }

    @CallSuper
    @Override
    public void init(@NonNull AppCompatActivity activity, String countryId, String requestId) {
        // Scoped to the activity, so this channel shares one view model instance with anything
        // else that fetches PaymentAddCreditCardVM from the same activity.
        viewModel = new ViewModelProvider(activity).get(PaymentAddCreditCardVM.class);
        this.activity = activity;
        // This calls the abstract getPaymentMethodProvider during init, so a subclass must be able
        // to answer it before any of its own setup that follows super.init.
        this.name = buildName(getProvider(), getBindType());
        this.countryId = countryId;
        this.requestId = requestId;
    }

    @Override
    public String getCountryId() {
        return countryId;
    }

    @Override
    public void setPaymentCardRouter(PaymentCardRouter paymentCardRouter, IPaymentCreditCardParams params) {
        this.paymentCardRouter = paymentCardRouter;
        Object providerData = paymentCardRouter.providerData;
        // For example, a subclass declared as extends AbsPaymentCreditCard<Foo> receives the
        // providerData converted to a Foo here.
        T provideDataInfo = GsonUtils.fromJson(providerData, getTClass());
        addCreditCard(provideDataInfo, params);
    }

    private Type getTClass() {
        // Reads the type argument from the direct generic superclass, so it only resolves
        // correctly when the concrete class itself extends AbsPaymentCreditCard with a concrete
        // type; a raw extends makes the ParameterizedType cast throw at run time.
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Only a non-empty msg and errorCode are copied into the fresh body, so blank values leave the
     * body's defaults. A null state leaves the body empty, and the method then delegates to the
     * two-argument overload.
     */
    public void setAddPaymentMethodResult(@NonNull PaymentAddPaymentMethodState state) {
        PaymentBindChannelErrorBody body = new PaymentBindChannelErrorBody();
        if (state != null) {
            if (!TextUtils.isEmpty(state.msg)) {
                body.errorMessage = state.msg;
            }
            if (!TextUtils.isEmpty(state.errorCode)) {
                body.errorCode = state.errorCode;
            }
        }
        setAddPaymentMethodResult(state, body);
    }

    public void setAddPaymentMethodResult(@NonNull PaymentAddPaymentMethodState state, PaymentBindChannelErrorBody body) {
        // state 30: binding failed, fetch the server-side error message before publishing
        if (state != null && state.state == 30 && body != null) {
            // Stamps the body with this channel's provider, bind type, country and request id,
            // overwriting whatever the caller put in those fields.
            body.provider = getProvider();
            body.bindType = getBindType();
            body.countryId = countryId;
            body.requestId = requestId;
            Observable<BaseResponse2<PaymentBindChannelErrorData, ExtraData>> observable = getHttpApi().getBindChannelErrorMsg(body);
            // The lookup runs on an IO thread and its callbacks on the main thread, which
            // LiveData.setValue requires. Success and failure both publish the same state object,
            // so the UI receives the failure even when the lookup itself fails.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseResponse2<PaymentBindChannelErrorData, ExtraData>>() {


                        @Override
                        public void onSuccess(BaseResponse2<PaymentBindChannelErrorData, ExtraData> response) {
                            if (response.getData() != null) {
                                if (!TextUtils.isEmpty(response.getData().errorMessage)) {
                                    // A non-empty server message replaces the local one; otherwise
                                    // state.msg keeps what the caller set.
                                    state.msg = response.getData().errorMessage;
                                }
                            }
                            getViewModel().getAddPaymentMethodStateLive().setValue(state);
                        }

                        @Override
                        public void onFail(Throwable throwable) {
                            getViewModel().getAddPaymentMethodStateLive().setValue(state);
                        }
                    });
            // Runs right after subscribing, without waiting for the lookup, so the tracked message
            // is the body's and not the server's.
            reportSentryFailException(body);
        } else {
            // Any other state, or a null body, is published at once on the calling thread, so
            // callers must already be on the main thread here.
            getViewModel().getAddPaymentMethodStateLive().setValue(state);
        }
    }

    /**
     * Builds a tracking exception whose description reads provider-bindType-errorMessage (provider
     * P, bind type B and message X give P-B-X), with every body field in a JSON extra; org.json
     * omits keys whose value is null. Any exception while building or tracking is only logged, so
     * reporting never interrupts the result flow.
     */
    private void reportSentryFailException(PaymentBindChannelErrorBody body) {
        PaymentTrackException.Builder builder = new PaymentTrackException.Builder();
        StringBuilder desc = new StringBuilder();
        desc.append(getProvider()).append("-")
                .append(getBindType()).append("-");
        try {
            JSONObject json = new JSONObject();
            json.put("errorCode", body.errorCode);
            json.put("errorMessage", body.errorMessage);
            json.put("provider", body.provider);
            json.put("bindType", body.bindType);
            json.put("countryId", body.countryId);
            json.put("vaultingRequestId", body.vaultingRequestId);
            json.put("configId", body.configId);
            json.put("ext", body.ext);
            builder.setEventModule("PAYMENT_SDK_CHANNEL_BIND_ERROR")
                    .setEventKey("payment_sdk_bind_error")
                    .setDesc(desc.append(body.errorMessage).toString())
                    .setExtra(json);
            PaymentTrackControl.getInstance().trackException(builder.build());
        } catch (Exception e) {
            logger.error(e.getLocalizedMessage());
        }
    }


    /**
     * This is a fixed value, not derived from the provider; subclasses can override this public
     * method.
     */
    public String getBindCardType() {
        return "CARD";
    }

    /**
     * build channel name by provider and bind type.
     */
    public static String buildName(String provider, String bindType) {
        // For example, provider P and bind type B give P#B; a null part appears as the text null.
        return provider + "#" + bindType;
    }

    /**
     * @return payment method bind type.
     */
    protected String getBindType() {
        return getPaymentMethodProvider().getBindType();
    }

    /**
     * @return payment method provider.
     */
    protected String getProvider() {
        return getPaymentMethodProvider().getProvider();
    }

    /**
     * @return payment code.
     */
    protected int getCode() {
        return getPaymentMethodProvider().getCode();
    }

    /**
     * Sole source of provider, bind type and code for the getters above; it is called during init.
     */
    protected abstract PaymentProviderConstants.PaymentMethodProvider getPaymentMethodProvider();


    public PaymentCardRouter getPaymentCardRouter() {
        return paymentCardRouter;
    }

    public ILogger getLogger() {
        return logger;
    }

    /**
     * Forwards a bind error to the channel, with the router's provider data when a router is given.
     */
    @Override
    public void sendErrorMsg(PaymentCardRouter paymentCardRouter, String errorCode, String errorMessage) {
        if (paymentCardRouter != null) {
            Object providerData = paymentCardRouter.providerData;
            // Deserializes providerData the same way as setPaymentCardRouter; without a router the
            // subclass receives null data and must handle it.
            T provideDataInfo = GsonUtils.fromJson(providerData, getTClass());
            sendCreditCardBindErrorMsg(provideDataInfo, errorCode, errorMessage);
        } else {
            sendCreditCardBindErrorMsg(null, errorCode, errorMessage);
        }
    }

    protected abstract void sendCreditCardBindErrorMsg(T data, String errorCode, String errorMessage);

    /**
     * Does nothing by default; subclasses may override it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Also a no-op unless a subclass overrides it.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    /**
     * the function must be override by subclass.
     *
     * @param data add credit card param encapsulated by business
     * @param iPaymentCreditCardParams add credit card param encapsulated by user
     */
    protected abstract void addCreditCard(T data, IPaymentCreditCardParams iPaymentCreditCardParams);

}
