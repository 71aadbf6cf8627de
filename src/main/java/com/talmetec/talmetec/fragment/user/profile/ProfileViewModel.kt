/*
 * Holds the profile screen's state and runs logout. Construction injects the lateinit dependencies
 * and then loads credits and member savings, so injection has to come first. Results reach the
 * screen through LiveData fields, and errors go to errorEvent. loadCredits fetches credit
 * transactions and, when a promo code is stored, validates it and adds its amount to the shown
 * total. logout calls the authentication client in viewModelScope. Only on success does it clear
 * the user, tokens, stored preferences and per-user service state before signalling loggedOut and
 * logoutEvent.
 */
package com.talmetec.talmetec.fragment.user.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.R
import com.talmetec.talmetec.api.promise.ThrowableCallback
import com.talmetec.talmetec.api.request.payment.GetCreditTransactionsRequest
import com.talmetec.talmetec.api.retrofit.ResultWrapper
import com.talmetec.talmetec.api.retrofit.repo.AuthenticationClient
import com.talmetec.talmetec.app.AppConstants
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.di.Repository
import com.talmetec.talmetec.model.user.MemberSaving
import com.talmetec.talmetec.model.benefit.PromoCode
import com.android.volley.VolleyError
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.service.optimizely.OptimizelyService
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.SingleLiveEvent
import com.talmetec.talmetec.viewmodel.BaseViewModel2
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.launch
import javax.inject.Inject

class ProfileViewModel(application: Application) : BaseViewModel2(application) {

    // Services
    private val userProfileService: UserProfileService =
        TalmetecApplication.getInstance().serviceManager.userProfileService
    private val promoCodeService = TalmetecApplication.getInstance().serviceManager.promoCodeService
    private val loadingDialog = TalmetecApplication.getInstance().serviceManager.alertService

    @Inject
    lateinit var authenticationClient: AuthenticationClient

    // Preference
    @Inject
    lateinit var simplePreferences: SimplePreferences

    @Inject
    lateinit var repository: Repository

    // Fields
    val logoutEvent = SingleLiveEvent<Void?>()
    val creditTotal = MutableLiveData<Float>()
    /**
     * A SingleLiveEvent, so each subscription state is delivered once rather than replayed to a
     * new observer.
     */
    val subscriptionState = SingleLiveEvent<UserProfileService.UserSubscriptionState>()
    val memberSaving = MutableLiveData<MemberSaving>()

    init {
        // Must run before loadCredits, because that path reads simplePreferences, a lateinit
        // property that throws if accessed before injection.
        TalmetecApplication.getInstance().appComponent.inject(this)
        // Passes false because nothing has shown the loading dialog yet. Callers that do show it
        // pass true, so every branch then dismisses it.
        loadCredits(false)
        loadMemberSaving()
    }

    private fun loadSubscriptionState() {
        // Only called from loadCredits, so the subscription state refreshes only for logged-in
        // users.
        userProfileService.getSubscriptions()
            .then { state -> subscriptionState.value = state as UserProfileService.UserSubscriptionState?; return@then null }
            .fail { error -> errorEvent().setValue(ErrorMessages.getErrorMessage(error)); return@fail error }
    }

    fun loadMemberSaving() {
        userProfileService.getMemberSavings()
            .then { savings ->
                memberSaving.value = savings as MemberSaving?;
                return@then null
            }
            .fail(IdentityErrorCallback)
    }

    /**
     * Returns the error unchanged, so a failed member savings load leaves memberSaving as it was
     * and posts nothing to errorEvent.
     */
    private object IdentityErrorCallback : ThrowableCallback<Exception, Exception> {
        override fun apply(input: Exception): Exception {
            return input
        }
    }

    fun logout() {
        viewModelScope.launch {
            when (val result = authenticationClient.logout()) {
                is ResultWrapper.GenericError -> {
                    // Uses the error's message when there is one, otherwise the generic string
                    // resource.
                    errorEvent().value = result.error?.message ?: R.string.error_general_try_again
                }
                is ResultWrapper.Success -> {
                    userProfileService.let {
                        it.user = null
                        // saveUser runs after user is set to null, so what it stores is the
                        // cleared user.
                        it.saveUser()
                        it.clearTokens()
                        it.clearReady()
                        // Removes the session, account, user info, subscription state and default
                        // payment method entries by key, then clears user data and the promo code.
                        simplePreferences.let { preference ->
                            preference.removeKey(AppConstants.SESSION_KEY)
                            preference.removeKey(AppConstants.ACCOUNT_KEY)
                            preference.removeKey("user_info")
                            preference.removeKey("user_subscription_state")
                            preference.removeKey("default_payment_method")
                            preference.clearUserData()
                            preference.clearPromoCode()
                        }

                        val serviceProvider = TalmetecApplication.getInstance().serviceManager

                        serviceProvider.userSessionService.clearSessionData()
                        serviceProvider.userAccountService.clearAccountData()

                        serviceProvider.userSessionService.reset()
                        serviceProvider.userAccountService.reset()
                        serviceProvider.userHistoryService.reset()
                        serviceProvider.userStateService.clear()
                        serviceProvider.userCacheService.clear()

                        Intercom.client().logout();
                        OptimizelyService.deactivateAllExperiments()

                        // Observers of loggedOut hear about the logout only after all local state
                        // above has been cleared.
                        repository.loggedOut.postValue(true)

                        AnalyticsManager.trackEvent("User did logout")

                        logoutEvent.call()
                    }
                }
                else -> {
                    // Any result that is neither a GenericError nor a Success gets the generic
                    // message with no detail.
                    errorEvent().value = R.string.error_general_try_again
                }
            }
        }
    }

    fun loadCredits(shouldDismissLoading: Boolean) {
        // A logged-out user triggers no request and no error, and creditTotal keeps its previous
        // value.
        if (userProfileService.isLoggedIn) {
            loadSubscriptionState()

            TalmetecApplication.getRequestQueue().add(
                GetCreditTransactionsRequest(
                    { response ->
                        if (simplePreferences.hasPromoCode()) {
                            promoCodeService.validatePromoCode(simplePreferences.getPromoCode())
                                .then { code ->
                                    if (shouldDismissLoading) loadingDialog.dismissLoading()
                                    // For example, a transaction total of 10 with a validated code
                                    // worth 5 shows 15. A null code adds 0.
                                    val creditTotal =
                                        response.total() + ((code as PromoCode?)?.totalPromoCodeAmount ?: 0f)
                                    this@ProfileViewModel.creditTotal.value = creditTotal;
                                    return@then null
                                }
                                .fail { error -> error as VolleyError?
                                    if (shouldDismissLoading) loadingDialog.dismissLoading()
                                    // If validation fails, the total is still shown, just without
                                    // any promo amount.
                                    creditTotal.value = response.total()

                                    // Only a 422 response clears the stored promo code, so later
                                    // loads stop validating it. Other failures keep the code.
                                    if (error?.networkResponse != null && error.networkResponse.statusCode == 422) {
                                        simplePreferences.clearPromoCode()
                                    }
                                    return@fail null
                                }
                        } else {
                            if (shouldDismissLoading) loadingDialog.dismissLoading()

                            // Notify total credit not include transactions from current promo code
                            // since there is no one
                            creditTotal.value = response.total()
                        }
                    }, { error ->
                        if (shouldDismissLoading) loadingDialog.dismissLoading()
                        // When the credit request itself fails, creditTotal is not updated and
                        // only the error message is posted.
                        errorEvent().setValue(ErrorMessages.getErrorMessage(error))
                    }
                )
            )
        }
    }
}
