/*
 * Builds the app's list of payment options by combining Venmo nonces from Braintree with saved
 * Stripe cards, and manages the payment token and Stripe keys that both need. A backend token
 * request supplies the Braintree client token along with the Stripe API key and publishable key.
 * The Braintree list is loaded with that token, the Stripe key is then checked or refetched, and a
 * Stripe CustomerSession supplies cards that are appended to the same list. Token, publishable
 * key, customer session and refresh flag are instance state shared across these chains, and
 * clearing the session or setting the refresh flag makes the next load rebuild them. Results
 * travel through Promise objects, and many failures resolve with empty lists or null rather than
 * an error.
 */
package com.talmetec.talmetec.service;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNoncesUpdatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.talmetec.talmetec.api.promise.Callback;
import com.talmetec.talmetec.api.promise.Promise;
import com.talmetec.talmetec.api.request.payment.GetPaymentCompletionInfoRequest;
import com.talmetec.talmetec.api.request.payment.GetPaymentTokenRequest;
import com.talmetec.talmetec.api.request.payment.StripeEphemeralKeyProvider;
import com.talmetec.talmetec.api.response.payment.GetPaymentTokenResponse;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod;
import com.talmetec.talmetec.model.payment.PaymentType;
import com.talmetec.talmetec.util.SimplePreferences;
import com.stripe.android.CustomerSession;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.core.StripeError;
import com.stripe.android.model.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaymentService extends BaseService {
    @Inject
    SimplePreferences paymentUtil;

    /**
     * Holds the publishable key from the latest token response. It stays null until a response
     * carries a non-empty value, and getStripe returns null until then.
     */
    @Nullable
    private String publishableKey;
    /**
     * Holds the Braintree client token. When it is null or empty, ensureToken, loadPaymentMethods
     * and the other checks request a new one; clearSession sets it to "", which TextUtils.isEmpty
     * treats as missing.
     */
    private String token;
    /**
     * Null until an ephemeral key arrives in onEphemeralKeyReady. setNeedsRefresh and clearSession
     * reset it to null, and while it is null detachPaymentMethod refuses to run.
     */
    private CustomerSession customerSession;
    /**
     * When true, the next ensureStripeKey refetches the keys even if a publishable key is already
     * configured, then clears the flag.
     */
    private boolean needsRefresh = false;
    private final TalmetecApplication app = TalmetecApplication.getInstance();

    public PaymentService(Context context) {
        super(context);
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }

    // region Token Management
    private void fetchPaymentToken(Callback onSuccess, Callback onError) {
        // Without a user service neither callback is invoked, so whatever waits on this gets no
        // answer.
        if (app.getUserService() == null) {
            return;
        }
        // The token request needs a logged-in user. Without an auth token the error is posted 50
        // ms later, so it still arrives asynchronously, as a network reply would.
        if (app.getUserService().getUserProfileService().getAuthToken() != null) {
            GetPaymentTokenRequest getPaymentTokenRequest = new GetPaymentTokenRequest(null, response -> {
                storeToken(onSuccess, response);
            }, error -> {
                onError.apply(error);
            });
            TalmetecApplication.getRequestQueue().add(getPaymentTokenRequest);
        } else {
            new Handler().postDelayed(() -> {
                onError.apply(new VolleyError("You need to login"));
            }, 50);
        }
    }

    private void storeToken(Callback onSuccess, GetPaymentTokenResponse response) {
        // Records the token and configures Stripe globally with the API key. Empty keys in the
        // response leave the previous Stripe configuration and publishableKey untouched.
        token = response.getToken();
        String stripeApiKey = response.getStripeApiKey();
        if (!TextUtils.isEmpty(stripeApiKey)) {
            PaymentConfiguration.init(app, stripeApiKey);
        }
        String stripePublishableKey = response.getStripePublishableKey();
        if (!TextUtils.isEmpty(stripePublishableKey)) {
            this.publishableKey = stripePublishableKey;
        }
        onSuccess.apply(response);
    }

    private Promise fetchTokenPromise() {
        return new Promise(this::fetchPaymentToken);
    }

    /**
     * Resolves with the current token, fetching it first if it is empty. A failed fetch still
     * resolves through onSuccess with null, so callers must check for null rather than rely on the
     * error path.
     */
    public Promise ensureToken() {
        return new Promise((onSuccess, onError) -> {
            if (TextUtils.isEmpty(this.token)) {
                fetchTokenPromise().then(response -> {
                    onSuccess.apply(token);
                    return null;
                }).fail((error) -> {
                    onSuccess.apply(null);
                    return null;
                });
            } else {
                // Even with a cached token the result is posted 50 ms later on the current
                // thread's looper, so the callback is asynchronous in both branches.
                new Handler().postDelayed(() -> {
                    onSuccess.apply(token);
                }, 50);
            }
        });
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Sends the same request as fetchPaymentToken but applies only the Stripe keys; the token
     * field is not updated. ensureStripeKey uses it to refresh keys, and unlike fetchPaymentToken
     * it does not first check that the user service exists.
     */
    private void fetchTokenAndKeys(Callback onSuccess, Callback onError) {
        if (app.getUserService().getUserProfileService().getAuthToken() != null) {
            GetPaymentTokenRequest getPaymentTokenRequest = new GetPaymentTokenRequest(null, response -> {
                String stripeApiKey = response.getStripeApiKey();
                if (!TextUtils.isEmpty(stripeApiKey)) {
                    PaymentConfiguration.init(TalmetecApplication.getInstance(), stripeApiKey);
                }
                String stripePublishableKey = response.getStripePublishableKey();
                if (!TextUtils.isEmpty(stripePublishableKey)) {
                    this.publishableKey = stripePublishableKey;
                }
                onSuccess.apply(response);
            }, error -> {
                onError.apply(error);
            });
            TalmetecApplication.getRequestQueue().add(getPaymentTokenRequest);
        } else {
            new Handler().postDelayed(() -> {
                onError.apply(new VolleyError("You need to login"));
            }, 50);
        }
    }

    private Promise fetchTokenAndKeysPromise() {
        return new Promise(this::fetchTokenAndKeys);
    }
    // endregion

    // region Session Management
    public void setNeedsRefresh(boolean needsRefresh) {
        // Dropping customerSession as well makes the next initCustomerSession start a new Stripe
        // session instead of reusing the old one.
        this.needsRefresh = needsRefresh;
        this.customerSession = null;
    }

    public void clearSession() {
        // The empty token triggers a fresh token request on the next load. Ending the library's
        // customer session and nulling the field forces a new Stripe session.
        token = "";
        CustomerSession.endCustomerSession();
        customerSession = null;
    }

    /** {@link #clearSession()} under the sign-out code's names. */
    public void reset() {
        clearSession();
    }

    public void clearSessionData() {
        clearSession();
    }

    public CustomerSession getCustomerSession() {
        return customerSession;
    }
    // endregion

    // region Card Detachment
    public void detachPaymentMethod(final TalmetecPaymentMethod cardToDelete, CustomerSession.PaymentMethodRetrievalListener listener) {
        // When no session exists yet, or the card lacks a Stripe payment method id, the listener
        // gets code 500 without any call to Stripe. Otherwise that id is detached through the
        // current session.
        if (customerSession == null || cardToDelete.getStripePaymentMethod() == null
                || TextUtils.isEmpty(cardToDelete.getStripePaymentMethod().id)) {
            listener.onError(500, "Invalid Payment Method", null);
            return;
        }
        customerSession.detachPaymentMethod(cardToDelete.getStripePaymentMethod().id, listener);
    }

    /**
     * Static request for completion details at paymentUri. The retries count is handed to the
     * request, and the response or error is forwarded unchanged to the Promise.
     */
    public static Promise getPaymentCompletionInfo(@NonNull String paymentUri,int retries){
        return new Promise((onSucess,onError)->{
            GetPaymentCompletionInfoRequest getPaymentCompletionInfoRequest = new GetPaymentCompletionInfoRequest(paymentUri, retries, (response)->{
                onSucess.apply(response);
            }, onError::apply);
            TalmetecApplication.getRequestQueue().add(getPaymentCompletionInfoRequest);
        });
    }
    // endregion

    // region Payment Methods
    public Promise getFirstPaymentMethod(AppCompatActivity fragment) {
        // Resolves with the first Venmo method from Braintree, or null; Stripe cards are not
        // consulted on this path. The one-element array lets the lambdas assign the fragment. If
        // the token fetch fails, the fail branch passes a null fragment, which leads to an empty
        // list and so a null result.
        final BraintreeFragment[] fragmentReference = {null};
        if (TextUtils.isEmpty(this.token)) {
            return fetchTokenPromise().then(response -> {
                try {
                    // If newInstance throws, the exception is only printed and the fragment stays
                    // null, which later yields an empty Venmo list.
                    fragmentReference[0] = BraintreeFragment.newInstance(fragment, token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return firstPaymentMethodPromise(fragmentReference[0]);
            }).fail(fallbackResponse -> {
                return firstPaymentMethodPromise(fragmentReference[0]);
            });
        } else {
            try {
                fragmentReference[0] = BraintreeFragment.newInstance(fragment, token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return firstPaymentMethodPromise(fragmentReference[0]);
        }
    }

    /**
     * Builds the combined Venmo and Stripe card list and resolves with the entry chosen by
     * selectPaymentMethod, or null. Token handling and the null-fragment fallback are the same as
     * in getFirstPaymentMethod.
     */
    public Promise getPaymentMethods2(AppCompatActivity fragment) {
        final BraintreeFragment[] fragmentReference = {null};
        if (TextUtils.isEmpty(this.token)) {
            return fetchTokenPromise().then(response -> {
                try {
                    fragmentReference[0] = BraintreeFragment.newInstance(fragment, token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return fetchMethodsPromise(fragmentReference[0]);
            }).fail(fallbackResponse -> {
                return fetchMethodsPromise(fragmentReference[0]);
            });
        } else {
            try {
                fragmentReference[0] = BraintreeFragment.newInstance(fragment, token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fetchMethodsPromise(fragmentReference[0]);
        }
    }

    private Promise firstPaymentMethodPromise(BraintreeFragment braintreeFragment) {
        return new Promise((onSuccess, onError) -> fetchFirstMethod(braintreeFragment, onSuccess, onError));
    }

    public Promise fetchMethodsPromise(BraintreeFragment braintreeFragment) {
        // Resolves with one selected method, not the list. The cast relies on buildPaymentPromise
        // resolving with an ArrayList.
        return buildPaymentPromise(braintreeFragment).then(availableMethods -> {
            return selectPaymentMethodPromise((ArrayList<TalmetecPaymentMethod>) availableMethods);
        });
    }

    public Promise buildPaymentPromise(BraintreeFragment braintreeFragment) {
        // Runs three stages in order: Venmo nonces from Braintree, then a check or refresh of the
        // Stripe key, then Stripe cards appended to the same list. The key stage must come first
        // because initCustomerSession returns no cards when no publishable key is configured.
        return new Promise((onSuccess, onError) -> fetchPaymentMethods(braintreeFragment, onSuccess, onError))
                .then(methods -> ensureStripeKeyPromise((ArrayList<TalmetecPaymentMethod>) methods))
                .then(methods -> appendStripeCardsPromise((ArrayList<TalmetecPaymentMethod>) methods));
    }

    private void fetchFirstMethod(BraintreeFragment braintreeFragment, Callback onSuccess, Callback onErrors) {
        // The result is deferred by 50 ms. An empty list becomes null; otherwise index 0 wins, and
        // it is a Venmo entry because no Stripe cards are added on this path.
        loadPaymentMethods(braintreeFragment, methodList -> new Handler().postDelayed(() -> {
            if (methodList.isEmpty()) {
                onSuccess.apply(null);
            } else {
                onSuccess.apply(methodList.get(0));
            }
        }, 50));
    }

    private void fetchPaymentMethods(BraintreeFragment braintreeFragment, Callback onSuccess, Callback onError) {
        loadPaymentMethods(braintreeFragment, methodList -> new Handler().postDelayed(() -> {
            onSuccess.apply(methodList);
        }, 50));
    }

    private void loadPaymentMethods(BraintreeFragment braintreeFragment, OnPaymentMethodsLoadedListener onPaymentMethodsLoadedListener) {
        // Makes sure a token exists before asking Braintree. If the token fetch fails, the
        // listener gets an empty list instead of an error.
        if (TextUtils.isEmpty(this.token)) {
            fetchTokenPromise().then(response -> {
                loadVenmoMethods(braintreeFragment, onPaymentMethodsLoadedListener);
                return null;
            }).fail(fallbackResponse -> {
                onPaymentMethodsLoadedListener.onPaymentsLoaded(new ArrayList<>());
                return null;
            });
        } else {
            loadVenmoMethods(braintreeFragment, onPaymentMethodsLoadedListener);
        }
    }

    private void loadVenmoMethods(BraintreeFragment braintreeFragment, OnPaymentMethodsLoadedListener onPaymentMethodsLoadedListener) {
        // Both listeners below share this list, so whichever fires reports what has been collected
        // so far. A null fragment short-circuits with an empty list.
        ArrayList<TalmetecPaymentMethod> talmetecPaymentMethods = new ArrayList();
        if (braintreeFragment == null) {
            onPaymentMethodsLoadedListener.onPaymentsLoaded(talmetecPaymentMethods);
            return;
        }
        braintreeFragment.addListener((PaymentMethodNoncesUpdatedListener) paymentMethodNonces -> {
            // Users with Venmo disabled get an empty list. Otherwise only nonces whose type label
            // is exactly "Venmo" are wrapped, so three nonces with one Venmo among them yield one
            // entry.
            if (!TalmetecApplication.getInstance().getUserService().getCurrentUser().isVenmoDisabled()) {
                for (PaymentMethodNonce paymentMethodNonce : paymentMethodNonces) {
                    if (paymentMethodNonce.getTypeLabel().equals("Venmo")) {
                        TalmetecPaymentMethod talmetecPaymentMethod = new TalmetecPaymentMethod();
                        talmetecPaymentMethod.setType(PaymentType.PaymentMethodTypeVenmo);
                        talmetecPaymentMethod.setBraintreePaymentMethodNonce(paymentMethodNonce);
                        talmetecPaymentMethods.add(talmetecPaymentMethod);
                    }
                }
            }
            onPaymentMethodsLoadedListener.onPaymentsLoaded(talmetecPaymentMethods);
        });

        braintreeFragment.addListener((BraintreeErrorListener) error -> {
            onPaymentMethodsLoadedListener.onPaymentsLoaded(talmetecPaymentMethods);
        });
        // Both listeners are registered before this request starts so its reply reaches them.
        com.braintreepayments.api.PaymentMethod.getPaymentMethodNonces(braintreeFragment, true);
    }

    private Promise ensureStripeKeyPromise(ArrayList<TalmetecPaymentMethod> methods) {
        return new Promise((onSuccess, onError) -> ensureStripeKey(methods, onSuccess, onError));
    }

    private void ensureStripeKey(ArrayList<TalmetecPaymentMethod> methods, Callback onSuccess, Callback onError) {
        // If a key exists and no refresh is pending, no network call is made. Otherwise the flag
        // is cleared before refetching, and the methods pass through on success or failure, so
        // this stage never rejects.
        if (!TextUtils.isEmpty(PaymentConfiguration.getInstance(this.app).getPublishableKey()) && !this.needsRefresh) {
            new Handler().postDelayed(() -> {
                onSuccess.apply(methods);
            }, 50);
        } else {
            needsRefresh = false;
            fetchTokenAndKeysPromise().then(response -> {
                onSuccess.apply(methods);
                return null;
            }).fail((fallbackResponse) -> {
                onSuccess.apply(methods);
                return null;
            });
        }
    }

    private Promise appendStripeCardsPromise(ArrayList<TalmetecPaymentMethod> methods) {
        return new Promise((onSuccess, onError) -> appendStripeCards(methods, onSuccess, onError));
    }

    private void appendStripeCards(ArrayList<TalmetecPaymentMethod> methods, Callback onSuccess, Callback onError) {
        initCustomerSession(stripeMethods ->
                new Handler().postDelayed(() -> {
                    // Stripe cards are appended after the Venmo entries in the same list instance.
                    // With one Venmo nonce and two usable cards, the result has three entries with
                    // Venmo at index 0.
                    methods.addAll(stripeMethods);
                    onSuccess.apply(methods);
                }, 50));

    }

    private void initCustomerSession(OnPaymentMethodsLoadedListener onPaymentMethodsLoadedListener) {
        // An existing session skips key setup. Without one, a missing publishable key yields no
        // cards; otherwise a session is started whose ephemeral key provider calls
        // onEphemeralKeyReady when the key JSON arrives.
        if (customerSession == null) {
            if (TextUtils.isEmpty(PaymentConfiguration.getInstance(this.app).getPublishableKey())) {
                onPaymentMethodsLoadedListener.onPaymentsLoaded(new ArrayList<>());
            } else {
                CustomerSession.initCustomerSession(app,
                        new StripeEphemeralKeyProvider(json -> {
                            onEphemeralKeyReady(onPaymentMethodsLoadedListener, json);
                        })
                );
            }
        } else {
            loadStripeCards(onPaymentMethodsLoadedListener);
        }
    }

    private void onEphemeralKeyReady(OnPaymentMethodsLoadedListener onPaymentMethodsLoadedListener, String json) {
        // The session is stored even when the key response reports an error, so later loads reuse
        // it rather than starting over. Any "error" substring in the JSON yields an empty card
        // list.
        customerSession = CustomerSession.getInstance();
        if (json.contains("error")) {
            onPaymentMethodsLoadedListener.onPaymentsLoaded(new ArrayList<>());
        } else {
            loadStripeCards(onPaymentMethodsLoadedListener);
        }
    }

    private void loadStripeCards(OnPaymentMethodsLoadedListener onPaymentMethodsLoadedListener) {
        ArrayList<TalmetecPaymentMethod> talmetecPaymentMethods = new ArrayList();
        // Reads from the library's CustomerSession instance rather than the customerSession field.
        // Only cards that have an id and that canUseStripeCard accepts are kept; on a Stripe error
        // the listener receives the list as collected, with no entries added.
        CustomerSession.getInstance().getPaymentMethods(PaymentMethod.Type.Card,
                new CustomerSession.PaymentMethodsRetrievalListener() {
                    @Override
                    public void onPaymentMethodsRetrieved(
                            @NonNull List<PaymentMethod> paymentMethods) {
                        for (PaymentMethod paymentMethod : paymentMethods) {
                            if (paymentMethod.id != null && TalmetecPaymentMethod.canUseStripeCard(paymentMethod)) {
                                TalmetecPaymentMethod talmetecPaymentMethod = new TalmetecPaymentMethod();
                                talmetecPaymentMethod.setType(PaymentType.PaymentMethodTypeCreditAndDebitCard);
                                talmetecPaymentMethod.setStripeCustomerSource(paymentMethod);
                                talmetecPaymentMethods.add(talmetecPaymentMethod);
                            }
                        }
                        onPaymentMethodsLoadedListener.onPaymentsLoaded(talmetecPaymentMethods);
                    }

                    @Override
                    public void onError(int errorCode, @NonNull String errorMessage, @Nullable StripeError stripeError) {
                        onPaymentMethodsLoadedListener.onPaymentsLoaded(talmetecPaymentMethods);
                    }
                });
    }

    private Promise selectPaymentMethodPromise(ArrayList<TalmetecPaymentMethod> methods) {
        return new Promise((onSuccess, onError) -> selectPaymentMethod(methods, onSuccess, onError));
    }

    private void selectPaymentMethod(ArrayList<TalmetecPaymentMethod> methods, Callback onSuccess, Callback onError) {
        // Takes the first method, in list order, that the preferences mark as preferred. An Alipay
        // preference overrides it with a newly created Alipay method, even when the list is empty.
        // With no match the result is null, and the answer is posted 50 ms later.
        TalmetecPaymentMethod selectedPaymentMethod = null;
        for (TalmetecPaymentMethod method : methods) {
            if (paymentUtil.isPreferredPaymentMethod(method)) {
                selectedPaymentMethod = method;
                break;
            }
        }
        if (paymentUtil.isAlipayPreferred()) {
            selectedPaymentMethod = TalmetecPaymentMethod.createAlipayMethod();
        }
        TalmetecPaymentMethod finalSelectedPaymentMethod = selectedPaymentMethod;
        new Handler().postDelayed(() -> {
            onSuccess.apply(finalSelectedPaymentMethod);
        }, 50);
    }
    // endregion

    // region Stripe Methods
    @Nullable
    public Stripe getStripe() {
        // A new Stripe client is built on each call. It returns null until a token response has
        // delivered a publishable key.
        if (this.publishableKey == null) {
            return null;
        }
        return new Stripe(TalmetecApplication.getInstance().getApplicationContext(), this.publishableKey);
    }

    public void prefetchToken() {
        // Builds the same token-fetch Promise as the other paths but attaches no handlers of its
        // own; any token that arrives is saved by storeToken.
        if (TextUtils.isEmpty(this.token)) {
            fetchTokenPromise();
        }
    }
    // endregion

    // region Service Manager
    @Override
    public void onServiceManagerAttached(ServiceManager serviceManager) {

    }
    // endregion

    public interface OnPaymentMethodsLoadedListener {
        /**
         * The loaders in this class report failures through this callback as an empty or partial
         * list, not through a separate error call.
         */
        void onPaymentsLoaded(ArrayList<TalmetecPaymentMethod> methods);
    }
}
