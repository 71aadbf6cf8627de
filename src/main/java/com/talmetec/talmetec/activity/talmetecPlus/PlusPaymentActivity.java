/*
 * Picks a card and subscribes the user to the cached membership, with trial or paid wording chosen
 * by the "shouldShowTrial" extra. On create it shows a loader, makes sure a payment token exists,
 * then loads the default payment method; the method load runs whether or not the token request
 * succeeds. The card button asks for the token again and opens a card picker. The start button
 * calls subscribeMembership with the selected method and a Stripe instance, and the returned
 * subscription is kept so that Stripe results arriving in onActivityResult can confirm it or, on
 * failure, cancel it by its cancel URL. Only the success dialog's button sets RESULT_OK.
 */
package com.talmetec.talmetec.activity.talmetecPlus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.VolleyError;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.BaseActivity;
import com.talmetec.talmetec.api.response.payment.GetPaymentTokenResponse;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.fragment.payment.SelectPaymentMethodDialogFragment;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.base.BaseModel;
import com.talmetec.talmetec.model.membership.Membership;
import com.talmetec.talmetec.model.membership.Subscription;
import com.talmetec.talmetec.model.order.OrderPaymentProcessResult;
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod;
import com.talmetec.talmetec.model.payment.PaymentType;
import com.talmetec.talmetec.service.AlertService;
import com.talmetec.talmetec.service.PaymentService;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.util.ErrorMessages;
import com.talmetec.talmetec.util.PriceFormatter;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.StripeIntentResult;
import com.stripe.android.model.PaymentIntent;

import java.util.Locale;

import javax.inject.Inject;

public class PlusPaymentActivity extends BaseActivity {
    /**
     * Assigned in onCreate; setSelectedPaymentMethod writes to it, so it can run only after
     * onCreate.
     */
    private Button cardButton;

    private final AlertService subscriptionService = TalmetecApplication.getInstance().getUserService().getAlertService();
    private final UserProfileService userProfileService = TalmetecApplication.getInstance().getUserService().getUserProfileService();
    private final PaymentService paymentService = TalmetecApplication.getInstance().getUserService().getPaymentService();
    /**
     * Changes only the button and price texts; the subscribe call is the same in both modes.
     */
    public boolean shouldShowTrial = true;

    @Inject
    Repository repository;

    @Override
    public View getAnchorView() {
        return findViewById(R.id.root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TalmetecApplication.getInstance().getAppComponent().inject(this);
        setContentView(R.layout.activity_talmetec_plus_payment);

        shouldShowTrial = getIntent().getBooleanExtra("shouldShowTrial", true);
        Button startTrialButton = findViewById(R.id.startTrial);
        startTrialButton.setText(shouldShowTrial ? R.string.talmetec_plus_intro_start_trial : R.string.fmt_paymentdialog_buttontitle);
        startTrialButton.setOnClickListener(this::onStartTrialClickPayment);

        ImageButton backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this::onBackClickPayment);

        cardButton = findViewById(R.id.cardButton);
        cardButton.setTypeface(TalmetecApplication.getInstance().getSemiboldTypeface());
        cardButton.setOnClickListener(this::onSelectCardClick);

        TextView cost = findViewById(R.id.plusPriceText);
        Membership membership = userProfileService.getMembership();
        // With no cached membership the price line is hidden rather than shown empty.
        if (membership == null) {
            cost.setVisibility(View.GONE);
        } else {
            cost.setVisibility(View.VISIBLE);
            cost.setText(shouldShowTrial ? getString(R.string.talmetec_plus_payment_intro_price, PriceFormatter.format(membership.getCost())) : getString(R.string.talmetec_plus_payment_plus_price, PriceFormatter.format(membership.getCost())));
        }

        // Dismissed by onPaymentMethodLoaded on success or onSubscriptionCancelled on failure of
        // the method load.
        subscriptionService.showLoading(this);
        // the payment method is loaded whether or not the token request succeeds
        if (TextUtils.isEmpty(paymentService.getToken())) {
            // Both outcomes of ensureToken lead to fetchPaymentToken, so the method load is tried
            // even when the token request fails.
            paymentService.ensureToken().then(this::onPaymentTokenReceived).fail(this::onPaymentTokenRefreshed);
        } else {
            fetchPaymentToken();
        }
    }

    private void onSelectCardClick(@SuppressWarnings("unused") View view) {
        // Success and failure both open the picker.
        paymentService.ensureToken().then(this::onPaymentMethodRequired).fail(this::onPaymentMethodRetry);
    }

    private void onStartTrialClickPayment(View view) {
        AnalyticsManager.trackEvent("user press start trial button in talmetec plus payment page");
        // Without a chosen card only a hint dialog appears; no request is made.
        if (selectedPaymentMethod == null) {
            new MaterialDialog.Builder(this)
                    .content(getString(R.string.talmetec_plus_payment_add_card))
                    .positiveText(getString(R.string.ok))
                    .build()
                    .show();
        } else {

            BaseModel membership = userProfileService.getMembership();
            // With no cached membership the tap does nothing and no loader is shown.
            if (membership == null) {
                return;
            }
            subscriptionService.showLoading(this);
            // Created once and kept, so onActivityResult hands later payment results to the same
            // instance; until the first subscribe tap it is null and onActivityResult ignores
            // results.
            if (stripe == null) {
                stripe = TalmetecApplication.getInstance().getUserService().getPaymentService().getStripe();
            }
            userProfileService.subscribeMembership(membership.id, selectedPaymentMethod, stripe, PlusPaymentActivity.this, null)
                    .then(r -> {
                        // The result is cast to Subscription and stored by onSubscriptionResult
                        // before any outcome is handled.
                        onSubscriptionResult((Subscription) r);
                        return null;
                    })
                    .fail(t -> onPaymentError((VolleyError) t));
        }
    }

    private void fetchPaymentToken() {
        // Loads through getPaymentMethods2 and expects a single TalmetecPaymentMethod on success;
        // on failure the loader is dismissed and the card button keeps its current text.
        paymentService.getPaymentMethods2(this)
                .then(this::onPaymentMethodLoaded)
                .fail(this::onSubscriptionCancelled);
    }

    private void onBackClickPayment(View view) {
        AnalyticsManager.trackEvent("user press back button in plus payment page");
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Null means no card is chosen, which blocks the start button and shows the select-card label.
     */
    private TalmetecPaymentMethod selectedPaymentMethod;
    @Nullable
    private Stripe stripe;
    @Nullable
    private Subscription subscription;

    private void setSelectedPaymentMethod(TalmetecPaymentMethod paymentMethod) {
        selectedPaymentMethod = paymentMethod;
        if(selectedPaymentMethod != null) {
            // Locale.US keeps the card-ending label formatting independent of the device locale.
            cardButton.setText(String.format(Locale.US, getString(R.string.fmt_cardending), paymentMethod.getCardEndString()));
        } else {
            cardButton.setText(getString(R.string.select_your_card));
        }
    }

    private void showPaymentMethodDialog() {
        SelectPaymentMethodDialogFragment dialog = SelectPaymentMethodDialogFragment.newInstance(new SelectPaymentMethodDialogFragment.OnPaymentUpdateListener() {

            @Override
            public void onPaymentSelectListener(TalmetecPaymentMethod paymentMethod) {
                setSelectedPaymentMethod(paymentMethod);
            }

            @Override
            public void onPaymentDeleteListener(TalmetecPaymentMethod talmetecPaymentMethod) {
            }
        });
        dialog.setSelectMode(true);
        dialog.show(getSupportFragmentManager(), "Select payment");
    }

    private void showSuccessDialog() {
        AnalyticsManager.trackPurchase(PlusPaymentActivity.class.getName());
        // Dismissed here as well because the Stripe success path in onActivityResult reaches this
        // dialog without any earlier dismiss.
        subscriptionService.dismissLoading();
        new MaterialDialog.Builder(this)
                .title(R.string.confirm_your_membership)
                .content(R.string.confirm_your_membership_message)
                .positiveText(R.string.got_it_thanks)
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    // Not cancelable, so this button is the only way out; it confirms the
                    // membership, returns RESULT_OK and finishes.
                    repository.getMembershipConfirmedEvent().setValue(true);
                    setResult(Activity.RESULT_OK);
                    finish();
                })
                .build()
                .show();
    }

    private void handlePaymentFailure(@Nullable String errorMessage) {
        subscriptionService.dismissLoading();
        // Only a stored subscription with a cancel URL is cancelled, with reason "payment_failed";
        // the error is shown whether the cancel succeeds or fails. For example, a Stripe CANCELED
        // outcome gives handlePaymentFailure(null), which cancels the subscription and then calls
        // showErrorMessage(null).
        if(subscription != null && subscription.getSubscriptionCancelUrl() != null) {
            userProfileService.cancelMembershipByUrl(subscription.getSubscriptionCancelUrl(), "payment_failed", null)
                    .then(r -> {
                        onPaymentFailureMessage(errorMessage, r);
                        return r;
                    })
                    .fail(t -> {
                        onPaymentErrorMessage(errorMessage, t);
                        return t;
                    });
        } else {
            showErrorMessage(errorMessage);
        }
    }

    private Object onPaymentMethodRequired(Object result) {
        showPaymentMethodDialog();
        return null;
    }

    private Object onSubscriptionCancelled(Object value) {
        subscriptionService.dismissLoading();
        return null;
    }

    private Object onPaymentErrorMessage(String errorMessage, Object value) {
        showErrorMessage(errorMessage);
        return value;
    }

    private Object onPaymentFailureMessage(String errorMessage, Object value) {
        showErrorMessage(errorMessage);
        return value;
    }

    private Object onPaymentMethodRetry(Object result) {
        showPaymentMethodDialog();
        return null;
    }

    private Object onPaymentTokenRefreshed(Object result) {
        fetchPaymentToken();
        return null;
    }

    private Object onPaymentTokenReceived(Object result) {
        fetchPaymentToken();
        return null;
    }

    private Object onPaymentMethodLoaded(Object result) {
        TalmetecPaymentMethod resultUntypedValue = (TalmetecPaymentMethod) result;
        subscriptionService.dismissLoading();
        // An Alipay default counts as no selection, so the user must pick a card before the start
        // button will subscribe.
        if (resultUntypedValue.getType() == PaymentType.PaymentMethodTypeAlipay) {
            setSelectedPaymentMethod(null);
        } else {
            setSelectedPaymentMethod(resultUntypedValue);
        }
        return null;
    }

    private Object onSubscriptionResult(Subscription result) {
        subscription = result;
        // A result other than SUCCESS or STRIPE_PAYMENT_FAILED keeps the loader up with the
        // subscription stored; only a later Stripe result in onActivityResult dismisses it.
        if(result.getPaymentProcessResult() == OrderPaymentProcessResult.SUCCESS) {
            subscriptionService.dismissLoading();
            showSuccessDialog();
        } else if(result.getPaymentProcessResult() == OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED) {
            // A fixed English message is passed, and the stored subscription is cancelled first
            // when it has a cancel URL.
            handlePaymentFailure("Payment failed. Please try again");
        }
        return null;
    }

    private Object onPaymentError(VolleyError t) {
        subscriptionService.dismissLoading();
        // Errors from the subscribe request itself cancel nothing, because no subscription was
        // stored for this attempt.
        showErrorMessage(ErrorMessages.getMessage(t));
        return t;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handed to Stripe only once the subscribe flow has created the instance.
        if (stripe != null) {
            stripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {
                @Override
                public void onSuccess(PaymentIntentResult result) {
                    // A Stripe result with no stored subscription only clears the loader.
                    if(subscription == null) {
                        // no pending subscription
                        subscriptionService.dismissLoading();
                        return;
                    }

                    if (result.getOutcome() == StripeIntentResult.Outcome.SUCCEEDED) {
                        showSuccessDialog();
                    } else if(result.getOutcome() == StripeIntentResult.Outcome.CANCELED) {
                        // customer canceled the flow
                        handlePaymentFailure(null);
                    } else {
                        PaymentIntent paymentIntent = result.getIntent();
                        // The default text is replaced by Stripe's last payment error message when
                        // that message is present and non-empty.
                        String errorMessage = "Failed to payment";
                        if(paymentIntent.getLastPaymentError() != null && !TextUtils.isEmpty(paymentIntent.getLastPaymentError().getMessage()))
                            errorMessage = paymentIntent.getLastPaymentError().getMessage();
                        handlePaymentFailure(errorMessage);
                    }
                }

                @Override
                public void onError(@NonNull Exception e) {
                    // A Stripe callback error goes through the same cancel-then-show path, using
                    // the exception's localized message.
                    handlePaymentFailure(e.getLocalizedMessage());
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counted on every resume, including returns from the Stripe flow.
        AnalyticsManager.trackScreen("Talmetec plus payment page");
    }
}
