/*
 * Backs a user portal screen by loading banners, the current user, savings, membership minimums,
 * subscriptions and their payment history into LiveData for a fragment to observe. It also drives
 * the cancel-membership and change-payment-method flows through UserProfileService. Changing the
 * payment method is a two-step flow: updateSubscriptionPaymentMethod stores the
 * PaymentMethodChange it gets back, and onPaymentResult later finishes or rolls it back. The
 * rollback runs through cancelSubscribeUpdatePaymentMethodAndShowErrorMessageIfNeeded.
 * fetchPageData must have loaded the subscription list before cancelMembership can do anything,
 * because that list is what sets currentSubscription.
 */
package com.talmetec.talmetec.fragment.user.userPortal

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.talmetec.talmetec.adapter.userPortal.SubscriptionPaymentItem
import com.talmetec.talmetec.model.delivery.Banner
import com.talmetec.talmetec.model.membership.Membership
import com.talmetec.talmetec.model.membership.Subscription
import com.talmetec.talmetec.model.membership.membershipCancellation.CancellationOptionItem
import com.talmetec.talmetec.model.membership.membershipCancellation.CancellationOptions
import com.talmetec.talmetec.model.order.OrderPaymentProcessResult
import com.talmetec.talmetec.model.payment.TalmetecPaymentMethod
import com.talmetec.talmetec.model.payment.PaymentMethodChange
import com.talmetec.talmetec.model.user.MemberSaving
import com.talmetec.talmetec.model.user.User
import com.talmetec.talmetec.service.BannerService
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.service.PaymentService
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.DateUtils2
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.SingleLiveEvent
import com.talmetec.talmetec.util.StringUtil
import com.talmetec.talmetec.util.ktExt.toArrayList
import com.talmetec.talmetec.viewmodel.BaseViewModel2
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.StripeIntentResult
import com.stripe.android.Stripe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.NumberUtil
import java.text.SimpleDateFormat
import java.util.Locale

class UserPortalViewModel(application: Application) : BaseViewModel2(application) {

    private val userProfileService: UserProfileService = talmetecApplication.serviceManager.userProfileService
    private val bannerService: BannerService = talmetecApplication.serviceManager.bannerService
    private val paymentService: PaymentService = talmetecApplication.serviceManager.paymentService

    private val banners: MutableLiveData<ArrayList<Banner>> = MutableLiveData()
    private val bannerCount = MutableLiveData<Int>()
    private val lifetimeSavings = MutableLiveData<Int>()
    private val subscriptions: MutableLiveData<ArrayList<Subscription>> = MutableLiveData()
    private val cancellationItems: MutableLiveData<ArrayList<SubscriptionPaymentItem>> = MutableLiveData()
    private val user: MutableLiveData<User> = MutableLiveData()
    private val referralReward: MutableLiveData<String> = MutableLiveData()
    private val cancellationOptions: MutableLiveData<CancellationOptions> = MutableLiveData()
    private val nextBillingDate: MutableLiveData<String> = MutableLiveData()
    private val freeDeliveryMinimum: MutableLiveData<String> = MutableLiveData()
    /**
     * Set in fetchPageData to the first active subscription that has a billing date;
     * cancelMembership does nothing while this is null.
     */
    private var currentSubscription: Subscription? = null
    private var bannerScrollJob: Job? = null
    private var stripe: Stripe? = null
    /**
     * Holds the last result of updateSubscriptionPaymentMethod so that a later failure or cancel
     * can roll back that same change through its cancel URL.
     */
    private var paymentMethodChange: PaymentMethodChange? = null

    /**
     * Parent of scope, which loads the user in fetchPageData; onCleared cancels it because
     * viewModelScope does not own these coroutines.
     */
    private val parentJob = Job()
    private val scope = CoroutineScope(parentJob + Dispatchers.Main)
    private val paymentUpdating = MutableLiveData<Boolean>()
    private val closeEvent = SingleLiveEvent<Void?>()

    companion object {
    }

    fun getUserLiveData(): MutableLiveData<User> {
        return user
    }

    fun getSubscriptionsLiveData(): MutableLiveData<ArrayList<Subscription>> {
        return subscriptions
    }

    /**
     * Resets the updating flag before anything else, so the flag is cleared even when stripe is
     * still null and the call below does nothing. A canceled outcome rolls back with a null
     * message, so no error text is shown unless the change has no cancel URL. Any outcome other
     * than canceled or succeeded rolls back with the intent's last error message when it is
     * non-empty, and otherwise with a fixed text.
     */
    fun onPaymentResult(requestCode: Int, data: Intent?) {
        paymentUpdating.value = false
        stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                val status: Int = result.outcome
                // 3: canceled, 1: succeeded
                if (status == StripeIntentResult.Outcome.CANCELED) {
                    cancelSubscribeUpdatePaymentMethodAndShowErrorMessageIfNeeded(null)
                } else if (status == StripeIntentResult.Outcome.SUCCEEDED) {
                    closeEvent.call()
                } else {
                    val paymentResultMessage: String = if (!result.intent.lastPaymentError.run { this == null }
                            && !TextUtils.isEmpty(result.intent.lastPaymentError!!.message)) {
                        result.intent.lastPaymentError!!.message!!
                    } else {
                        "Failed to payment"
                    }
                    cancelSubscribeUpdatePaymentMethodAndShowErrorMessageIfNeeded(paymentResultMessage)
                }
            }

            override fun onError(e: Exception) {
                cancelSubscribeUpdatePaymentMethodAndShowErrorMessageIfNeeded(e.localizedMessage)
            }
        })
    }

    fun getPaymentUpdatingLiveData(): MutableLiveData<Boolean> {
        return paymentUpdating
    }

    /**
     * Captures the banner list at call time and, after 5000 ms, posts its size to bannerCount.
     * Cancelling the earlier job first means repeated calls keep only one pending post, so the
     * countdown restarts on every call. If no banners have been posted yet, nothing is scheduled.
     */
    fun setDelayForBannerScroll() {
        val banners = banners.value
        if (banners != null) {
            bannerScrollJob?.cancel()

            bannerScrollJob = viewModelScope.launch(Dispatchers.IO) {
                delay(5000)
                bannerCount.postValue(banners.size)
                bannerScrollJob = null
            }
        }
    }

    /**
     * The paymentUpdating flag guards against re-entry, so a second call made while one is in
     * flight returns at once. The Stripe instance is taken from the payment service once and
     * reused, because onPaymentResult needs the same instance.
     */
    fun updateSubscriptionPaymentMethod(subscriptionId: String, paymentMethod: TalmetecPaymentMethod, fragment: Fragment) {
        if (paymentUpdating.value == true) {
            return
        }
        paymentUpdating.value = true

        if (stripe == null) {
            stripe = paymentService.stripe
        }
        viewModelScope.launch(Dispatchers.IO) {
            userProfileService.updateSubscriptionPaymentMethod(subscriptionId, paymentMethod, stripe, fragment)
                .then { output -> output as PaymentMethodChange?
                    paymentMethodChange = output
                    // Only SUCCESS and STRIPE_PAYMENT_FAILED clear the flag here. For any other
                    // result it stays true until onPaymentResult resets it, which blocks further
                    // calls until then.
                    if (output?.paymentProcessResult == OrderPaymentProcessResult.SUCCESS) {
                        paymentUpdating.value = false
                        closeEvent.call()
                    } else if (output?.paymentProcessResult == OrderPaymentProcessResult.STRIPE_PAYMENT_FAILED) {
                        paymentUpdating.value = false
                        cancelSubscribeUpdatePaymentMethodAndShowErrorMessageIfNeeded("Payment failed. Please try again")
                    }
                }
                .fail { error ->
                    paymentUpdating.value = false
                    errorEvent().value = ErrorMessages.getErrorMessage(error)
                }
        }
    }

    /**
     * Uses the subscription picked by fetchPageData; on success it posts that subscription's next
     * billing date, formatted for the current locale, so the screen can show when the membership
     * ends.
     */
    fun cancelMembership(reason: CancellationOptionItem, additionalText: String) {
        currentSubscription?.also {
            viewModelScope.launch(Dispatchers.IO) {
                userProfileService.cancelMembership(reason.value, additionalText, it.id!!)
                    .then { _ ->
                        val sdf = if (LocaleManager.isChinese()) SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA) else SimpleDateFormat("MMM dd, yyyy", Locale.US)
                        nextBillingDate.postValue(sdf.format(DateUtils2.parseDate(it.nextBillingAt)))
                        null
                    }.fail { error ->
                        errorEvent().value = ErrorMessages.getErrorMessage(error)
                    }
            }
        }
    }

    /**
     * Also cancels the banner job explicitly, although super.onCleared tears down viewModelScope,
     * which owns that job.
     */
    override fun onCleared() {
        parentJob.cancel()
        bannerScrollJob?.cancel()
        super.onCleared()
    }

    /**
     * Any failure is sent to the shared error event; on success the options object is posted as
     * is.
     */
    fun fetchCancellationReasons() {
        viewModelScope.launch(Dispatchers.IO) {
            userProfileService.cancellationOptions
                .then {
                    cancellationOptions.postValue(it as CancellationOptions)
                    null
                }.fail {
                    errorEvent().value = ErrorMessages.getErrorMessage(it)
                    it
                }
        }
    }

    /**
     * Starts the page loads one after another inside one IO coroutine. Each load reports to its
     * own LiveData, so one failure does not stop the others.
     */
    fun fetchPageData() {
        viewModelScope.launch(Dispatchers.IO) {
            if (bannerService.hasBanners()) {
                banners.postValue(bannerService.getBanners())
            }
            // Loads the user on the Main-dispatched scope; if the refresh fails, it falls back to
            // the user the service already holds.
            scope.launch {
                userProfileService.loadCurrentUser()
                    .then {
                        user.postValue(it as User)
                    }.fail {
                        user.postValue(userProfileService.getUser())
                    }
            }
            // A savings failure is swallowed, so lifetimeSavings keeps its previous value, or
            // none.
            userProfileService.getMemberSavings()
                .then { memberSaving -> memberSaving as MemberSaving
                    lifetimeSavings.postValue(NumberUtil.toInt(memberSaving.lifetime_saving_estimate))
                    null
                }.fail {
                    it
                }
            // Only the first membership's free delivery minimum is used; it is formatted with 0 as
            // the second argument, and an empty list posts nothing.
            userProfileService.loadMemberships(false)
                .then { memberships -> memberships as List<Membership>
                    val first: Membership? = memberships.firstOrNull()
                    if (first != null) {
                        freeDeliveryMinimum.postValue(StringUtil.getUnformattedCurrencyString(first.freeDeliveryMinimum, 0))
                    }
                    null
                }.fail { error ->
                    ErrorMessages.handleError(error)
                    error
                }
            userProfileService.subscriptionList
                .then { items -> items as ArrayList<Subscription>
                    // This choice differs from the one below: cancelMembership needs a billing
                    // date, while payment history only needs an active subscription, so the two
                    // may point to different subscriptions.
                    currentSubscription = items.find { it: Subscription -> it.isActive && !it.nextBillingAt.isNullOrEmpty() }
                    subscriptions.postValue(items)
                    val firstActiveSubs = items.find { it -> it.isActive }
                    firstActiveSubs?.id?.let {
                        // Fetches the full record of the first active subscription, with true as
                        // the second argument, and maps each payment to a row. Each row holds the
                        // update date as MM/dd/yyyy, the amount prefixed with "$", and the state
                        // in upper case, or empty text when the state is null.
                        userProfileService.getSubscription(it, true)
                            .then { subscription -> subscription as Subscription
                                val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.CHINA)
                                val subscriptionPaymentItems: List<SubscriptionPaymentItem> = subscription.payments.map {
                                    SubscriptionPaymentItem(
                                        dateFormat.format(DateUtils2.parseDate(it.updatedAt)),
                                        "$" + (it.amount),
                                        it.state?.uppercase() ?: ""
                                    )
                                }
                                cancellationItems.postValue(subscriptionPaymentItems.toArrayList())
                                null
                            }.fail { error ->
                                ErrorMessages.handleError(error)
                                error
                            }
                    }
                }.fail { error ->
                    ErrorMessages.handleError(error)
                    error
                }

        }

        // Runs on the calling thread as soon as the IO work has been launched, not after it
        // finishes; without a referral promo it posts the fixed "$5" text.
        if (userProfileService.hasReferralPromo()) {
            referralReward.postValue(userProfileService.user?.referralPromo?.formattedReward)
        } else {
            referralReward.postValue("\$5")
        }

    }

    fun getNextBillingDateLiveData(): MutableLiveData<String> {
        return nextBillingDate
    }

    fun getFreeDeliveryMinimumLiveData(): MutableLiveData<String> {
        return freeDeliveryMinimum
    }

    fun getLifetimeSavingsLiveData(): MutableLiveData<Int> {
        return lifetimeSavings
    }

    fun getCancellationOptionsLiveData(): MutableLiveData<CancellationOptions> {
        return cancellationOptions
    }

    fun getCancellationItemsLiveData(): MutableLiveData<ArrayList<SubscriptionPaymentItem>> {
        return cancellationItems
    }

    fun getReferralRewardLiveData(): MutableLiveData<String> {
        return referralReward
    }

    fun getBannersLiveData(): MutableLiveData<ArrayList<Banner>> {
        return banners
    }

    fun getCloseEvent(): SingleLiveEvent<Void?> {
        return closeEvent
    }

    fun getBannerCountLiveData(): MutableLiveData<Int> {
        return bannerCount
    }

    /**
     * With no cancel URL there is nothing to roll back, so the error is shown directly. Otherwise
     * the pending change is cancelled on the server first, and the same error is shown whether
     * that cancel succeeds or fails. A null error sets the error event to null.
     */
    private fun cancelSubscribeUpdatePaymentMethodAndShowErrorMessageIfNeeded(error: String?) {
        if (paymentMethodChange?.subscriptionCancelUrl == null) {
            errorEvent().value = error
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            userProfileService.cancelPaymentMethodUpdate(paymentMethodChange!!.id, paymentMethodChange!!.subscriptionCancelUrl!!)
                .then {
                    errorEvent().value = error
                }.fail {
                    errorEvent().value = error
                    it
                }
        }
    }
}
