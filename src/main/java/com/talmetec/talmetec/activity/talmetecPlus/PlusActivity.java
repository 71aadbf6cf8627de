/*
 * Shows the membership intro page in trial or direct-payment wording and hands the purchase off to
 * PlusPaymentActivity. The "shouldShowTrial" intent extra picks the button and title texts and is
 * passed on unchanged. Price and free-delivery minimum are drawn from the cached membership at
 * once and redrawn after memberships reload. An empty reload or a failed one closes the page with
 * RESULT_CANCELED. When the payment screen returns RESULT_OK, this page passes RESULT_OK to its
 * caller, posts the plus-activated event on the repository and finishes.
 */
package com.talmetec.talmetec.activity.talmetecPlus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.BaseActivity;
import com.talmetec.talmetec.app.AppConstants;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.membership.Membership;
import com.talmetec.talmetec.service.AlertService;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.util.AppUtils;
import com.talmetec.talmetec.util.ErrorMessages;
import com.talmetec.talmetec.util.PriceFormatter;

import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.ActivityPlusBinding;

public class PlusActivity extends BaseActivity {
    private ActivityPlusBinding binding;
    private final UserProfileService userProfileService = TalmetecApplication.getInstance().getUserService().getUserProfileService();
    private final AlertService subscriptionService = TalmetecApplication.getInstance().getUserService().getAlertService();
    /**
     * Read from the intent in onCreate and forwarded to the payment screen, so both pages show the
     * same trial or payment wording.
     */
    public boolean shouldShowTrial = true;

    /**
     * Field injection filled by the inject call in onCreate; onActivityResult posts through it, so
     * it is null until then.
     */
    @Inject
    Repository repository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TalmetecApplication.getInstance().getAppComponent().inject(this);
        binding = ActivityPlusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.learnMore.setOnClickListener(view -> onLearnMoreClick());

        // A caller that sets no extra gets the trial texts.
        shouldShowTrial = getIntent().getBooleanExtra("shouldShowTrial", true);
        Button startTrialButton = findViewById(R.id.startTrial);
        startTrialButton.setOnClickListener(this::onStartTrialClick);
        startTrialButton.setText(shouldShowTrial ? R.string.talmetec_plus_intro_start_trial : R.string.payment);

        ImageButton backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this::onBackClick);

        // title
        TextView titleText = findViewById(R.id.titleText);
        titleText.setText(shouldShowTrial ? R.string.talmetec_plus_intro_title_text : R.string.talmetec_plus_subscribe_intro_title_text);

        TextView cost = findViewById(R.id.costText);
        TextView minimumText = findViewById(R.id.minimumText);
        // The cached membership can be null before any load; the price and minimum views then keep
        // their layout texts until the reload below fills them.
        Membership membership = userProfileService.getMembership();
        if (membership != null) {
            cost.setText(getString(R.string.talmetec_plus_intro_price, PriceFormatter.format(membership.getCost())));
            minimumText.setText(getString(R.string.on_orders_from_restaurant, PriceFormatter.format(membership.getFreeDeliveryMinimum())));
        }

        // reload memberships; close the page when none is offered
        subscriptionService.showLoading(this);
        userProfileService.loadMemberships(false)
                .then(r -> {
                    subscriptionService.dismissLoading();
                    // The result is treated as the membership list; for example, an empty list
                    // means nothing can be bought, so the page cancels instead of showing a price.
                    if(((ArrayList)r).size() == 0) {
                        setResult(RESULT_CANCELED);
                        finish();
                        return null;
                    }
                    if(((ArrayList)r).size() > 0) {
                        // Values are re-read from the service cache rather than from the list
                        // itself, so they show whatever loadMemberships left cached.
                        Membership membership1 = userProfileService.getMembership();
                        if(membership1 != null) {
                            cost.setText(getString(R.string.talmetec_plus_intro_price, PriceFormatter.format(membership1.getCost())));
                            minimumText.setText(getString(R.string.on_orders_from_restaurant, PriceFormatter.format(membership1.getFreeDeliveryMinimum())));
                        }
                    }
                    return null;
                })
                .fail(t -> {
                    subscriptionService.dismissLoading();
                    ErrorMessages.logError((VolleyError) t);
                    setResult(RESULT_CANCELED);
                    finish();
                    return t;
                });
    }

    public void onLearnMoreClick() {
        AnalyticsManager.trackEvent("press talmetec plus learn more");
        AppUtils.openLink(PlusActivity.this, AppConstants.PLUS_LEARN_MORE_URL);
    }

    private void onStartTrialClick(View view) {
        AnalyticsManager.trackEvent("user press start trial button in talmetec plus intro page");
        Intent intent = new Intent(this, PlusPaymentActivity.class);
        intent.putExtra("shouldShowTrial", shouldShowTrial);
        // The request code is not checked on return; any RESULT_OK from a launched activity
        // completes this page.
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the payment screen's back button, leaves this page open so the
        // user can try again.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            // postValue hands the true value to the repository's observers asynchronously, ahead
            // of this activity finishing.
            repository.getPlusActivatedEvent().postValue(true);
            finish();
        }
    }

    private void onBackClick(View view) {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counted on every resume, including the return from the payment screen.
        AnalyticsManager.trackScreen("Talmetec plus intro page");
    }
}
