/*
 * Runs the profile screen: it shows the signed-in user's name, email, phone, credits, savings and
 * subscription label, and sends each row tap to an activity, a navigation destination, a dialog or
 * a web view. Data arrives by two paths. loadProfile runs on every onStart and either fills the
 * header from userProfileService or swaps in the sign-in layout. The observers in observeViewModel
 * push credits, savings, subscription state and logout events from ProfileViewModel into the
 * views. subscriptionState is the one mutable value shared by the subscription observer, the
 * membership deep link handler and onTalmetecPlusClicked, which routes on it. The @Inject fields
 * are filled in onCreate, so code that reads them depends on that call having run first.
 */
package com.talmetec.talmetec.fragment.user.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.android.volley.VolleyError
import com.talmetec.talmetec.BuildConfig
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.AddEmailActivity
import com.talmetec.talmetec.activity.CreditTransactionsActivity
import com.talmetec.talmetec.activity.DeliveryAddressSelectionActivity
import com.talmetec.talmetec.activity.IntroActivity
import com.talmetec.talmetec.activity.LocationRequestActivity
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusNavigator
import com.talmetec.talmetec.api.promise.Callback
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.app.AppConstants
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.authentication.viewmodel.ServiceRegionManager
import com.talmetec.talmetec.databinding.FragmentProfileBinding
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.fragment.base.BaseFragment2
import com.talmetec.talmetec.fragment.payment.SelectPaymentMethodDialogFragment
import com.talmetec.talmetec.home.HomeActivity
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.managers.PromoModalManager
import com.talmetec.talmetec.model.app.DeepLinkInfo
import com.talmetec.talmetec.model.app.DeepLinkInfo.DeepLinkType
import com.talmetec.talmetec.model.benefit.PromoCode
import com.talmetec.talmetec.model.benefit.ReferralPromo
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.model.user.User
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.service.UserProfileService.UserSubscriptionState
import com.talmetec.talmetec.service.optimizely.helpers.OptimizelyTalmetecPlusHelper
import com.talmetec.talmetec.util.AppUtils
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.RestaurantNavigator
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.ktExt.viewBinding
import com.talmetec.talmetec.view.awesomedialog.TalmetecDialogBuilder
import io.embrace.android.embracesdk.ViewSwazzledHooks
import io.intercom.android.sdk.Intercom
import java.util.Locale
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class ProfileFragment : BaseFragment2(R.layout.fragment_profile) {
    private val userProfileService = TalmetecApplication.getInstance().serviceManager.userProfileService
    private val lunchMenuService = TalmetecApplication.getInstance().serviceManager.lunchMenuService
    /**
     * Used only as a loading indicator: showLoading is called before network requests and
     * hideLoading on their failure paths.
     */
    private val loadingDialog = TalmetecApplication.getInstance().serviceManager.alertService
    private val paymentService = TalmetecApplication.getInstance().serviceManager.paymentService
    private val promoService = TalmetecApplication.getInstance().serviceManager.promoCodeService
    override val viewModel by viewModels<ProfileViewModel>()
    /**
     * Starts as BrandNew and is overwritten by the subscription observer or the membership deep
     * link. Until one of them delivers a value, onTalmetecPlusClicked routes as it would for a
     * brand-new user.
     */
    private var subscriptionState = UserSubscriptionState.BrandNew

    @Inject
    lateinit var simplePreferences: SimplePreferences

    @Inject
    lateinit var repository: Repository

    @Inject
    lateinit var serviceRegionManager: ServiceRegionManager

    /**
     * Bound from the fragment's view, so it is usable only while that view exists; the
     * asynchronous callbacks in loadProfile check view for null before touching it.
     */
    private val binding by viewBinding(FragmentProfileBinding::bind)

    private fun openIntercomMessenger() {
        // Opens the Intercom messenger only while the fragment is attached to an activity.
        activity?.let { Intercom.client().displayMessenger() }
    }

    private fun openDeliveryAddress() {
        AnalyticsManager.logEvent("press address button in profile")
        val intent = Intent(activity, DeliveryAddressSelectionActivity::class.java)
        // Started through the host activity with request code 7, so the result is delivered to the
        // activity's onActivityResult rather than this fragment's.
        activity?.let { requireActivity().startActivityForResult(
            intent,
            7
        ) }
    }

    private fun openDriverPage() {
        AnalyticsManager.logEvent("press driver button")
        openUrl(AppConstants.DRIVER_URL)
    }

    private fun showCateringDialog() {
        AnalyticsManager.logEvent("Press catering button")
        // Returns early when detached, so requireActivity below cannot throw.
        activity ?: return

        AlertDialog.Builder(requireActivity())
            .setTitle(R.string.talmetec_catering_title)
            .setMessage(R.string.talmetec_catering_detail)
            .setPositiveButton(R.string.contact_support) { _, _ -> openIntercomMessenger() }
            .show()
    }

    private fun onTalmetecPlusClicked() {
        AnalyticsManager.logEvent("Press Talmetec Plus button in profile")

        // The Optimizely variation chooses between two routing tables for the same state. For
        // example, UsedButNotActive opens the Talmetec Plus flow with false under the variation,
        // but goes to the subscriptions screen without it.
        if (OptimizelyTalmetecPlusHelper.shouldUseVariation()) {
            when (subscriptionState) {
                UserSubscriptionState.Active -> {
                    RestaurantNavigator.navigate(
                        findNavController(),
                        ProfileFragmentDirections.toNavUserPortal()
                    )
                }
                else -> {
                    // In the variation every non-active state goes to the Talmetec Plus flow; the
                    // flag is false only for UsedButNotActive, so BrandNew and any other state
                    // pass true.
                    TalmetecPlusNavigator.start(this, subscriptionState != UserSubscriptionState.UsedButNotActive)
                }
            }
        } else {
            // Without the variation only BrandNew opens the Talmetec Plus flow; states other than
            // BrandNew and Active go to the subscriptions screen.
            when (subscriptionState) {
                UserSubscriptionState.BrandNew -> TalmetecPlusNavigator.start(
                    this,
                    true
                )
                UserSubscriptionState.Active -> RestaurantNavigator.navigate(
                    findNavController(),
                    ProfileFragmentDirections.toNavUserPortal()
                )
                else -> RestaurantNavigator.navigate(
                    findNavController(),
                    ProfileFragmentDirections.toNavSubscriptions()
                )
            }
        }
    }

    /**
     * Lists the service regions with the user's current region pre-checked. On OK it saves the
     * chosen id to the profile, caches that region and navigates up.
     */
    private fun selectCity() {
        activity ?: return
        AnalyticsManager.logEvent("press select city button in profile")

        val arr = serviceRegionManager.getServiceRegions()
        // With no regions there is nothing to pick from, so a toast-style message is shown instead
        // of an empty dialog.
        if (arr.isEmpty()) {
            showMessage("There is no service regions now")
            return
        }

        val names = arrayOfNulls<String>(arr.size)
        var curId = 0
        try {
            val user = userProfileService.user
            // curId falls back to 0 when there is no user or no region id. Any exception from
            // reading or converting the id is caught below and also leaves curId at 0.
            curId = user?.service_region_id?.toInt() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // checkedItem stays -1 unless a region's integer id equals curId. With no match the first
        // row is checked; for example, region ids [3, 5] and curId 0 check index 0.
        var checkedItem = -1
        for (i in arr.indices) {
            names[i] = arr[i].formalizedName
            if (arr[i].getIntegerId() == curId) {
                checkedItem = i
            }
        }
        if (checkedItem == -1) {
            checkedItem = 0
        }
        // Holds the index the user tapped and stays -1 until a row is tapped. Pressing OK without
        // tapping fails the range check below, so nothing is updated even though a row appears
        // checked.
        val selected = intArrayOf(-1)

        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.select_city)
            .setSingleChoiceItems(names, checkedItem) { _, which -> selected[0] = which }
            .setPositiveButton(R.string.ok) { _, _ ->
                if (selected[0] >= 0 && selected[0] < arr.size) {
                    val id = arr[selected[0]].getIntegerId()

                    // Without a current user no request is sent and the dialog simply closes.
                    userProfileService.currentUser ?: return@setPositiveButton
                    // nothing to update when the chosen region is already the user's
                    if (userProfileService.currentUser?.getServiceIntegerId() == id) return@setPositiveButton

                    val params = JSONObject()
                    // The loading indicator is shown before the request and is hidden on the
                    // failure and JSONException paths.
                    loadingDialog.showLoading(activity)
                    try {
                        params.put("service_region_id", id)
                        userProfileService.updateUserProfile(params)
                            .then(ThrowableCallback<Any, Void?> {
                                // The new region is cached only after the server accepts the
                                // update, and then the screen is left.
                                serviceRegionManager.cacheServiceRegionById(id)
                                findNavController().navigateUp()
                                null
                            })
                            .fail(ThrowableCallback<VolleyError, Any?> { error ->
                                loadingDialog.hideLoading()
                                ErrorMessages.logError(error)
                                null
                            })
                    } catch (e: JSONException) {
                        loadingDialog.hideLoading()
                        e.printStackTrace()
                        showMessage(getString(R.string.something_went_wrong))
                    }
                }
            }
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    private fun navigateToDestination() {
        findNavController().navigate(R.id.profile_to_destination_preferences)
    }

    /**
     * Only logs an analytics event; no screen is opened.
     */
    private fun onDietaryPreferencesClicked() {
        AnalyticsManager.logEvent("Press dietary preferences button")
    }

    private fun openAddEmail() {
        startActivity(Intent(activity, AddEmailActivity::class.java))
    }

    /**
     * Also reached from the REFERRAL deep link. It returns silently when there is no user or no
     * referral promo; otherwise it puts the dollar reward into the share text and passes that text
     * to the referral dialog.
     */
    private fun showReferral() {
        AnalyticsManager.logEvent("press referral button")
        val user = userProfileService.user
        val referralPromo = user?.referralPromo ?: return

        val dollarReferralReward = referralPromo.dollarReferralReward
        val text = getString(R.string.share_ref_body, dollarReferralReward)

        val directions: NavDirections =
            ProfileFragmentDirections.toReferralDialog(text)
        RestaurantNavigator.navigate(findNavController(), directions)
    }

    private fun showLogoutDialog() {
        AnalyticsManager.logEvent("user press logout button")

        // Confirming only calls viewModel.logout; closing and relaunching the activity happens in
        // the logoutEvent observer.
        TalmetecDialogBuilder(activity)
            .setTitle(R.string.are_you_sure_you_want_to_log_out)
            .setMessage("")
            .setHeaderColor(R.color.black)
            .setCancelable(true)
            .setPositiveButtonText(getString(R.string.log_out))
            .setPositiveButtonTextColor(R.color.white)
            .setNegativeButtonTextColor(R.color.text_color_green)
            .setNegativeButtonText(getString(R.string.txt_cancel))
            .setIcon(R.drawable.ic_round_exit_to_app_24)
            .setIconColor(R.color.colorAccent)
            .setPositiveButtonClick { viewModel.logout() }
            .setNegativeButtonClick { }
            .show()
    }

    private fun openHelp() {
        AnalyticsManager.logEvent("Press help button")

        RestaurantNavigator.navigate(
            findNavController(),
            ProfileFragmentDirections.toEntrypointParentFragment()
        )
    }

    private fun openPreferences() {
        AnalyticsManager.logEvent("Press preference button")
        val directions: NavDirections = ProfileFragmentDirections.toNotificationSetting()

        RestaurantNavigator.navigate(findNavController(), directions)
    }

    private fun openPaymentMethods() {
        AnalyticsManager.logEvent("Press payment method button")

        // The payment selector opens whether ensureToken succeeds or fails, so a failed token
        // request does not block the sheet.
        paymentService.ensureToken()
            .then(ThrowableCallback<Any?, Void?> {
                showPaymentSelector()
                null
            })
            .fail(ThrowableCallback<Any, Any?> {
                showPaymentSelector()
                null
            })
    }

    private fun openPrivacyPolicy() {
        AnalyticsManager.logEvent("press privacy button in profile")
        PromoModalManager.showPromoModal(
            PromoModalManager.PromoType.WEB_VIEW,
            requireActivity().supportFragmentManager,
            PromoModalManager.PromoModalAction.WebViewAction(
                resources.getString(R.string.txt_privacy_policy),
                AppConstants.PRIVACY_URL
            )
        )
    }

    private fun showReferralCodeDialog() {
        AnalyticsManager.logEvent("user press enter referral code button in profile")

        // Returns before any dialog is built when the fragment is detached.
        activity ?: return

        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(R.string.enter_referral_code)

        val input = EditText(activity)
        input.inputType = InputType.TYPE_CLASS_TEXT

        builder.setView(input)

        builder
            .setPositiveButton(R.string.ok) { _, _ ->
                val code = input.text.toString()

                // Empty input closes the dialog without sending a request.
                if (code.isEmpty()) return@setPositiveButton

                loadingDialog.showLoading(activity)

                // On success with a non-null code, the code is saved to preferences, credits are
                // reloaded with true, and a dialog shows the credited amount. A null promo code
                // shows nothing. On failure, the loading indicator is hidden and the server's
                // error message is shown if the fragment is still attached.
                promoService.validatePromoCode(code)
                    .then(ThrowableCallback<PromoCode?, Any?> { promoCode ->
                        AnalyticsManager.logEvent("user apply referral code successfully in profile")
                        if (promoCode != null) {
                            simplePreferences.saveReferralCode(promoCode.code)
                            viewModel.loadCredits(true)

                            activity?.let {
                                AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.credits_added)
                                    .setMessage(
                                        getString(
                                            R.string.promo_code_credit_on_file,
                                            promoCode.formattedAmountString
                                        )
                                    )
                                    .setPositiveButton(R.string.dialog_ok) { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .show()
                            }
                        }
                        null
                    })
                    .fail(ThrowableCallback<VolleyError, Any?> { error ->
                        loadingDialog.hideLoading()
                        activity?.let {
                            AlertDialog.Builder(requireActivity())
                                .setMessage(ErrorMessages.getErrorMessage(error))
                                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                                .show()
                        }
                        null
                    })
            }

        builder.setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
            dialog.cancel()
        }

        val dialog = builder.create()

        // Asks for the soft keyboard to be visible when the dialog opens, so the input field is
        // ready for typing.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        dialog.show()
    }

    private fun selectLanguage() {
        AnalyticsManager.logEvent("user press select language button in profile page")
        activity ?: return

        // The callback's argument is cast to Boolean and tells whether the language changed. On a
        // change, HomeActivity is started as a new task and the current activity is finished, so
        // the app continues from a fresh HomeActivity.
        LocaleManager.showLanguagePicker(false, activity, Callback<Any?, Any?> {
            val isLanguageChange = it as Boolean
            if (isLanguageChange) {
                val intent = Intent(activity, HomeActivity::class.java)
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                requireActivity().finish()
            }
            null
        })
    }

    private fun openLocationRequest() {
        startActivity(Intent(activity, LocationRequestActivity::class.java))
    }

    private fun openIntro() {
        val intent = Intent(activity, IntroActivity::class.java)
        // The login_from_main_app extra is set to true and the activity starts through the host
        // with request code 2.
        intent.putExtra("login_from_main_app", true)
        requireActivity().startActivityForResult(intent, 2)
    }

    private fun openTermsOfUse() {
        AnalyticsManager.logEvent("press terms button in profile")
        PromoModalManager.showPromoModal(
            PromoModalManager.PromoType.WEB_VIEW,
            requireActivity().supportFragmentManager,
            PromoModalManager.PromoModalAction.WebViewAction(
                resources.getString(R.string.txt_terms_of_use),
                AppConstants.TERMS_URL
            )
        )
    }

    /**
     * Does nothing when the fragment is detached.
     */
    private fun openUrl(url: String) {
        activity ?: return
        AppUtils.openLink(requireActivity(), url)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Only when hosted by HomeActivity: the activity finishes and is relaunched with its own
        // intent, minus the "address" extra. Any other host ignores the event.
        viewModel.logoutEvent.observe(viewLifecycleOwner) {
            if (activity is HomeActivity) {
                activity?.finish()
                val intent: Intent? = activity?.intent
                intent?.let {
                    intent.removeExtra("address")
                }
                activity?.startActivity(intent)
            }
        }

        // Null credit values are ignored; a non-null value updates the view and the analytics
        // property.
        viewModel.creditTotal.observe(viewLifecycleOwner) { credits ->
            credits?.let {
                setCredits(it)
            }
        }

        viewModel.subscriptionState.observe(viewLifecycleOwner) { state: UserSubscriptionState? ->
            state?.let {
                if (it == UserSubscriptionState.BrandNew) {
                    binding.tvTalmetecPlus.text = getString(R.string.learn_about_talmetec_plus)
                } else {
                    binding.tvTalmetecPlus.text = getString(R.string.about_talmetec_plus)
                }

                // Stored so onTalmetecPlusClicked routes by the latest state instead of the
                // BrandNew default.
                subscriptionState = it
            }
        }

        // Shows the lifetime savings estimate; null values leave the view unchanged.
        viewModel.memberSaving.observe(viewLifecycleOwner) { memberSaving ->
            memberSaving?.let {
                binding.layoutSavings.setCurrentValue(it.lifetime_saving_estimate)
            }
        }
    }

    /**
     * Shows the credit value and records it as the "credits" user property. A JSONException is
     * only printed, so the view still updates.
     */
    private fun setCredits(creditValue: Float) {
        binding.layoutCredits.setCurrentValue(creditValue)

        try {
            val params = JSONObject()
            params.put("credits", creditValue)
            AnalyticsManager.setUserProperties(params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Choosing a method saves it to preferences; deleting a method triggers nothing here.
     */
    private fun showPaymentSelector() {
        val dialog =
            SelectPaymentMethodDialogFragment.newInstance(object : SelectPaymentMethodDialogFragment.OnPaymentUpdateListener {
                override fun onPaymentSelectListener(selected: TalmetecPaymentMethod) {
                    simplePreferences.saveSelectedPaymentMethod(selected)
                }

                override fun onPaymentDeleteListener(paymentMethod: TalmetecPaymentMethod) {
                }
            })
        // The sheet is shown only while attached, using the activity's fragment manager under the
        // tag "Select payment".
        activity?.let { dialog.show(requireActivity().supportFragmentManager, "Select payment") }
    }


    /**
     * When not logged in, the sign-in layout replaces the profile and no request is made.
     * Otherwise the current user is loaded and the header is filled.
     */
    private fun loadProfile() {
        if (userProfileService.isLoggedIn == false) {
            binding.svProfile.visibility = View.GONE
            binding.signInLayout.visibility = View.VISIBLE
            return
        }
        userProfileService.loadCurrentUser()
            .then(ThrowableCallback<User, User> {
                // The response can arrive after the view is destroyed. In that case the binding is
                // left alone and the user is still returned down the promise chain.
                if (view == null) return@ThrowableCallback it
                binding.svProfile.visibility = View.VISIBLE
                binding.signInLayout.visibility = View.GONE
                // A missing phone becomes "-", which is then passed to formatNumber with the
                // region's country code. formatNumber returns null when it cannot format the
                // input, and both null and empty results show "-".
                val phone: String = it.phone_number ?: "-"
                binding.name.text = String.format(Locale.US, "Hi, %s %s", it.first_name, it.last_name)
                binding.tvEmail.text = it.email
                val ph = PhoneNumberUtils.formatNumber(
                    phone,
                    serviceRegionManager.getRegionLocale().country
                )
                if (!TextUtils.isEmpty(ph)) {
                    binding.tvPhone.text = ph
                } else {
                    binding.tvPhone.text = "-"
                }
                // When a lunch stop is selected, its name and its route's name are sent as
                // analytics user properties. A JSONException is only printed.
                val stop = lunchMenuService.selectedStop
                if (stop != null) {
                    val route = stop.route
                    try {
                        val params = JSONObject()
                        params.put("Selected Stop", "Selected")
                        params.put("Last Selected Stop Name", stop.name)
                        params.put("Last Selected Route", route.name)
                        AnalyticsManager.setUserProperties(params)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                it
            })
            .fail(ThrowableCallback<Exception, Exception> {
                // On failure the loading indicator is hidden and the message is logged. If the
                // view still exists, the sign-in layout replaces the profile.
                loadingDialog.hideLoading()
                ErrorMessages.logErrorMessage(it.message)
                if (view == null) return@ThrowableCallback it

                binding.svProfile.visibility = View.GONE
                binding.signInLayout.visibility = View.VISIBLE
                it
            })
    }

    /**
     * Wires each row to its handler, fills the version text and sets the referral rows'
     * visibility. It also registers the observers for the referral promo and for deep links, both
     * tied to the view's lifecycle.
     */
    override fun setupViews() {
        binding.btnSignIn.setOnClickListener { openIntro() }

        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
        binding.rlAddEmail.setOnClickListener { openAddEmail() }
        binding.rlSubscription.setOnClickListener { onTalmetecPlusClicked() }
        binding.rlDinePref.setOnClickListener { onDietaryPreferencesClicked() }
        binding.rlPayment.setOnClickListener { openPaymentMethods() }
        binding.rlDesPref.setOnClickListener { navigateToDestination() }
        binding.rlAddress.setOnClickListener { openDeliveryAddress() }
        binding.rlPref.setOnClickListener { openPreferences() }
        binding.rlLang.setOnClickListener { selectLanguage() }
        binding.llReferralCode.setOnClickListener { showReferralCodeDialog() }
        binding.llInviteFriends.setOnClickListener { showReferral() }
        binding.rlDriver.setOnClickListener { openDriverPage() }
        binding.rlLocationRequest.setOnClickListener { openLocationRequest() }
        binding.rlCatering.setOnClickListener { showCateringDialog() }
        binding.rlHelp.setOnClickListener { openHelp() }
        binding.tvLogout.setOnClickListener { showLogoutDialog() }
        binding.rlTerms.setOnClickListener { openTermsOfUse() }

        binding.rlPrivacy.setOnClickListener { openPrivacyPolicy() }

        binding.rlCity.setOnClickListener { selectCity() }
        val versionName = BuildConfig.VERSION_NAME
        val versionCode = BuildConfig.VERSION_CODE

        // The same version string, built from VERSION_NAME and VERSION_CODE, fills both version
        // views.
        val quoteString: String = getString(R.string.text_version,versionName,versionCode)
        binding.versionTextView.text = quoteString
        binding.tvAppVersion.text = quoteString

        // The referral code entry and its divider are shown only when the pending region id is 0;
        // any other id hides both.
        if (userProfileService.getPendingRegionId() == 0) {
            binding.llReferralCode.visibility = View.VISIBLE
            binding.viewReferralDivider.visibility = View.VISIBLE
        } else {
            binding.llReferralCode.visibility = View.GONE
            binding.viewReferralDivider.visibility = View.GONE
        }

        // When there is no referral promo, the invite row and its divider are hidden. Otherwise
        // they are shown, with the reward amount in the label.
        userProfileService.referralPromoLive.observe(viewLifecycleOwner) { referralPromo: ReferralPromo? ->
            if (referralPromo == null) {
                binding.llInviteFriends.visibility = View.GONE
                binding.viewInviteDivider.visibility = View.GONE
            } else {
                binding.llInviteFriends.visibility = View.VISIBLE
                binding.viewInviteDivider.visibility = View.VISIBLE
                binding.tvInviteFriends.text =
                    getString(R.string.share_talmetec, referralPromo.dollarReferralReward)
            }
        }

        // Restaurant list links are left in the live data untouched. REFERRAL and MEMBERSHIP act
        // on the link, while REWARDS and PROFILE are only marked consumed. Every other type is
        // ignored and stays pending.
        repository.deepLinkInfoLiveData.observe(viewLifecycleOwner) { deepLinkInfo: DeepLinkInfo? ->
            deepLinkInfo?.let {
                if (it.isRestaurantListLinkType) return@observe

                var consumed = false

                when (it.type) {
                    DeepLinkType.REFERRAL -> {
                        consumed = true
                        showReferral()
                    }
                    DeepLinkType.MEMBERSHIP -> {
                        consumed = true
                        // The membership link fetches the state itself instead of waiting for the
                        // view model, so onTalmetecPlusClicked routes on a fresh value rather than
                        // the BrandNew default.
                        userProfileService.subscriptions
                            .then(ThrowableCallback<UserSubscriptionState, Any?> { state ->
                                if (state == UserSubscriptionState.BrandNew) {
                                    binding.tvTalmetecPlus.text =
                                        getString(R.string.learn_about_talmetec_plus)
                                } else {
                                    binding.tvTalmetecPlus.text =
                                        getString(R.string.about_talmetec_plus)
                                }

                                subscriptionState = state
                                onTalmetecPlusClicked()
                                null
                            })
                            .fail(ThrowableCallback<VolleyError, VolleyError> { error ->
                                ErrorMessages.logError(error)
                                error
                            })
                    }

                    DeepLinkType.REWARDS -> consumed = true

                    DeepLinkType.PROFILE -> consumed = true
                    else -> {}
                }

                // clear the handled link so it is not processed again
                if (consumed) {
                    // postValue delivers the null later on the main thread, and the null check at
                    // the top of this observer ignores it.
                    repository.deepLinkInfoLiveData.postValue(null)
                }
            }
        }

        // Tapping the credits block opens the credit transaction history.
        binding.layoutCredits.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    CreditTransactionsActivity::class.java
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 10 with RESULT_OK reloads credits; every other result is ignored here.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10 -> viewModel.loadCredits(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app component fills the @Inject fields here. Anything reading simplePreferences,
        // repository or serviceRegionManager must run after this call.
        TalmetecApplication.getInstance().appComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, not only the first.
        AnalyticsManager.trackScreen("Profile")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from sign-in or another screen refreshes the header
        // and the login-dependent layout.
        loadProfile()
    }

    companion object
}
