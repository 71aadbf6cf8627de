/*
 * Runs the user profile screen as a dialog fragment. onCreate injects its dependencies, then
 * onCreateView inflates the binding, wires every menu row to a handler and starts loading credits,
 * Talmetec Plus membership state, lifetime savings and deep links. onStart refreshes the user info
 * each time the fragment starts. Most data arrives through promise callbacks or LiveData after the
 * view may already be gone, so the callbacks that touch views first check that binding is not
 * null. The fetched subscription state is kept in a field and picks the screen the Talmetec Plus
 * row opens. Logout clears stored session data and shared services, then leaves the screen.
 */
package com.talmetec.talmetec.fragment.user;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.android.volley.VolleyError;
import com.talmetec.talmetec.R;
import com.talmetec.talmetec.activity.AddEmailActivity;
import com.talmetec.talmetec.activity.DeliveryAddressSelectionActivity;
import com.talmetec.talmetec.activity.HomeActivity;
import com.talmetec.talmetec.activity.IntroActivity;
import com.talmetec.talmetec.activity.LocationRequestActivity;
import com.talmetec.talmetec.activity.talmetecPlus.PlusSubscriptionHelper;
import com.talmetec.talmetec.api.request.payment.GetCreditTransactionsRequest;
import com.talmetec.talmetec.api.response.payment.GetCreditTransactionsResponse;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.app.TermsUrls;
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager;
import com.talmetec.talmetec.di.Repository;
import com.talmetec.talmetec.fragment.base.BaseDialogFragment;
import com.talmetec.talmetec.fragment.talmetecPlus.SubscriptionsDialogFragment;
import com.talmetec.talmetec.fragment.dialogFragments.DebugFragment;
import com.talmetec.talmetec.fragment.payment.SelectPaymentMethodDialogFragment;
import com.talmetec.talmetec.fragment.user.userPortal.UserPortalFragment;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.model.app.DeepLinkInfo;
import com.talmetec.talmetec.model.app.ServiceRegion;
import com.talmetec.talmetec.model.benefit.PromoCode;
import com.talmetec.talmetec.model.benefit.ReferralPromo;
import com.talmetec.talmetec.model.lunch.Route;
import com.talmetec.talmetec.model.lunch.Stop;
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod;
import com.talmetec.talmetec.model.user.MemberSaving;
import com.talmetec.talmetec.model.user.User;
import com.talmetec.talmetec.service.HomeScreenController;
import com.talmetec.talmetec.service.LocaleManager;
import com.talmetec.talmetec.service.PaymentService;
import com.talmetec.talmetec.service.PromoService;
import com.talmetec.talmetec.service.RouteService;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.service.optimizely.OptimizelyService;
import com.talmetec.talmetec.service.optimizely.helpers.OptimizelyTalmetecPlusHelper;
import com.talmetec.talmetec.util.ErrorReporter;
import com.talmetec.talmetec.util.SimplePreferences;

import io.intercom.android.sdk.Intercom;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ConfirmDialogBuilder;
import unnamed.FragmentProfileBinding;

/**
 * Each listener set in onCreateView is a private on...Click method that only forwards to a public
 * open/show method, so the same actions can also be started from code, for example from
 * handleDeepLink.
 */
public class ProfileFragment extends BaseDialogFragment {
    /**
     * These services come from the application's services factory when the fragment object is
     * built, so the application instance must already exist at that point.
     */
    private final UserProfileService userProfileService = TalmetecApplication.getInstance().getServicesFactory().getUserProfileService();
    private final RouteService routeService = TalmetecApplication.getInstance().getServicesFactory().getRouteService();
    private final HomeScreenController loadingController = TalmetecApplication.getInstance().getServicesFactory().getHomeScreenController();
    private final PaymentService paymentService = TalmetecApplication.getInstance().getServicesFactory().getPaymentService();

    private final PromoService promoService = TalmetecApplication.getInstance().getServicesFactory().getPromoService();
    /**
     * The three injected fields stay null until onCreate calls inject, so nothing may use them
     * before onCreate.
     */
    @Inject
    SimplePreferences sessionStore;
    @Inject
    Repository repository;
    @Inject
    ServiceRegionManager serviceRegionManager;
    /**
     * Starts as BrandNew until updateSubscriptionState stores the fetched value. A Talmetec Plus
     * tap before that fetch returns is handled as a brand-new user.
     */
    private UserProfileService.UserSubscriptionState subscriptionState = UserProfileService.UserSubscriptionState.BrandNew;
    /**
     * Holds the views only between onCreateView and onDestroyView, where it is set back to null.
     */
    private FragmentProfileBinding binding;

    /**
     * The intent is started through the host activity, so its result with request code 7 goes to
     * the activity's onActivityResult and not to this fragment's override.
     */
    public void openAddressSelection() {
        AnalyticsManager.INSTANCE.trackEvent("press address button in profile");
        Intent intent = new Intent(getActivity(), DeliveryAddressSelectionActivity.class);
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, 7);
        }
    }

    /**
     * Opens the driver URL in a Custom Tab through openCustomTab, which does nothing when the
     * fragment is detached.
     */
    public void openDriverPage() {
        AnalyticsManager.INSTANCE.trackEvent("press driver button");
        openCustomTab(TermsUrls.DRIVER_URL);
    }

    public void showCateringDialog() {
        AnalyticsManager.INSTANCE.trackEvent("Press catering button");
        if (getActivity() == null) return;

        // The dialog has only a positive button, and that button opens the support chat.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.catering)
                .setMessage(R.string.catering_info)
                .setPositiveButton(R.string.chat_with_support, (dialogInterface, i) -> {
                    onCateringConfirm(dialogInterface, i);
                })
                .show();

    }

    /**
     * Chooses a screen from the cached subscriptionState. With the variation on, Active opens the
     * user portal, and any other state opens sign-up with a flag that is false only for
     * UsedButNotActive (BrandNew gives true). With the variation off, BrandNew opens sign-up with
     * true, Active opens the portal, and any other state opens SubscriptionsDialogFragment.
     */
    public void openTalmetecPlus() {
        AnalyticsManager.INSTANCE.trackEvent("Press Talmetec Plus button in profile");
        if (OptimizelyTalmetecPlusHelper.shouldUseVariation()) {
            if (subscriptionState == UserProfileService.UserSubscriptionState.Active) {
                UserPortalFragment fragment = UserPortalFragment.Companion.newInstance();
                // The portal is added over android.R.id.content with a back-stack entry, so Back
                // removes it. requireActivity throws if the fragment is not attached.
                requireActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .add(android.R.id.content, fragment)
                        .addToBackStack("UserPortalFragment")
                        .commit();
            } else {
                // The flag is true for BrandNew or any state except UsedButNotActive, and false
                // only for UsedButNotActive.
                PlusSubscriptionHelper.showSignUp(this, subscriptionState != UserProfileService.UserSubscriptionState.UsedButNotActive);
            }
        } else {
            if (this.subscriptionState == UserProfileService.UserSubscriptionState.BrandNew) {
                PlusSubscriptionHelper.showSignUp(this, true);
            } else if (this.subscriptionState == UserProfileService.UserSubscriptionState.Active) {
                UserPortalFragment fragment = UserPortalFragment.Companion.newInstance();
                requireActivity()
                        .getSupportFragmentManager()
                        .beginTransaction()
                        .add(android.R.id.content, fragment)
                        .addToBackStack("UserPortalFragment")
                        .commit();
            } else {
                DialogFragment fragment = new SubscriptionsDialogFragment();
                if (getActivity() != null) {
                    fragment.show(getActivity().getSupportFragmentManager(), "Subscriptions");
                }
            }
        }
    }

    /**
     * Shows a single-choice list of service regions. The user's current region is checked, and OK
     * saves a different region to the server.
     */
    public void showCityPicker() {
        if (getActivity() == null) return;

        AnalyticsManager.INSTANCE.trackEvent("press select city button in profile");
        ArrayList<ServiceRegion> regions = serviceRegionManager.getServiceRegions();
        // A null or empty list shows a toast and no dialog.
        if (regions == null || regions.isEmpty()) {
            Toast.makeText(getActivity(), "There is no service regions now", Toast.LENGTH_SHORT).show();
            return;
        }

        int selectedIdx = -1;
        int selectedRegion = 0;
        // service_region_id is stored as a string. If it is missing or not a number, the exception
        // is printed and selectedRegion stays 0, so no region with a non-zero id is matched.
        try {
            selectedRegion = Integer.parseInt(userProfileService.getUser().service_region_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // items is built in step with regions, so a dialog position is also an index into regions.
        String[] items = new String[regions.size()];
        for (int i = 0; i < regions.size(); i++) {
            items[i] = regions.get(i).getFormalizedName();
            if (regions.get(i).getId() == selectedRegion) {
                selectedIdx = i;
            }
        }

        // If no region matches, the first row is checked, so the list always shows a checked row.
        if (selectedIdx == -1) selectedIdx = 0;

        // A one-element array lets the lambdas write the choice. It stays -1 until a row is
        // tapped, so the OK handler's range check skips any press made before a tap.
        final int[] selected = {-1};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_city)
                .setSingleChoiceItems(items, selectedIdx, (dialog, pos) -> {
                    selected[0] = pos;
                })
                .setPositiveButton(R.string.action_ok, (dialog, pos) -> {
                    if (selected[0] >= 0 && selected[0] < regions.size()) {
                        int srid = regions.get(selected[0]).getId();
                        User currentUser = userProfileService.currentUser;
                        // No request is made when there is no in-memory user or the chosen id
                        // equals the user's current region id.
                        if (currentUser == null || currentUser.getServiceIntegerId() == srid) {
                            return;
                        }

                        JSONObject postData = new JSONObject();
                        // The loading indicator is hidden by handleRequestError on failure or by
                        // the catch block below if building the JSON fails.
                        loadingController.showLoading(getActivity());
                        try {
                            postData.put("service_region_id", srid);
                            // On success, selectServiceRegion stores the new id locally and
                            // dismisses this fragment. On failure, the VolleyError is reported.
                            userProfileService.updateUser(postData)
                                    .then(o -> selectServiceRegion(srid, o))
                                    .fail(error -> handleRequestError((VolleyError) error));
                        } catch (JSONException e) {
                            loadingController.hideLoading();
                            e.printStackTrace();
                            Toast.makeText(getActivity(), R.string.error_general, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton(R.string.picker_cancel, (dialog, pos) -> dialog.dismiss());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void closeProfile() {
        if (getActivity() != null) {
            // Pops the host activity's back stack, which removes this profile screen if it was
            // added there.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    public void openDebugPanel() {
        // getActivity is used without a null check here, so this must run only while the fragment
        // is attached.
        new DebugFragment().show(getActivity().getSupportFragmentManager(), "debug");
    }

    public void openDietaryPreferences() {
        AnalyticsManager.INSTANCE.trackEvent("Press dietary preferences button");
    }

    public void openAddEmail() {
        Intent intent = new Intent(getActivity(), AddEmailActivity.class);
        startActivity(intent);
    }

    public void openReferralDialog() {
        AnalyticsManager.INSTANCE.trackEvent("press referral button");
        DialogFragment fragment = new InviteFriendsDialogFragment();
        if (getActivity() != null) {
            fragment.show(getActivity().getSupportFragmentManager(), "Invite Friends");
        }
    }

    public void showLogoutDialog() {
        AnalyticsManager.INSTANCE.trackEvent("user press logout button");
        ((ConfirmDialogBuilder) new ConfirmDialogBuilder(getActivity())
                .setTitle(R.string.logout_confirm)
                .setMessage("")
                .setHeaderColor(R.color.button_background_mint)
                .setCancelable(true))
                .setPositiveButtonText(getString(R.string.button_text_negative_ok))
                .setPositiveButtonBackgroundColor(R.color.button_background_mint)
                .setPositiveButtonTextColor(R.color.white)
                .setNegativeButtonText(getString(R.string.action_cancel))
                .setNegativeButtonBackgroundColor(R.color.button_background_mint)
                .setNegativeButtonTextColor(R.color.white)
                .setPositiveButtonClick(() -> performLogout())
                .setNegativeButtonClick(() -> {
                })
                .show();
    }

    public void openSupportChat() {
        if (getActivity() != null) {
            // Opens the Intercom messenger only while the fragment is attached.
            Intercom.client().displayMessenger();
        }
    }

    public void openHelp() {
        AnalyticsManager.INSTANCE.trackEvent("Press help button");
        openSupportChat();
    }

    public void openNotificationSettings() {
        AnalyticsManager.INSTANCE.trackEvent("Press preference button");
        if (getActivity() == null) return;
        new NotificationSettingsDialogFragment()
                .show(getActivity().getSupportFragmentManager(), "Notification Settings");
    }

    /**
     * The fetched list is not used here. Both success and failure open the picker, so it opens
     * even when the fetch fails.
     */
    public void openPaymentMethods() {
        AnalyticsManager.INSTANCE.trackEvent("Press payment method button");
        this.paymentService.fetchPaymentMethods()
                .then(this::onPaymentMethodsLoaded)
                .fail(this::onPaymentMethodsFailed);
    }

    public void openPrivacy() {
        AnalyticsManager.INSTANCE.trackEvent("press privacy button in profile");
        openCustomTab(TermsUrls.PRIVACY_URL);
    }

    public void showEnterReferralDialog() {
        AnalyticsManager.INSTANCE.trackEvent("user press enter referral code button in profile");
        if (getActivity() == null) return;

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.enter_referral_code);

        // The input field is created in code rather than inflated, and accepts plain text.
        final EditText input = new EditText(getActivity());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        builder.setPositiveButton(R.string.action_ok, (dialog, which) -> {
            applyReferralCode(input, dialog, which);
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());


        final Dialog dialog = builder.create();
        // Asks for the soft keyboard to be shown when the window appears. This is set before show
        // so it takes effect on first display.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        dialog.show();
    }

    public void openLanguageSelection() {
        AnalyticsManager.INSTANCE.trackEvent("user press select language button in profile page");
        if (getActivity() == null) return;
        // The picker calls restartHome with whether the language changed.
        LocaleManager.showLanguagePicker(false, getActivity(), this::restartHome);
    }

    public void openLocationRequest() {
        Intent intent = new Intent(getActivity(), LocationRequestActivity.class);
        startActivity(intent);
    }

    public void openLogin() {
        Intent intent = new Intent(getActivity(), IntroActivity.class);
        // Marks the intro screen as opened from inside the app. Its result, with request code 2,
        // goes to the activity's onActivityResult.
        intent.putExtra("login_from_main_app", true);
        if (getActivity() != null) {
            getActivity().startActivityForResult(intent, 2);
        }
    }

    public void openTerms() {
        AnalyticsManager.INSTANCE.trackEvent("press terms button in profile");
        openCustomTab(TermsUrls.TERMS_URL);
    }

    /**
     * Does nothing for logged-out users. Otherwise it also refreshes the membership state and
     * queues a credit-transactions request on the shared request manager. When animation is true,
     * the loading indicator is hidden after the request ends, whether it succeeds or fails.
     */
    public void loadCredits(boolean animation) {
        if (userProfileService.isLoggedIn()) {
            loadMembership();
            GetCreditTransactionsRequest getUserCreditsRequest = new GetCreditTransactionsRequest(response -> {
                onCreditsLoaded(animation, response);
            }, error -> {
                if (animation) {
                    loadingController.hideLoading();
                }
            });
            TalmetecApplication.getRequestManager().addToRequestQueue(getUserCreditsRequest);
        }
    }

    /**
     * The fetched state goes to updateSubscriptionState. A failure is reported and the error is
     * returned down the fail chain.
     */
    public void loadMembership() {
        userProfileService.fetchSubscriptionState()
                .then(this::updateSubscriptionState)
                .fail(e -> {
                    ErrorReporter.report((VolleyError) e);
                    return e;
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK reloads credits, with the loading indicator hidden
        // when done.
        if (Activity.RESULT_OK == resultCode && requestCode == 10) {
            loadCredits(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // animationDirection is a field of the base dialog fragment. It is set before the dialog
        // is shown.
        animationDirection = AnimationDirection.LEFT_RIGHT;
        // Fills sessionStore, repository and serviceRegionManager. This must happen before
        // onCreateView, which uses repository, and before bindUser, which uses
        // serviceRegionManager.
        TalmetecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        binding.loginButton.setOnClickListener(this::onLoginClick);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.addEmailButton.setOnClickListener(this::onAddEmailClick);
        binding.talmetecPlusButton.setOnClickListener(this::onTalmetecPlusClick);
        binding.dietaryPreferencesButton.setOnClickListener(this::onDietaryClick);
        binding.paymentMethodButton.setOnClickListener(this::onPaymentMethodClick);
        binding.debugButton.setOnClickListener(this::onDebugClick);
        binding.addressButton.setOnClickListener(this::onAddressClick);
        binding.notificationSettingsButton.setOnClickListener(this::onPreferenceClick);
        binding.languageButton.setOnClickListener(this::onLanguageClick);
        binding.enterReferralCodeButton.setOnClickListener(this::onEnterReferralClick);
        binding.referralButton.setOnClickListener(this::onReferralClick);
        binding.driverButton.setOnClickListener(this::onDriverClick);
        binding.locationButton.setOnClickListener(this::onLocationClick);
        binding.cateringButton.setOnClickListener(this::onCateringClick);
        binding.helpButton.setOnClickListener(this::onHelpClick);
        binding.logoutButton.setOnClickListener(this::onLogoutClick);
        binding.termsButton.setOnClickListener(this::onTermsClick);
        binding.privacyButton.setOnClickListener(this::onPrivacyClick);
        binding.selectCityButton.setOnClickListener(this::onSelectCityClick);

        Application app = TalmetecApplication.getInstance();
        String packageName = app.getPackageName();
        try {
            PackageInfo packageInfo = app.getPackageManager().getPackageInfo(packageName, 0);
            // The version format string gets versionName and versionCode. Locale.US keeps the
            // number in ASCII digits whatever the app language is. The same text fills the
            // logged-in and guest version labels.
            binding.versionText.setText(String.format(Locale.US, getString(R.string.version), packageInfo.versionName, packageInfo.versionCode));
            binding.guestVersionText.setText(String.format(Locale.US, getString(R.string.version), packageInfo.versionName, packageInfo.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // A referral code state of 0 shows the enter-code row and its divider. Any other value
        // hides both.
        if (userProfileService.getReferralCodeState() == 0) {
            binding.enterReferralCodeButton.setVisibility(View.VISIBLE);
            binding.enterReferralCodeDivider.setVisibility(View.VISIBLE);
        } else {
            binding.enterReferralCodeButton.setVisibility(View.GONE);
            binding.enterReferralCodeDivider.setVisibility(View.GONE);
        }
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
        userProfileService.getReferralPromo().observe(getViewLifecycleOwner(), this::showReferralPromo);

        // false means no loading indicator was shown for this first load, so none is hidden.
        loadCredits(false);
        loadMemberSavings();
        // Deep links that this screen handles are reset to null in the repository so they are not
        // handled twice.
        repository.getDeepLinkInfo().observe(getViewLifecycleOwner(), this::handleDeepLink);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the views. Late callbacks see null and skip their UI work.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.INSTANCE.trackScreen("Profile");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from login or another screen shows fresh user info.
        refreshUserInfo();
    }

    /**
     * An empty entry closes the dialog without a request. Otherwise the loading indicator shows
     * until onReferralCodeApplied reloads credits or showErrorDialog hides it.
     */
    private void applyReferralCode(EditText input, DialogInterface dialog, int which) {
        String referralCode = input.getText().toString();
        if (referralCode.isEmpty()) return;

        loadingController.showLoading(getActivity());
        promoService.applyPromoCode(referralCode)
                .then(promoCode -> onReferralCodeApplied(promoCode))
                .fail(error -> showErrorDialog((VolleyError) error));
    }

    /**
     * Savings are shown by bindMemberSavings. A failure is passed through unchanged, so the
     * counter keeps its old value.
     */
    private void loadMemberSavings() {
        userProfileService.fetchMemberSaving()
                .then(this::bindMemberSavings)
                .fail(error -> error);
    }

    /**
     * A logged-out user gets the logged-out layout at once, without a request.
     */
    private void refreshUserInfo() {
        if (userProfileService.isLoggedIn()) {
            userProfileService.fetchUser()
                    .then(this::bindUserInfo)
                    .fail(this::showUserLoadError);
        } else {
            binding.userInfoLayout.setVisibility(View.GONE);
            binding.loggedOutLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If a referral code is saved, it is applied again and its amount is added to the transaction
     * total. Otherwise the total is shown directly. For example, a total of 12.4 with a promo
     * total of 5 gives 17.4, shown as 17.
     */
    private void onCreditsLoaded(boolean animation, GetCreditTransactionsResponse response) {
        if (sessionStore.hasReferralCode()) {
            promoService.applyPromoCode(sessionStore.getReferralCode())
                    .then(promoCode -> updateCreditsWithPromo(animation, response, promoCode))
                    .fail(error -> handleCreditsError(animation, response, error));
        } else {
            if (animation) {
                loadingController.hideLoading();
            }
            showCredits(response.total());
        }
    }

    private void showCredits(float credits) {
        // The result can arrive after the view is destroyed, so it is dropped then.
        if (binding == null) return;
        // The counter takes an integer. Math.round rounds half up, so 17.5 shows as 18 and 17.4 as
        // 17, while the unrounded value goes to analytics below.
        binding.creditsCounter.setCurrentValue(Math.round(credits));
        try {
            JSONObject data = new JSONObject();
            data.put("credits", credits);
            AnalyticsManager.INSTANCE.registerSuperProperties(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the loading indicator before showing the server's error message. It returns null as
     * the fail callback's result.
     */
    private Object showErrorDialog(VolleyError error) {
        loadingController.hideLoading();
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage(ErrorReporter.getErrorMessage(error))
                    .setPositiveButton(R.string.action_ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
        return null;
    }

    /**
     * Clears the in-memory user and stored user data first, then the session keys and referral
     * code, then the cached route, cart, order, payment and rewards state. After that it logs out
     * of Intercom and stops experiments. Only then is the home view model refreshed and the logout
     * event posted, so anything reacting to them runs after the stored data is gone.
     */
    private void performLogout() {
        userProfileService.currentUser = null;
        userProfileService.clearUserInfo();
        userProfileService.clear();
        userProfileService.clearReferralInfo();
        sessionStore.remove(TermsUrls.AUTH_TOKEN_KEY);
        sessionStore.remove(TermsUrls.USER_ID_KEY);
        sessionStore.remove("user_info");
        sessionStore.remove("user_subscription_state");
        sessionStore.remove("default_payment_method");
        sessionStore.clearUserData();
        sessionStore.clearReferralCode();
        TalmetecApplication.getInstance().getServicesFactory().getRouteService().clearSelectedStop();
        TalmetecApplication.getInstance().getServicesFactory().getCartService().clearCart();
        TalmetecApplication.getInstance().getServicesFactory().getRouteService().clear();
        TalmetecApplication.getInstance().getServicesFactory().getCartService().clear();
        TalmetecApplication.getInstance().getServicesFactory().getOrderService().clear();
        TalmetecApplication.getInstance().getServicesFactory().getPaymentService().reset();
        TalmetecApplication.getInstance().getServicesFactory().getRewardsService().reset();
        Intercom.client().logout();
        OptimizelyService.deactivateAllExperiments();
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).refreshViewModel();
        }
        // postValue delivers the event on the main thread later, not during this call.
        repository.getLogoutEvent().postValue(true);
        // binding is used without a null check here, so logout must run while the view exists, as
        // it does from the confirm dialog.
        binding.userInfoLayout.setVisibility(View.GONE);
        binding.loggedOutLayout.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
        AnalyticsManager.INSTANCE.trackEvent("User did logout");
    }

    /**
     * Runs only when the picker reports a change. It starts a new HomeActivity in a new task and
     * finishes the current activity so screens are rebuilt in the new language. It returns null
     * because the callback type is Void.
     */
    private Void restartHome(Boolean isChanged) {
        if (isChanged) {
            startActivity(new Intent(getActivity(), HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            getActivity().finish();
        }
        return null;
    }

    /**
     * A null code only records the analytics event. A real code is saved so later credit loads
     * re-apply it in onCreditsLoaded, and loadCredits(true) hides the loading indicator that
     * applyReferralCode showed.
     */
    private Object onReferralCodeApplied(PromoCode code) {
        AnalyticsManager.INSTANCE.trackEvent("user apply referral code successfully in profile");
        if (code != null) {
            sessionStore.saveReferralCode(code.getCode());
            loadCredits(true);
            if (getActivity() != null) {
                new AlertDialog.Builder(getActivity()).setTitle(R.string.apply_referral_success)
                        .setMessage(getString(R.string.referral_reward_saved, code.getFormattedAmountString()))
                        .setPositiveButton(R.string.got_it, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        }
        return null;
    }

    private Object onPaymentMethodsLoaded(Object paymentMethods) {
        openPaymentMethodPicker();
        return null;
    }

    private Object onPaymentMethodsFailed(Object error) {
        openPaymentMethodPicker();
        return null;
    }

    private void openPaymentMethodPicker() {
        // Choosing a method stores it as the default in sessionStore. Deleting a method needs no
        // action here.
        DialogFragment fragment = SelectPaymentMethodDialogFragment.newInstance(new SelectPaymentMethodDialogFragment.OnPaymentUpdateListener() {
            @Override
            public void onPaymentSelectListener(TalmetecPaymentMethod paymentToken) {
                sessionStore.saveDefaultPaymentMethod(paymentToken);
            }

            @Override
            public void onPaymentDeleteListener(TalmetecPaymentMethod paymentToken) {
            }
        });
        if (getActivity() != null) {
            fragment.show(
                    getActivity().getSupportFragmentManager(),
                    "Select payment"
            );
        }
    }

    /**
     * Stores the region id locally only after the server accepted it, then closes this fragment.
     * The response body is not used.
     */
    private Object selectServiceRegion(int srid, Object responseData) {
        serviceRegionManager.setServiceRegionId(srid);
        dismiss();
        return null;
    }

    private void onLoginClick(View view) {
        openLogin();
    }

    private void onAddEmailClick(View view) {
        openAddEmail();
    }

    private void onTalmetecPlusClick(View view) {
        openTalmetecPlus();
    }

    private void onDietaryClick(View view) {
        openDietaryPreferences();
    }

    private void onPaymentMethodClick(View view) {
        openPaymentMethods();
    }

    private void onDebugClick(View view) {
        openDebugPanel();
    }

    private void onAddressClick(View view) {
        openAddressSelection();
    }

    private void onPreferenceClick(View view) {
        openNotificationSettings();
    }

    private void onLanguageClick(View view) {
        openLanguageSelection();
    }

    private void onEnterReferralClick(View view) {
        showEnterReferralDialog();
    }

    private void onReferralClick(View view) {
        openReferralDialog();
    }

    private void onDriverClick(View view) {
        openDriverPage();
    }

    private void onLocationClick(View view) {
        openLocationRequest();
    }

    private void onCateringClick(View view) {
        showCateringDialog();
    }

    private void onHelpClick(View view) {
        openHelp();
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    private void onTermsClick(View view) {
        openTerms();
    }

    private void onPrivacyClick(View view) {
        openPrivacy();
    }

    private void onSelectCityClick(View view) {
        showCityPicker();
    }

    private void onBackClick(View view) {
        closeProfile();
    }

    /**
     * The button index and dialog are not used. Confirming just opens the support chat.
     */
    private void onCateringConfirm(DialogInterface dialogInterface, int i) {
        openSupportChat();
    }

    /**
     * A null promo code leaves the plain transaction total.
     */
    private Object updateCreditsWithPromo(boolean animation, GetCreditTransactionsResponse response, PromoCode promoCode) {
        if (animation) {
            loadingController.hideLoading();
        }
        float credits = response.total();
        if (promoCode != null) {
            credits += promoCode.getTotalPromoCodeAmount();
        }
        showCredits(credits);
        return null;
    }

    /**
     * Still shows the plain total, so a failed promo does not leave the counter empty.
     */
    private Object handleCreditsError(boolean animation, GetCreditTransactionsResponse response, Object arg) {
        if (animation) {
            loadingController.hideLoading();
        }
        showCredits(response.total());

        // arg is cast to VolleyError, so the fail value must be a VolleyError or null.
        VolleyError error = (VolleyError) arg;
        // The saved referral code was rejected, so it is dropped
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 422) {
            sessionStore.clearReferralCode();
        }
        return null;
    }

    /**
     * If the view is gone, it returns before storing the state, so subscriptionState keeps its
     * previous value.
     */
    private Object updateSubscriptionState(Object arg) {
        UserProfileService.UserSubscriptionState state = (UserProfileService.UserSubscriptionState) arg;
        if (binding == null) return null;
        // BrandNew gets the subscribe label. Every other state gets the plain Talmetec Plus label.
        if (state == UserProfileService.UserSubscriptionState.BrandNew) {
            binding.talmetecPlusText.setText(getString(R.string.subscribe_talmetec_plus));
        } else {
            binding.talmetecPlusText.setText(getString(R.string.talmetec_plus));
        }
        this.subscriptionState = state;
        return null;
    }

    /**
     * Hides the loading indicator shown by the city picker and reports the error. It returns null
     * as the fail result.
     */
    private Object handleRequestError(VolleyError error) {
        loadingController.hideLoading();
        ErrorReporter.report(error);
        return null;
    }

    /**
     * Returns the same user so the promise chain continues with it.
     */
    private User bindUserInfo(User user) {
        bindUser(user);
        return user;
    }

    private Object bindMemberSavings(MemberSaving saving) {
        if (binding == null) return null;
        // The lifetime savings estimate is rounded to the nearest whole number for the counter.
        binding.savingsCounter.setCurrentValue(Math.round(saving.getLifetime_saving_estimate()));

        return null;
    }

    private void bindUser(User user) {
        if (binding == null) return;
        binding.userInfoLayout.setVisibility(View.VISIBLE);
        binding.loggedOutLayout.setVisibility(View.GONE);

        // A missing phone number starts as "-".
        String phoneNumber = "-";
        if (user.phone_number != null) {
            phoneNumber = user.phone_number;
        }

        String name = String.format(Locale.US, "Hi, %s %s", user.first_name, user.last_name);

        binding.greetingText.setText(name);
        binding.emailText.setText(user.email);

        // Formats the number for the country of the current region locale.
        // PhoneNumberUtils.formatNumber returns null when it cannot format, and the isEmpty check
        // then shows "-".
        String formattedNumber = PhoneNumberUtils.formatNumber(phoneNumber, serviceRegionManager.getCurrentLocale().getCountry());
        if (!TextUtils.isEmpty(formattedNumber)) {
            binding.phoneText.setText(formattedNumber);
        } else {
            binding.phoneText.setText("-");
        }

        // When a stop is selected, its name and its route's name are registered as analytics super
        // properties, along with a flag saying a stop is selected.
        Stop lastSelectedStop = routeService.getSelectedStop();
        if (lastSelectedStop != null) {
            Route lastSelectedRoute = lastSelectedStop.route;
            try {
                JSONObject data = new JSONObject();
                data.put("Selected Stop", "Selected");
                data.put("Last Selected Stop Name", lastSelectedStop.name);
                data.put("Last Selected Route", lastSelectedRoute.name);
                AnalyticsManager.INSTANCE.registerSuperProperties(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The fail value is cast to Exception and its message is logged. The loading indicator is
     * hidden, and the logged-out layout is shown if the view still exists.
     */
    private Exception showUserLoadError(Object arg) {
        Exception e = (Exception) arg;
        loadingController.hideLoading();
        ErrorReporter.log(e.getMessage());
        if (binding == null) return e;
        binding.userInfoLayout.setVisibility(View.GONE);
        binding.loggedOutLayout.setVisibility(View.VISIBLE);
        return e;
    }

    private void showReferralPromo(ReferralPromo promo) {
        // A null promo hides the invite row and its divider. A non-null one shows them with the
        // dollar reward in the label.
        if (promo == null) {
            binding.referralButton.setVisibility(View.GONE);
            binding.referralDivider.setVisibility(View.GONE);
            return;
        }
        binding.referralButton.setVisibility(View.VISIBLE);
        binding.referralDivider.setVisibility(View.VISIBLE);
        binding.referralRewardText.setText(getString(R.string.referral_reward_default, promo.getDollarReferralReward()));
    }

    /**
     * Used only by the membership deep link. It stores the fetched state first, so openTalmetecPlus
     * picks the right screen.
     */
    private Object onSubscriptionLoaded(Object o) {
        // Same label and state update as updateSubscriptionState, but then it opens the Talmetec
        // Plus screen. If the view is gone, it returns before doing either.
        UserProfileService.UserSubscriptionState state = (UserProfileService.UserSubscriptionState) o;
        if (binding == null) return null;
        if (state == UserProfileService.UserSubscriptionState.BrandNew) {
            binding.talmetecPlusText.setText(getString(R.string.subscribe_talmetec_plus));
        } else {
            binding.talmetecPlusText.setText(getString(R.string.talmetec_plus));
        }
        this.subscriptionState = state;

        openTalmetecPlus();
        return null;
    }

    private void handleDeepLink(DeepLinkInfo info) {
        // Restaurant-list links are left for another observer. Null is ignored, including the null
        // this method posts after handling a link.
        if (info != null && !info.isRestaurantListLinkType()) {
            boolean hasHandled = false;
            switch (info.getType()) {
                // Membership fetches the current state first, because openTalmetecPlus reads the
                // cached field, which may still hold BrandNew.
                case MEMBERSHIP:
                    userProfileService.fetchSubscriptionState()
                            .then(this::onSubscriptionLoaded)
                            .fail(e -> {
                                ErrorReporter.report((VolleyError) e);
                                return e;
                            });
                    hasHandled = true;
                    break;
                // Showing this screen already fulfils a profile or rewards link, so the link is
                // only marked handled.
                case PROFILE:
                case REWARDS:
                    hasHandled = true;
                    break;
                case REFERRAL:
                    openReferralDialog();
                    hasHandled = true;
                    break;
                default:
                    break;
            }
            // Only handled types are cleared. Other types stay in the repository for other
            // observers.
            if (hasHandled) {
                repository.getDeepLinkInfo().postValue(null);
            }
        }
    }

    /**
     * Does nothing when detached. The toolbar color is resolved against the activity theme before
     * the URL is launched.
     */
    private void openCustomTab(String url) {
        if (getActivity() == null) return;
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        int colorInt = ResourcesCompat.getColor(getResources(), R.color.ct_title_color, getActivity().getTheme());
        builder.setToolbarColor(colorInt);
        CustomTabsIntent customTabsIntent = builder.build();

        customTabsIntent.launchUrl(getActivity(), Uri.parse(url));
    }
}
