/*
 * Screen state starts in loadDefaultPaymentMethod, which stores the first loaded membership in
 * eligibleMembership and a plus-type payment method in selectedPaymentMethod. isNewUser is fixed
 * at construction and can only be raised to true by setForceNewUser. The label fields are mapped
 * from those sources by this package's mapper classes, so they follow every change.
 * onEnrollClicked starts the subscribe request, whose callbacks finish, cancel, or leave loading
 * set for other results; onPaymentResult then clears loading and handles the Stripe outcome with
 * the Stripe instance cached while subscribing. isLoading is both the progress state and the guard
 * against a second subscribe.
 */
package com.talmetec.talmetec.fragment.talmetecPlus.signUp

import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.talmetec.talmetec.R
import com.talmetec.talmetec.activity.talmetecPlus.TalmetecPlusSignUpActivity
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.membership.Membership
import com.talmetec.talmetec.model.membership.Subscription
import com.talmetec.talmetec.model.order.OrderPaymentProcessResult
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.service.PaymentService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.DoubleLiveData
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.SingleLiveEvent
import com.talmetec.talmetec.view.payment.TalmetecPlusPaymentSelectionView
import com.talmetec.talmetec.viewmodel.BaseViewModel
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.StripeIntentResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Drives the Talmetec Plus sign-up screen: loads the first offered membership and a plan-eligible
 * payment method, subscribes, and finishes any Stripe confirmation step.
 */
class TalmetecPlusSignUpViewModel(application: Application, resources: Resources) : BaseViewModel(application, resources) {
    /**
     * Stays null until subscribeMembership copies it from paymentService; until then
     * onPaymentResult only clears loading and handles no outcome.
     */
    private var stripe: Stripe? = null

    /**
     * Read only inside setForceNewUser, right after being written there.
     */
    private var forceNewUser: Boolean = false

    private val userProfileService: UserProfileService = talmetecApplication.serviceManager.userProfileService

    private val paymentService: PaymentService = talmetecApplication.serviceManager.paymentService

    val selectedPaymentMethod = MutableLiveData<TalmetecPaymentMethod>()

    /**
     * Set by SubscribeSuccessCallback so that cancelSubscriptionAndShowError can reach the
     * subscription's cancel URL.
     */
    private var subscription: Subscription? = null

    /**
     * Holds the first membership from loadMemberships, or null when none is returned; it feeds
     * only priceLabel and subtitle, while subscribing uses userProfileService.membership.
     */
    private val eligibleMembership = MutableLiveData<Membership>()

    private val isNewUser: MutableLiveData<Boolean>

    /**
     * Also serves as the re-entry guard in subscribeMembership; the loading override returns this
     * same instance, so the callbacks' writes through loading reach it.
     */
    private val isLoading = MutableLiveData<Boolean>()

    override val loading: MutableLiveData<Boolean>
        get() {
            return isLoading
        }

    val trialLabel: LiveData<String>

    val priceLabel: LiveData<String>

    val enrollButtonText: LiveData<String>

    val hasPaymentMethod: LiveData<Boolean>

    val subtitle: LiveData<String>

    /**
     * Fired for both the add and the edit click, so both lead to the same add-payment flow.
     */
    val addPaymentEvent = SingleLiveEvent<Void>()

    val paymentSelectionListener = object : TalmetecPlusPaymentSelectionView.OnTalmetecPlusPaymentSelectionViewListener {
        override fun onClickAddPayment() {
            onAddPaymentClicked()
        }

        override fun onClickEditPayment() {
            onAddPaymentClicked()
        }
    }

    /**
     * Evaluated once when the view model is built; a later region change does not update it.
     */
    val paymentIconRes = if (LocaleManager.isUsRegion()) R.drawable.icon_talmetec_cash else R.drawable.icon_talmetec_cash_2

    /**
     * The analytics text reads isNewUser at click time, so a later setForceNewUser(true) switches
     * it to the new-user wording.
     */
    private fun onAddPaymentClicked() {
        addPaymentEvent.call()
        AnalyticsManager.trackEvent("${getPagePrefix()} user clicks on add payment method on revamped ${getUserTypeLabel()} landing page")
    }

    /**
     * Emitted after a direct SUCCESS result or after a Stripe SUCCEEDED outcome in
     * onPaymentResult.
     */
    val membershipSelected = SingleLiveEvent<Membership>()

    private fun subscribeMembership(fragment: Fragment) {
        // Ignores taps while a request is in flight, so a double tap sends a single subscription.
        if (isLoading.value == true) {
            return
        }

        val paymentMethod = selectedPaymentMethod.value
        if (paymentMethod != null) {
            // With no membership on the profile this returns silently: no error is shown and
            // loading is not set.
            val membership = userProfileService.membership ?: return
            isLoading.value = true
            // The cached instance is reused by onPaymentResult for the confirmation step.
            if (stripe == null) {
                stripe = paymentService.stripe
            }

            viewModelScope.launch(Dispatchers.Main) {
                userProfileService.subscribeMembership(membership.id!!, paymentMethod, stripe, null, fragment)
                        .then(SubscribeSuccessCallback(this@TalmetecPlusSignUpViewModel, membership))
                        .fail(SubscribeErrorCallback(this@TalmetecPlusSignUpViewModel))
            }
        } else {
            // With no selected payment method no request is sent and only a generic error is
            // shown.
            errorMessage.value = resources.getString(R.string.something_went_wrong)
        }
    }

    /**
     * Only records a screen view for the sign-up activity class name; it starts nothing.
     */
    private fun openSignUpActivity() {
        val screenName = TalmetecPlusSignUpActivity::class.java.name
        AnalyticsManager.trackScreen(screenName)
    }

    /**
     * With no subscription or no cancel URL the error is shown at once; otherwise it is shown
     * after the cancel request, whether that request succeeds or fails. A null error, as on the
     * CANCELED path, sets errorMessage to null.
     */
    private fun cancelSubscriptionAndShowError(error: String?) {
        if (subscription?.subscriptionCancelUrl == null) {
            errorMessage.value = error
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                // The reason "payment_failed" is sent for every cancellation, including a Stripe
                // cancel.
                userProfileService.cancelMembershipByUrl(subscription!!.subscriptionCancelUrl!!, "payment_failed", null)
                        .then { errorMessage.value = error }
                        .fail {
                            errorMessage.value = error
                            it
                        }
            }
        }
    }

    init {
        // A user counts as new when brand new or eligible for another free trial; for example, a
        // returning user with is_eligible_for_additional_free_trial true still gets the trial
        // labels.
        val userInfoIsUnknown = userProfileService.isBrandNew() || userProfileService.user?.is_eligible_for_additional_free_trial == true
        isNewUser = MutableLiveData(userInfoIsUnknown)

        trialLabel = isNewUser.map(TrialLabelMapper(resources)::apply)

        priceLabel = eligibleMembership.map(MembershipCostLabelMapper(resources)::apply)

        val callToAction = isNewUser.map(EnrollLabelMapper(resources)::apply)

        enrollButtonText = callToAction

        hasPaymentMethod = selectedPaymentMethod.map(PaymentPresenceMapper::apply)

        // DoubleLiveData here yields a Pair for PlanLabelMapper, with the membership first and the
        // new-user flag second.
        subtitle = DoubleLiveData(eligibleMembership, isNewUser).map(PlanLabelMapper(resources)::apply)
    }

    private fun getPagePrefix(): String {
        return if (isNewUser.value == true) {
            "Talmetec Plus New User Sign Up Page:"
        } else {
            "Talmetec Plus Returning Sign Up Page:"
        }
    }

    private fun getUserTypeLabel(): String {
        return if (isNewUser.value == true) {
            "new user"
        } else "returning user"
    }

    /**
     * Loading is cleared before the outcome is known, so it is false even while a cancel request
     * is still running.
     */
    fun onPaymentResult(requestCode: Int, data: Intent?) {
        isLoading.setValue(false)

        stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                when (result.outcome) {
                    StripeIntentResult.Outcome.SUCCEEDED -> {
                        // Activation is recorded with the sign-up activity's class name.
                        userProfileService.activatePlus(TalmetecPlusSignUpActivity::class.java.name)
                        userProfileService.membership?.let {
                            membershipSelected.value = it
                        }
                    }
                    StripeIntentResult.Outcome.CANCELED -> cancelSubscriptionAndShowError(null)

                    // Any other outcome is treated as a failed payment
                    else -> {
                        val intent = result.intent
                        // Used when the intent has no last payment error or that error's message
                        // is empty.
                        var message = "Failed to payment"
                        if (intent.lastPaymentError != null && !TextUtils.isEmpty(intent.lastPaymentError!!.message)) {
                            message = intent.lastPaymentError!!.message!!
                        }
                        cancelSubscriptionAndShowError(message)
                    }
                }
            }

            override fun onError(e: Exception) {
                cancelSubscriptionAndShowError(e.localizedMessage)
            }
        })
    }

    /**
     * On an empty membership list, eligibleMembership is cleared and the step returns a
     * VolleyError instead of fetching payment methods.
     */
    fun loadDefaultPaymentMethod(activity: AppCompatActivity) {
        isLoading.value = true

        viewModelScope.launch(Dispatchers.Main) {
            userProfileService.loadMemberships(false)
                    .then { result -> result as ArrayList<Membership>
                        if (result.isEmpty()) {
                            eligibleMembership.value = null
                            return@then VolleyError("No available Talmetec plus membership. Please contact customer service")
                        } else {
                            eligibleMembership.value = result.first()
                        }
                        return@then paymentService.getPaymentMethods2(activity)
                    }
                    .then { paymentMethod -> paymentMethod as TalmetecPaymentMethod?
                        isLoading.value = false

                        // Only a plus payment type is kept; any other method or null leaves the
                        // selection null, so hasPaymentMethod becomes false.
                        if (paymentMethod != null && paymentMethod.isPlusPaymentType) {
                            selectedPaymentMethod.value = paymentMethod
                        } else {
                            selectedPaymentMethod.value = null
                        }

                        return@then null
                    }.fail {
                        // Clears loading on every failure in the chain before the error message is
                        // shown.
                        isLoading.value = false
                        errorMessage.value = ErrorMessages.fromVolleyError(it)
                    }
        }
    }

    /**
     * The click is tracked even when subscribeMembership then ignores it because loading is
     * already true.
     */
    fun onEnrollClicked(fragment: Fragment) {
        val action = if (isNewUser.value == true) {
            "user clicks on revamped start trial button"
        } else "user clicks on revamped returning user enroll button"

        AnalyticsManager.trackEvent("${getPagePrefix()} $action")

        subscribeMembership(fragment)
    }

    /**
     * Only raises isNewUser; passing false leaves its current value unchanged.
     */
    fun setForceNewUser(isNewUser: Boolean) {
        forceNewUser = isNewUser

        if (forceNewUser) {
            this.isNewUser.value = true
        }
    }

    fun trackViewLanding() {
        AnalyticsManager.trackEvent("${getPagePrefix()} user views revamped ${getUserTypeLabel()} landing page")
    }

    /**
     * Stores the subscription first so the cancel path can use its URL. A payment result other
     * than SUCCESS or STRIPE_PAYMENT_FAILED leaves loading true until onPaymentResult clears it.
     */
    private class SubscribeSuccessCallback(private val viewModel: TalmetecPlusSignUpViewModel, private val membership: Membership) : ThrowableCallback<Subscription, Unit> {
        @Throws(Throwable::class)
        override fun apply(subscription: Subscription) {
            viewModel.subscription = subscription
            if (subscription.paymentProcessResult == OrderPaymentProcessResult.SUCCESS) {
                viewModel.loading.value = false
                viewModel.membershipSelected.value = membership
                viewModel.openSignUpActivity()
            } else if (subscription.paymentProcessResult == OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED) {
                // Loading is cleared on this path so enrolling can be tapped again.
                viewModel.loading.value = false
                viewModel.cancelSubscriptionAndShowError("Payment failed. Please try again")
            }
        }
    }

    /**
     * Clears loading and turns the Volley error, which may be null, into a message through
     * ErrorMessages.
     */
    private class SubscribeErrorCallback(private val viewModel: TalmetecPlusSignUpViewModel) : ThrowableCallback<VolleyError?, Unit> {
        @Throws(Throwable::class)
        override fun apply(ex: VolleyError?) {
            viewModel.loading.value = false
            viewModel.errorMessage.value = ErrorMessages.fromVolleyError(ex)
        }
    }
}
