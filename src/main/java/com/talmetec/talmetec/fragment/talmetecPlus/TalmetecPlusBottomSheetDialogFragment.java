/*
 * Offers a subscription in a non-cancelable bottom sheet shown after an order. It highlights the
 * saving amount, adds a learn-more link, and logs a status event built from the shared
 * UserProfileService subscription state. Both buttons notify the optional listener, log the
 * choice, and dismiss while allowing state loss. A result coming back from the learn-more screen
 * can also close the sheet through the decline path.
 */
package com.talmetec.talmetec.fragment.talmetecPlus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.service.UserProfileService;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.TalmetecPlusSheetBinding;

public class TalmetecPlusBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private TalmetecPlusSheetBinding binding;
    private OnTalmetecPlusRecommendListener recommendListener;
    /**
     * Stays 0 unless newInstance sets it, in which case the sheet shows "$0.00".
     */
    private float amount = 0f;

    public interface OnTalmetecPlusRecommendListener {
        void onGetTalmetecPlusClicked();
        void onNoThanksClicked();
    }

    public static TalmetecPlusBottomSheetDialogFragment newInstance(float amount, OnTalmetecPlusRecommendListener callBack) {
        TalmetecPlusBottomSheetDialogFragment dialogFragment = new TalmetecPlusBottomSheetDialogFragment();
        dialogFragment.amount = amount;
        dialogFragment.recommendListener = callBack;
        return dialogFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = TalmetecPlusSheetBinding.inflate(inflater, container, false);

        binding.getPlusButton.setOnClickListener(v -> {
            onGetPlusButtonClicked(v);
        });

        binding.noThanksButton.setOnClickListener(v -> {
            onNoThanksButtonClicked(v);
        });

        // Back presses and outside taps no longer close the sheet, so only the buttons or the
        // activity-result path dismiss it.
        setCancelable(false);

        // For example, an amount of 4.5 gives "$4.50"; Locale.US keeps the dot separator, matching
        // the Locale.US formatting of the full sentence below.
        String saveCreditValue = String.format(Locale.US, "$%.2f", amount);
        UserProfileService userProfileService = TalmetecApplication.getInstance().getUserService().getUserProfileService();
        // if user not active, but has used plus before, shows differently.
        boolean usedButNotActive = userProfileService.getSubscriptionState().getValue()
                                    == UserProfileService.UserSubscriptionState.UsedButNotActive;
        // The chosen string resource is formatted with the same amount, and the highlight below
        // searches it for saveCreditValue.
        String value = String.format(Locale.US, getString(usedButNotActive?
                R.string.talmetec_plus_order_context_existing : R.string.talmetec_plus_order_context), amount);
        SpannableStringBuilder savingDescription = new SpannableStringBuilder(value);
        // Colours the first occurrence of the formatted amount, running from its start index to
        // start plus its length.
        savingDescription.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.text_color)),
                value.indexOf(saveCreditValue),
                value.indexOf(saveCreditValue) + saveCreditValue.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.savingDescriptionText.setText(savingDescription);

        // Without LinkMovementMethod the ClickableSpan appended below would not respond to taps.
        binding.perkDescriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder perkDescription = new SpannableStringBuilder(getString(R.string.talmetec_plus_perk_context));
        perkDescription.append(" ");
        perkDescription.append(getString(R.string.learn_more), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Passes true unless the state is UsedButNotActive, so a null state also gives
                // true.
                TalmetecPlusNavigator.start(TalmetecPlusBottomSheetDialogFragment.this,
                        userProfileService.getSubscriptionState().getValue()
                                != UserProfileService.UserSubscriptionState.UsedButNotActive);
                AnalyticsManager.track("user pressed learn more from Talmetec Plus popup");
            }
        }, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.perkDescriptionText.setText(perkDescription);

        Map<String, String> data = new HashMap<>();

        String status;
        UserProfileService.UserSubscriptionState subscriptionState = userProfileService.getSubscriptionState().getValue();
        // Switching on a null enum throws a NullPointerException in Java, so a missing state is
        // counted as BrandNew.
        if (subscriptionState == null) {
            subscriptionState = UserProfileService.UserSubscriptionState.BrandNew;
        }

        switch (subscriptionState) {
            case BrandNew:
                status = "new";
                break;
            case UsedButNotActive:
                status = "returning";
                break;
            case Active:
                status = "active";
                break;
            // Any state not listed above is also reported as "new".
            default:
                status = "new";
        }
        data.put("status",status);
        AnalyticsManager.trackWithProperties("showed Talmetec plus popup after order", data);

        return binding.getRoot();
    }

    private void onGetPlusButtonClicked(View view) {
        acceptTalmetecPlus();
    }

    private void onNoThanksButtonClicked(View view) {
        declineTalmetecPlus();
    }

    /**
     * Public as well as wired to the button; the listener is optional, and
     * dismissAllowingStateLoss still closes the sheet if the host has already saved its state.
     */
    public void acceptTalmetecPlus() {
        if (recommendListener != null) {
            recommendListener.onGetTalmetecPlusClicked();
        }
        AnalyticsManager.track("added Talmetec plus from popup");
        dismissAllowingStateLoss();
    }

    public void declineTalmetecPlus() {
        if (recommendListener != null) {
            recommendListener.onNoThanksClicked();
        }
        AnalyticsManager.track("declined to add Talmetec plus from popup");
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK is handled; it logs the event and then calls
        // declineTalmetecPlus, so the listener gets onNoThanksClicked and the sheet closes.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            AnalyticsManager.track("user added Talmetec Plus after learning more");
            declineTalmetecPlus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public int getTheme() {
        // Gives the sheet AppBottomSheetDialogTheme instead of the default bottom sheet theme.
        return R.style.AppBottomSheetDialogTheme;
    }
}
