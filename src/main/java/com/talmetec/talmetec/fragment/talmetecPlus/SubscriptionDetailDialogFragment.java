/*
 * Full-screen dialog that shows a membership subscription's billing date, card, cost and payment
 * history, and runs the cancellation flow. Shortly after the view is created it reloads the
 * subscription through UserProfileService, showing a loading indicator until the promise settles,
 * and binds the result. Cancelling goes through a confirmation alert, then a reasons dialog that
 * calls back through onMembershipCancellationConfirmed. That sends the cancellation, shows a
 * success alert with the end date and fetches the subscription again. The terms button opens the
 * terms page in a Custom Tab, or in a plain view intent when that throws.
 */
package com.talmetec.talmetec.fragment.talmetecPlus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.res.ResourcesCompat;

import com.android.volley.VolleyError;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.api.response.base.BaseResponse;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.app.AppConstants;
import com.talmetec.talmetec.callbacks.OnCancelMembershipListener;
import com.talmetec.talmetec.fragment.base.BaseDialogFragment;
import com.talmetec.talmetec.fragment.base.TalmetecAlertDialogFragment;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.membership.Subscription;
import com.talmetec.talmetec.model.membership.membershipCancellation.CancellationOptionItem;
import com.talmetec.talmetec.model.membership.membershipCancellation.CancellationOptions;
import com.talmetec.talmetec.model.payment.PaymentInfo;
import com.talmetec.talmetec.service.HomeScreenController;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.util.DateUtils2;
import com.talmetec.talmetec.util.ErrorReporter;
import com.talmetec.talmetec.util.PriceFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.SubscriptionDetailBinding;

public class SubscriptionDetailDialogFragment extends BaseDialogFragment implements OnCancelMembershipListener {

    public interface OnCancelSubscriptionListener {

        void onCancelSubscription(String subscriptionId);
    }

    private final UserProfileService userProfileService;
    private SubscriptionDetailBinding binding;
    /**
     * Shared controller used to show and hide the loading indicator around the subscription
     * request.
     */
    private HomeScreenController homeScreenController;
    /**
     * Set by newInstance and replaced by each successful fetch. Every network call here reads its
     * id from this field.
     */
    private Subscription subscription;
    private OnCancelSubscriptionListener listener;

    public SubscriptionDetailDialogFragment() {
        userProfileService = TalmetecApplication.getInstance().getServiceManager().getUserProfileService();
        homeScreenController = TalmetecApplication.getInstance().getServiceManager().getHomeScreenController();
    }

    /**
     * Without an initial subscription there is no id to request, so nothing loads. hideLoading is
     * called on both the success and the failure path.
     */
    private void fetchSubscription() {
        if (subscription == null) return;
        homeScreenController.showLoading(getActivity());
        userProfileService.getSubscription(subscription.id, true)
                .then(result -> applySubscription((Subscription) result))
                .fail(error -> handleSubscriptionError((VolleyError) error));
    }

    /**
     * Needs binding to be non-null, so it only runs while the view exists.
     */
    private void bindSubscription() {
        if (subscription == null) return;
        binding.titleTextView.setTypeface(TalmetecApplication.getInstance().getBoldTypeface());
        binding.headerTextView.setTypeface(TalmetecApplication.getInstance().getBoldTypeface());

        binding.billingDateTextView.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
        String date = null;
        String message = null;
        // Active with a next billing date: show "renews" and allow cancelling. Active without one,
        // or inactive: show the end date as expired and hide the cancel section.
        if (subscription.isActive()) {
            date = subscription.getNextBillingAt();
            message = getString(R.string.txt_renews);
            binding.cancelContainer.setVisibility(View.VISIBLE);

            if (date == null) {
                date = subscription.getEndAt();
                message = getString(R.string.txt_expired_small);
                binding.cancelContainer.setVisibility(View.GONE);
            }
        } else {
            date = subscription.getEndAt();
            message = getString(R.string.txt_expired_small);
            binding.cancelContainer.setVisibility(View.GONE);
        }


        binding.cancelButton.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());

        // An unparseable date blanks the label, and a null date leaves it untouched.
        if (date != null) {
            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
            Date endAt = DateUtils2.parseDate(date);
            if (endAt != null) {
                binding.billingDateTextView.setText(String.format(Locale.US, "%s %s", message, formatter.format(endAt)));
            } else {
                binding.billingDateTextView.setText("");
            }
        }

        binding.paymentMethodTextView.setTypeface(TalmetecApplication.getInstance().getRegularTypeface());
        // An empty last-four value is replaced by an empty string so the format still fills its
        // slot.
        binding.paymentMethodTextView.setText(String.format(Locale.US, getString(R.string.txt_card_ending_format), TextUtils.isEmpty(subscription.getCardLast4()) ? "" : subscription.getCardLast4()));

        if (subscription.getMembership() != null) {
            binding.costTextView.setText(PriceFormatter.format(subscription.getMembership().getCost()));
        }

        // Adds one inflated row per payment to paymentHistoryLayout, with a MM/dd/yyyy date, the
        // state and the amount prefixed with "$".
        for (int idx = 0; idx < subscription.getPayments().size(); idx++) {
            PaymentInfo paymentInfo = subscription.getPayments().get(idx);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.li_subscription_payment_history, binding.paymentHistoryLayout, false);
            TextView textView = view.findViewById(R.id.dateTextView);
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            Date paidAt = DateUtils2.parseDate(paymentInfo.getUpdatedAt());
            if (paidAt != null) {
                textView.setText(formatter.format(paidAt));
            }

            ((TextView) view.findViewById(R.id.statusTextView)).setText(paymentInfo.getState());
            ((TextView) view.findViewById(R.id.amountTextView)).setText(String.format(Locale.US, "$%s", paymentInfo.getAmount()));
            // The last row hides its divider so the list has no trailing separator.
            if (idx == subscription.getPayments().size() - 1) {
                view.findViewById(R.id.dividerView).setVisibility(View.GONE);
            }
            binding.paymentHistoryLayout.addView(view);
        }
    }

    /**
     * Runs on the fetch's success path; it stores the fresh subscription before rebinding so
     * bindSubscription reads the new data.
     */
    private Object applySubscription(Subscription subscription) throws Exception {
        homeScreenController.hideLoading();
        this.subscription = subscription;
        bindSubscription();
        return null;
    }

    /**
     * The error is only logged; the screen keeps whatever it already shows.
     */
    private VolleyError handleSubscriptionError(VolleyError exception) throws Exception {
        homeScreenController.hideLoading();
        ErrorReporter.logVolleyError(exception);
        return exception;
    }

    /**
     * The subscription and listener go into fields rather than arguments, so this factory is the
     * path that gives the dialog data to load.
     */
    public static SubscriptionDetailDialogFragment newInstance(Subscription subscription, OnCancelSubscriptionListener listener) {
        SubscriptionDetailDialogFragment fragment = new SubscriptionDetailDialogFragment();
        fragment.subscription = subscription;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen style with no title, and a right-to-left animation direction used by the
        // base dialog.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
        animationDirection = AnimationDirection.RIGHT_LEFT;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SubscriptionDetailBinding.inflate(inflater, container, false);
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.cancelButton.setOnClickListener(this::onCancelSubscriptionClicked);
        binding.termsButton.setOnClickListener(this::onTermsClicked);

        // Load the subscription shortly after the view has been created
        final Handler handler = new Handler();
        // The 50 ms delay posts the fetch to the handler's thread. refreshIfAdded then skips it
        // when the fragment is no longer attached.
        handler.postDelayed(this::refreshIfAdded, 50);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy once the view is destroyed.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsManager.INSTANCE.trackScreen("Subscription Detail");
    }

    /**
     * Listener order matches the title, colour and icon arrays: index 0 is the cancel button and
     * starts loading reasons, index 1 is keep-membership and does nothing extra. The alert cannot
     * be dismissed by tapping outside.
     */
    public void showCancelConfirmation() {
        AnalyticsManager.INSTANCE.trackEvent("Press cancel subscription button in subscription detail page");
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add((v) -> this.loadCancellationOptions(v));
        listeners.add((v) -> {

        });

        new TalmetecAlertDialogFragment.Builder(requireActivity())
                .setTitle(R.string.subscription_cancellation_title)
                .setMessage(R.string.subscription_cancellation_dialog_message)
                .setType(TalmetecAlertDialogFragment.AlertDialogType.MEMBERSHIP_ALERT)
                .setLayoutStyle(1)
                .setButtonColors(new Integer[]{getResources().getColor(R.color.white), getResources().getColor(R.color.black)})
                .setButtonTitles(new String[]{getResources().getString(R.string.cancel), getResources().getString(R.string.txt_keep_membership)})
                .setButtonIcons(new Integer[]{R.drawable.ic_red_close_circle, R.drawable.ic_check_gold})
                .setButtonListeners(listeners)
                .setCancelable(false)
                .show();
    }

    /**
     * A failed options request is passed through unchanged, so the user sees no reasons dialog and
     * no error.
     */
    private void loadCancellationOptions(View view) {
        userProfileService.getCancellationOptions()
                .then(options -> showCancellationDialog((CancellationOptions) options))
                .fail((error) -> error);
    }

    /**
     * This fragment is passed as the OnCancelMembershipListener, so the chosen reason returns to
     * onMembershipCancellationConfirmed.
     */
    private Object showCancellationDialog(CancellationOptions cancellationOptions) throws Exception {
        MembershipCancellationDialogFragment.Companion.newInstance(cancellationOptions.getData(), this)
                .show(requireActivity().getSupportFragmentManager(), "MembershipCancellationDialogFragment");
        return null;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onCancelSubscriptionClicked(View view) {
        showCancelConfirmation();
    }

    private void onTermsClicked(View view) {
        openTermsPage();
    }

    private void refreshIfAdded() {
        if (isAdded()) fetchSubscription();
    }

    @Override
    public void onMembershipCancellationConfirmed(CancellationOptionItem reason, String customizeValue) {
        userProfileService.cancelMembership(reason.getValue(), customizeValue, subscription.id)
                .then((baseResponse) -> onCancelSuccess((BaseResponse) baseResponse))
                .fail((error) -> null);
    }

    /**
     * The success alert's single OK button has an empty listener, so it only closes the alert.
     */
    private Object onCancelSuccess(BaseResponse response) throws Exception {
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add((v) -> {

        });

        SimpleDateFormat dateFormat;
        // Chinese locales get a year-month-day pattern with CJK markers, and every other locale
        // gets the US month-name pattern.
        if (LocaleManager.isChinese()) {
            dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        } else {
            dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        }

        // The next billing date is shown as the membership end; if it cannot be parsed the message
        // gets an empty string.
        Date date = DateUtils2.parseDate(subscription.getNextBillingAt());
        String endAt = "";
        if (date != null) {
            endAt = dateFormat.format(date);
        }

        new TalmetecAlertDialogFragment.Builder(requireActivity())
                .setTitle(R.string.member_cancel_dialog_title)
                .setMessageText(getResources().getString(R.string.subscription_cancellation_message, endAt))
                .setType(TalmetecAlertDialogFragment.AlertDialogType.CONFIRMATION_SUCCESS)
                .setLayoutStyle(1)
                .setButtonColors(new Integer[]{getResources().getColor(R.color.colorAccent)})
                .setButtonTitles(new String[]{getResources().getString(R.string.ok)})
                .setButtonIcons(new Integer[]{R.drawable.ic_check_gold})
                .setButtonListeners(listeners)
                .show();
        // Refetching after success rebinds the screen with the subscription's new state.
        fetchSubscription();
        return null;
    }

    /**
     * Needs an attached activity for both the theme colour and the launch, so it returns early
     * without one.
     */
    public void openTermsPage() {
        if (getActivity() == null) return;

        AnalyticsManager.INSTANCE.trackEvent("user press terms button in subscription detail page");
        // Any exception from building or launching the Custom Tab falls back to a plain
        // ACTION_VIEW intent for the same URL.
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getActivity().getTheme()));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.launchUrl(getActivity(), Uri.parse(AppConstants.TERMS_URL));
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.TERMS_URL));
            startActivity(intent);
        }
    }
}
