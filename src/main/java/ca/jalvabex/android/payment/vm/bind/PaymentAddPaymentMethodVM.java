/*
 * Drives the add-payment-method flow. init discovers every IPaymentMethod implementation through
 * ServiceLoader and indexes it by name. startAddPaymentMethod then asks the server which provider
 * handles the request and forwards the work to the matching implementation. Card binds first fetch
 * and cache a card condition; other bind types fetch a router naming the provider and bind type.
 * Failures and unmatched providers are published as states on the LiveData, and activity callbacks
 * are relayed to whichever implementation was chosen. init must run first, or the map is empty and
 * every response carrying data ends as not supported.
 */
package ca.jalvabex.android.payment.vm.bind;

import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.bind.AbsPaymentMethod;
import ca.jalvabex.android.payment.business.bind.IPaymentMethod;
import ca.jalvabex.android.payment.business.bind.credit.PaymentCreditCardConfigCacheUtil;
import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState;
import ca.jalvabex.android.payment.model.response.bind.PaymentCardCondition;
import ca.jalvabex.android.payment.model.response.bind.PaymentCardRouter;
import ca.jalvabex.android.payment.net.observer.BaseObserver;
import ca.jalvabex.android.payment.net.utils.ContextUtils;
import ca.jalvabex.android.payment.track.PaymentTrackControl;
import ca.jalvabex.android.payment.util.Logger.ILogger;
import ca.jalvabex.android.payment.util.Logger.LoggerUtil;
import ca.jalvabex.android.payment.vm.http.PaymentHttpStateVM;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

/**
 *
 * <p>
 * 添加支付方式
 * <p>
 */
public class PaymentAddPaymentMethodVM extends PaymentHttpStateVM {

    /**
     * Set only from a server response; it is null until a response matches a loaded
     * implementation, and an unmatched later response sets it back to null.
     */
    private IPaymentMethod mCurrentPaymentMethod;

    private final MutableLiveData<PaymentAddPaymentMethodState> mAddPaymentMethodStateLive = new MutableLiveData<>();

    /**
     * These request fields stay empty strings until init copies the caller's values in.
     */
    String bindType = "";

    String countryId = "";

    String source = "";

    String clientSecretKey = "";

    String txnNo = "";

    /**
     * Keyed by each implementation's getName(); two implementations reporting the same name leave
     * only the one loaded last.
     */
    private final Map<String,IPaymentMethod> paymentMethodMap = new HashMap<>();

    private final ILogger logger = LoggerUtil.instance().getLogger();

    public void init(AppCompatActivity activity , String bindType, String countryId, String source, String clientSecretKey, String txnNo) {
        this.bindType = bindType;
        this.countryId = countryId;
        this.source = source;
        this.clientSecretKey = clientSecretKey;
        this.txnNo = txnNo;

        // ServiceLoader creates new instances of the implementations listed in the service
        // configuration. Calling init again therefore replaces earlier map entries with fresh
        // instances.
        ServiceLoader<IPaymentMethod> loadedDrivers = ServiceLoader.load(IPaymentMethod.class);
        Iterator<IPaymentMethod> driversIterator = loadedDrivers.iterator();
        while (driversIterator.hasNext()){
            IPaymentMethod method = driversIterator.next();
            // Each implementation receives the activity and the request values, but not bindType.
            method.init(activity, countryId, source, clientSecretKey, txnNo);
            paymentMethodMap.put(method.getName(),method);
        }
    }

    public void startAddPaymentMethod() {

        // This is an exact, case-sensitive match: only the string CARD takes the card-condition
        // path, and anything else, including an empty string, goes to the router request.
        if(TextUtils.equals(bindType , "CARD")) {

            // Like the router branch below, this request is registered through
            // addSubscription.
            this.httpServer.getPaymentCardCondition(this.countryId, this.source, this.clientSecretKey, this.txnNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::addSubscription)
                    .subscribe(new BaseObserver<BaseResponse2<PaymentCardCondition, ExtraData>>() {
                        @Override
                        public void onSuccess(BaseResponse2<PaymentCardCondition, ExtraData> paymentCardConditionBaseResponse) {
                            if (paymentCardConditionBaseResponse.getData() != null) {
                                // The lookup key combines the provider returned by the server with
                                // the bind type from init, whereas the router branch uses the bind
                                // type the server returns.
                                mCurrentPaymentMethod = paymentMethodMap.get(AbsPaymentMethod.buildName(paymentCardConditionBaseResponse.getData().provider, PaymentAddPaymentMethodVM.this.bindType));
                                if(mCurrentPaymentMethod != null){
                                    //缓存配置
                                    PaymentCreditCardConfigCacheUtil.getInstance().setPaymentCardCondition(paymentCardConditionBaseResponse.getData());
                                    //启动标准绑卡流程
                                    PaymentCardRouter router = new PaymentCardRouter();
                                    // An empty router is passed here; the condition itself is put
                                    // into the cache just above, so the cache is filled before the
                                    // implementation runs.
                                    mCurrentPaymentMethod.addPaymentMethod(router);
                                }else{
                                    bindTypeNotSupport();
                                }
                                // The empty-country check runs whether or not a provider matched.
                                // It only records a tracking event and does not change the
                                // published state.
                                if (CollectionUtils.checkCollectionEmpty(paymentCardConditionBaseResponse.getData().countries)) {
                                    PaymentTrackControl.getInstance().trackEvent("PAYMENT_SDK_BAND_DATA_ERROR",
                                            "bind_card_country_list_error", "接口返回国家列表为空");
                                }
                            } else {
                                PaymentTrackControl.getInstance().trackEvent("PAYMENT_SDK_BAND_DATA_ERROR",
                                        "bind_card_country_list_error", "接口返回绑卡信息为空");
                                // A response without data publishes Fail carrying the server's
                                // message.
                                getAddPaymentMethodStateLive().setValue(PaymentAddPaymentMethodState.Fail(paymentCardConditionBaseResponse.getMessage()));
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            PaymentTrackControl.getInstance().trackEvent("PAYMENT_SDK_BAND_DATA_ERROR",
                                    "bind_card_country_list_error", "绑卡接口报错");
                            // Request or parsing errors publish Fail with the exception's
                            // localized message, which can be null for exceptions that carry no
                            // message.
                            getAddPaymentMethodStateLive().setValue(PaymentAddPaymentMethodState.Fail(e.getLocalizedMessage()));
                        }
                    });
        }else{

            // clientSecretKey and txnNo are not sent on this path, and the third argument is
            // always empty.
            this.httpServer.getPaymentCardRouter(countryId , bindType , "" , source)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::addSubscription)
                    .subscribe(new BaseObserver<BaseResponse2<PaymentCardRouter, ExtraData>>() {
                        @Override
                        public void onSuccess(BaseResponse2<PaymentCardRouter, ExtraData> paymentCardRouterBaseResponse) {
                            if(paymentCardRouterBaseResponse.getData() != null){
                                // Both parts of the key come from the response, so the server
                                // decides the bind type used for the lookup.
                                mCurrentPaymentMethod = paymentMethodMap.get(AbsPaymentMethod.buildName(paymentCardRouterBaseResponse.getData().provider, paymentCardRouterBaseResponse.getData().bindType));
                                if(mCurrentPaymentMethod != null){
                                    mCurrentPaymentMethod.addPaymentMethod(paymentCardRouterBaseResponse.getData());
                                }else{
                                    bindTypeNotSupport();
                                }
                            }else{
                                // Unlike the card branch, a missing body here records no tracking
                                // event before publishing Fail.
                                getAddPaymentMethodStateLive().setValue(PaymentAddPaymentMethodState.Fail(paymentCardRouterBaseResponse.getMessage()));
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            getAddPaymentMethodStateLive().setValue(PaymentAddPaymentMethodState.Fail(e.getLocalizedMessage()));
                        }
                    });
        }
    }

    /**
     * Called from the hosting activity; results that arrive before a provider has been chosen are
     * dropped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(mCurrentPaymentMethod != null){
            mCurrentPaymentMethod.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Same relay rule as onActivityResult: new intents are ignored while no implementation is
     * selected.
     */
    public void onNewIntent(Intent intent){
        if(mCurrentPaymentMethod != null){
            mCurrentPaymentMethod.onNewIntent(intent);
        }
    }

    public MutableLiveData<PaymentAddPaymentMethodState> getAddPaymentMethodStateLive() {
        return mAddPaymentMethodStateLive;
    }

    /*--------------------不支持绑定方式提示--------------------*/

    private void bindTypeNotSupport() {
        // This English text is used when no application context is available; otherwise the
        // localized resource string replaces it.
        String notSupport = "This feature is not supported in the current version, please upgrade to the latest version";
        if(ContextUtils.getContext() != null){
            notSupport = ContextUtils.getContext().getString(R.string.payment_pay_versionNotSupport);
        }

        // Published as NotSupport rather than Fail, so observers can tell an unmatched provider
        // apart from a request error.
        mAddPaymentMethodStateLive.setValue(PaymentAddPaymentMethodState.NotSupport(notSupport));
    }
}
