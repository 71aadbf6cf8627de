/*
 * Adds a credit card with Stripe by one of two paths, chosen in addCreditCard. When
 * createCardDirectly is set, the card becomes a Stripe token. That token is sent to the backend's
 * stripeBindCard call together with the RSA-encrypted card numbers, and the returned cardId
 * decides the result. Otherwise the card is wrapped as payment-method params, the backend supplies
 * a SetupIntent client secret and publishable key, and Stripe confirms the intent in the activity;
 * the outcome comes back through onActivityResult into this class's onSuccess or onError, after
 * which the backend is polled for the bind status. The Stripe client is created lazily and shared
 * by both paths.
 */
package ca.jalvabex.android.payment.business.bind.credit.stripe;

import android.content.Intent;
import android.text.TextUtils;

import ca.jalvabex.android.payment.R;
import ca.jalvabex.android.payment.business.PaymentProviderConstants;
import ca.jalvabex.android.payment.business.bind.credit.AbsPaymentCreditCard;
import ca.jalvabex.android.payment.business.bind.credit.IPaymentCreditCardParams;
import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState;
import ca.jalvabex.android.payment.model.bean.PaymentEncryptBean;
import ca.jalvabex.android.payment.model.bean.PaymentMethodCardData;
import ca.jalvabex.android.payment.model.request.bind.PaymentBindChannelErrorBody;
import ca.jalvabex.android.payment.model.request.bind.PaymentCreditCardStripeBody;
import ca.jalvabex.android.payment.model.request.bind.PaymentCreditCardStripeTokenBody;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindCardStripeResult;
import ca.jalvabex.android.payment.model.response.bind.PaymentBindCardStripeTokenResult;
import ca.jalvabex.android.payment.model.response.bind.PaymentStripeSetupIntentConfig;
import ca.jalvabex.android.payment.net.observer.BaseObserver;
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.payment.util.Logger.LoggerUtil;
import ca.jalvabex.android.payment.util.RSAUtil;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.google.gson.Gson;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.core.StripeError;
import com.stripe.android.exception.CardException;
import com.stripe.android.model.Address;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.model.Token;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements ApiResultCallback<SetupIntentResult> so that onActivityResult can pass this object to
 * stripe.onSetupResult; the onSuccess and onError methods below serve as that callback on the
 * SetupIntent path.
 */
public class StripeCreditCard extends AbsPaymentCreditCard<StripeCreditCard.Params> implements ApiResultCallback<SetupIntentResult> {
    /**
     * Created on first use with whichever publishable key is at hand (router params on the token
     * path, setup-intent config on the other) and kept afterwards, so a later attempt reuses the
     * client built from the first key.
     */
    private Stripe stripe;
    /**
     * The setupIntentId of a succeeded SetupIntent; it is the key for every bind-status query in
     * checkAddCardStatus.
     */
    private String stripeBindingId = "";
    /**
     * Wall-clock milliseconds at which the SetupIntent succeeded; it marks the start of the
     * polling window in sessionStatusFailed and is reset to 0 when that window runs out.
     */
    private long sessionStatusTime = 0L;
    /**
     * Kept from addCreditCard because the later asynchronous steps (token bind, SetupIntent
     * request) read configId and publishableKey from it.
     */
    private Params stripeRouterParams;

    /**
     * Set in addCreditCard before getSetupIntent runs, and read in startStripeConfirm once the
     * backend answers.
     */
    PaymentMethodCreateParams paymentMethodParams;
    /**
     * The backend's SetupIntent answer. It supplies the client secret and key to
     * startStripeConfirm, and onSuccess reads its setupIntentId.
     */
    PaymentStripeSetupIntentConfig stripeSetupIntentConfig;

    @Override
    protected PaymentProviderConstants.PaymentMethodProvider getPaymentMethodProvider() {
        return PaymentProviderConstants.PaymentMethodProvider.StripeCreditCard;
    }

    @Override
    public void addCreditCard(Params params, IPaymentCreditCardParams data) {
        this.stripeRouterParams = params;
        // A null params, or createCardDirectly being false, takes the SetupIntent path. That path
        // needs stripeRouterParams.configId in getSetupIntent and fails without it.
        if (null != params && params.createCardDirectly) {
            startCreateCardToken(data);
            return;
        }
        // The postal code is the only billing detail attached to the card on this path.
        PaymentMethodCreateParams.Card.Builder cardBuilder = new PaymentMethodCreateParams.Card.Builder();
        cardBuilder.setNumber(data.getCardNo());
        cardBuilder.setExpiryMonth(data.getExpiryMonth());
        cardBuilder.setExpiryYear(data.getExpiryYear());
        cardBuilder.setCvc(data.getCvc());
        PaymentMethodCreateParams.Card card = cardBuilder.build();
        Address address = new Address.Builder().setPostalCode(data.getPostalCode()).build();
        paymentMethodParams = PaymentMethodCreateParams.create(card, new PaymentMethod.BillingDetails.Builder()
                .setAddress(address)
                .build());
        getSetupIntent();
    }

    /**
     * Missing card data, router params or publishable key fails at once with the generic data
     * error, and Stripe is never called.
     */
    private void startCreateCardToken(IPaymentCreditCardParams paramsData) {
        if (null != paramsData && null != stripeRouterParams && !TextUtils.isEmpty(stripeRouterParams.publishableKey)) {
            CardParams cardParams = new CardParams(paramsData.getCardNo(), paramsData.getExpiryMonth(), paramsData.getExpiryYear(), paramsData.getCvc());
            cardParams.setAddress(new Address.Builder().setPostalCode(paramsData.getPostalCode()).build());
            if (stripe == null) {
                PaymentConfiguration.init(getActivity().getApplicationContext(), stripeRouterParams.publishableKey);
                stripe = new Stripe(getActivity().getApplicationContext(), PaymentConfiguration.getInstance(getActivity().getApplicationContext()).getPublishableKey());
            }
            stripe.createCardToken(cardParams, new ApiResultCallback<Token>() {
                @Override
                public void onSuccess(final Token result) {
                    // Passes the plain card numbers on; stripeBindCard encrypts them on the io
                    // scheduler before the request is sent.
                    stripeBindCard(result.getId(), paramsData.getCardNo(), paramsData.getScanCarNo());
                }

                @Override
                public void onError(Exception e) {
                    // Only a CardException carrying a StripeError fills in code, decline code and
                    // message. A CardException without one leaves the error body empty, and any
                    // other exception sets only its message. The state message is always
                    // e.getMessage().
                    PaymentBindChannelErrorBody errorBody = new PaymentBindChannelErrorBody();
                    if (e instanceof CardException) {
                        StripeError error = ((CardException) e).getStripeError();
                        if (error != null) {
                            errorBody = getErrorResult(error.getCode(), error.getDeclineCode(), error.getMessage());
                        }
                    } else {
                        errorBody.errorMessage = e.getMessage();
                    }
                    setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(e.getMessage()), errorBody);
                }
            });
        } else {
            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(getActivity().getString(R.string.payment_pay_data_error)));
        }
    }
    private void stripeBindCard(String token, String cardNo, String scanCarNo) {
        PaymentCreditCardStripeTokenBody stripeTokenBody = new PaymentCreditCardStripeTokenBody();
        // The int configId is sent as its decimal string, for example 42 becomes "42".
        stripeTokenBody.configId = String.valueOf(stripeRouterParams.configId);
        stripeTokenBody.nonceFromClient = token;
        stripeTokenBody.requestId = requestId;
        // The encryption runs inside Observable.create, so it executes on the io scheduler set
        // below rather than on the caller's thread. Each card number is wrapped in a
        // PaymentEncryptBean, serialised to JSON with Gson, and RSA-encrypted with the SDK
        // config's public key.
        Observable.create((ObservableOnSubscribe<PaymentCreditCardStripeTokenBody>) emitter -> {
            final PaymentEncryptBean paymentEncryptBean = new PaymentEncryptBean();
            paymentEncryptBean.setCardNo(cardNo);
            String cardCiphertext = RSAUtil.encrypt(
                    new Gson().toJson(paymentEncryptBean),
                            FTPaymentSDK.INSTANCE.getPaymentConfig().getPubKey());
            LoggerUtil.instance().getLogger().debug("cardNo: " + cardCiphertext);
            stripeTokenBody.cardCiphertext = cardCiphertext;
            // The scanned card number is encrypted only when it is non-empty; otherwise
            // scannedCardCiphertext is left unset in the body.
            if (!TextUtils.isEmpty(scanCarNo)) {
                final PaymentEncryptBean paymentEncryptBean1 = new PaymentEncryptBean();
                paymentEncryptBean1.setCardNo(scanCarNo);
                String scannedCardCiphertext = RSAUtil.encrypt(
                        new Gson().toJson(paymentEncryptBean1),
                                FTPaymentSDK.INSTANCE.getPaymentConfig().getPubKey());
                LoggerUtil.instance().getLogger().debug("cardNo: " + scannedCardCiphertext);
                stripeTokenBody.scannedCardCiphertext = scannedCardCiphertext;
            }
            emitter.onNext(stripeTokenBody);
        }).doOnSubscribe(disposable -> getViewModel().addSubscription(disposable))
                .subscribeOn(Schedulers.io())
                .flatMap((Function<PaymentCreditCardStripeTokenBody, ObservableSource<BaseResponse2<PaymentBindCardStripeTokenResult, ExtraData>>>)
                        paymentCardStripeRequestBody -> getHttpApi().stripeBindCard(paymentCardStripeRequestBody))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse2<PaymentBindCardStripeTokenResult, ExtraData>>() {
                    @Override
                    public void onSuccess(BaseResponse2<PaymentBindCardStripeTokenResult, ExtraData> responseData) {
                        // A response with no data or an empty cardId counts as a failure. The
                        // server message is used when present, otherwise the failed-to-verify
                        // string.
                        if (responseData.getData() == null || TextUtils.isEmpty(responseData.getData().cardId)) {
                            String msg = !TextUtils.isEmpty(responseData.getMessage()) ? responseData.getMessage() : getActivity().getString(R.string.payment_addCreditCard_dialog_failureToVerifyCard);
                            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(msg));
                        } else {
                            // Unlike the SetupIntent path, the provider here is the fixed "STRIPE"
                            // and the response's bizNo is passed along.
                            PaymentMethodCardData paymentMethodCardData = new PaymentMethodCardData(responseData.getData().cardId, getBindCardType(), "STRIPE", responseData.getData().bizNo);
                            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Success(paymentMethodCardData));
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(e.getLocalizedMessage()));
                    }
                });
    }


    private void getSetupIntent() {
        // This is the only null check for the router params on this path; without it, configId
        // below would throw.
        if (stripeRouterParams == null) {
            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(getActivity().getString(R.string.payment_pay_data_error)));
            return;
        }
        PaymentCreditCardStripeBody stripeBody = new PaymentCreditCardStripeBody();
        stripeBody.configId = stripeRouterParams.configId;
        stripeBody.countryId = getCountryId();
        // The request carries configId and the country id; the answer is handled on the main
        // thread so startStripeConfirm can use the activity.
        getHttpApi().getStripeSetupIntent(stripeBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse2<PaymentStripeSetupIntentConfig, ExtraData>>() {
                    @Override
                    public void onSuccess(BaseResponse2<PaymentStripeSetupIntentConfig, ExtraData> data) {
                        // getData() may be null; startStripeConfirm catches that case and fails
                        // with the data error.
                        stripeSetupIntentConfig = data.getData();
                        startStripeConfirm();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(e.getLocalizedMessage()));
                    }
                });
    }

    private void startStripeConfirm() {
        // The config, its client secret and its publishable key must all be present, otherwise the
        // generic data error is reported and Stripe is not called.
        if (stripeSetupIntentConfig == null || TextUtils.isEmpty(stripeSetupIntentConfig.stripeClientSecret) || TextUtils.isEmpty(stripeSetupIntentConfig.publishableKey)) {
            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(getActivity().getString(R.string.payment_pay_data_error)));
        } else {
            if (stripe == null) {
                PaymentConfiguration.init(getActivity().getApplicationContext(), stripeSetupIntentConfig.publishableKey);
                stripe = new Stripe(getActivity().getApplicationContext(), PaymentConfiguration.getInstance(getActivity().getApplicationContext()).getPublishableKey());
            }
            ConfirmSetupIntentParams confirmParams = ConfirmSetupIntentParams.create(paymentMethodParams, stripeSetupIntentConfig.stripeClientSecret);
            // Stripe runs the confirmation against the activity; its result comes back through
            // onActivityResult, not through a return value.
            stripe.confirmSetupIntent(getActivity(), confirmParams);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first. Stripe then routes it to onSuccess or onError
        // here; if no Stripe client exists yet, nothing more is done.
        super.onActivityResult(requestCode, resultCode, data);
        if (stripe != null) {
            stripe.onSetupResult(requestCode, data, this);
        }
    }


    @Override
    public void onError(Exception e) {
        // Uses the same error mapping as the token callback in startCreateCardToken.
        PaymentBindChannelErrorBody errorBody = new PaymentBindChannelErrorBody();
        if (e instanceof CardException) {
            StripeError error = ((CardException) e).getStripeError();
            if (error != null) {
                errorBody = getErrorResult(error.getCode(), error.getDeclineCode(), error.getMessage());
            }
        } else {
            errorBody.errorMessage = e.getMessage();
        }
        setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(e.getMessage()), errorBody);
    }

    @Override
    public void onSuccess(SetupIntentResult result) {
        SetupIntent setupIntent = result.getIntent();
        StripeIntent.Status status = setupIntent.getStatus();
        // The default failure text, used when the intent's last setup error has no message.
        String msg = getActivity().getString(R.string.payment_addCreditCard_dialog_failureToVerifyCard);
        String stripeError = null;
        String stripeCode = null;
        String stripeDeclineCode = null;
        if (setupIntent.getLastSetupError() != null) {
            stripeError = setupIntent.getLastSetupError().getMessage();
            stripeCode = setupIntent.getLastSetupError().getCode();
            stripeDeclineCode = setupIntent.getLastSetupError().getDeclineCode();
        }
        // Succeeded only means Stripe confirmed the intent. The bind is then checked with the
        // backend, and the 10-second polling window starts now.
        if (status == StripeIntent.Status.Succeeded) {
            stripeBindingId = stripeSetupIntentConfig.setupIntentId;
            sessionStatusTime = System.currentTimeMillis();
            checkAddCardStatus();
        } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            if (TextUtils.isEmpty(stripeError)) {
                setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(msg));
            } else {
                PaymentBindChannelErrorBody errorBody = getErrorResult(stripeCode, stripeDeclineCode, stripeError);
                setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(stripeError), errorBody);
            }
        } else if (status == StripeIntent.Status.Canceled) {
            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Cancel());
        } else {
            if (TextUtils.isEmpty(stripeError)) {
                setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(msg));
            } else {
                PaymentBindChannelErrorBody errorBody = getErrorResult(stripeCode, stripeDeclineCode, stripeError);
                setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(stripeError), errorBody);
            }
        }
    }

    /**
     * Builds the error body from Stripe's fields; the three ext entries are stored even when a
     * value is null. For example, code "card_declined" with decline code "insufficient_funds"
     * gives errorCode "card_declined" and those values under the decline-code and error-code keys.
     */
    private PaymentBindChannelErrorBody getErrorResult(String errorCode, String errDeclineCode, String errMsg) {
        PaymentBindChannelErrorBody stripeErrResult = new PaymentBindChannelErrorBody();
        stripeErrResult.errorCode = errorCode;
        stripeErrResult.errorMessage = errMsg;
        Map<String, String> ext = new HashMap<String, String>();
        ext.put("com.stripe.lib:DeclineCodeKey", errDeclineCode);
        ext.put("com.stripe.lib:ErrorMessageKey", errMsg);
        ext.put("com.stripe.lib:StripeErrorCodeKey", errorCode);
        stripeErrResult.ext = ext;
        return stripeErrResult;
    }

    private void checkAddCardStatus() {
        // Queries by stripeBindingId and the payment card router's provider. A successful response
        // without data fails with the server message.
        getHttpApi().getStripeSetupIntentResult(stripeBindingId, getPaymentCardRouter().provider).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse2<PaymentBindCardStripeResult, ExtraData>>() {
                    @Override
                    public void onSuccess(BaseResponse2<PaymentBindCardStripeResult, ExtraData> data) {
                        if (data.getData() != null) {
                            bindCardResult(data.getData());
                        } else {
                            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(data.getMessage()));
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(e.getLocalizedMessage()));
                    }
                });
    }


    private void bindCardResult(PaymentBindCardStripeResult data) {
        // "SUCCESS" and "FAIL" are final. Any other status, null included, triggers another query
        // through sessionStatusFailed.
        if (TextUtils.equals(data.status, "SUCCESS")) {
            PaymentMethodCardData paymentMethodCardData = new PaymentMethodCardData(data.cardId, getBindCardType(), data.provider);
            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Success(paymentMethodCardData));
        } else if (TextUtils.equals(data.status, "FAIL")) {
            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(data.errMsg));
        } else {
            sessionStatusFailed();
        }
    }

    // Keeps polling the bind status for up to 10 seconds after the setup intent succeeded
    private void sessionStatusFailed() {
        // Integer division truncates to whole seconds: 9,999 ms elapsed gives 9 and the status is
        // queried again, while 10,000 ms gives 10 and the bind fails. Each new query starts as
        // soon as the previous answer arrives.
        if ((System.currentTimeMillis() - sessionStatusTime) / 1000 < 10) {
            checkAddCardStatus();
        } else {
            sessionStatusTime = 0L;
            setAddPaymentMethodResult(PaymentAddPaymentMethodState.Fail(getActivity().getString(R.string.payment_addCreditCard_dialog_failureToVerifyCard)));
        }
    }

    @Override
    protected void sendCreditCardBindErrorMsg(Params source, String errorMessage, String errorCode) {

    }

    /**
     * Router params: configId is sent on both paths, publishableKey is read only on the token
     * path, and createCardDirectly selects the path.
     */
    public static class Params implements Serializable {
        public int configId;
        public String publishableKey;
        public boolean createCardDirectly;
    }


}
