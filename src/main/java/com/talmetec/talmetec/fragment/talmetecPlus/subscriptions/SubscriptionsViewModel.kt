/*
 * Fetches the subscription list through UserProfileService's promise. The shared loading flag is
 * switched on and off around the call, and the result is posted either as the list or as an error
 * message. The subscription state is passed straight through from the service. The first fetch
 * starts in init, so observers can see loading already true.
 */
package com.talmetec.talmetec.fragment.talmetecPlus.subscriptions

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.membership.Subscription
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.viewmodel.BaseViewModel2

/**
 * The subscriptions screen's data: the user's subscriptions (loaded at once and on [fetchSubscriptions]), the
 * profile service's subscription state, and whether a load is running.
 */
class SubscriptionsViewModel(application: Application) : BaseViewModel2(application) {

    private val userProfileService: UserProfileService =
        TalmetecApplication.getInstance().serviceManager.userProfileService

    val subscriptions = MutableLiveData<List<Subscription>>()

    val subscriptionState: LiveData<UserProfileService.UserSubscriptionState> = userProfileService.subscriptionState

    /**
     * The same object as the base class's loading flag, exposed under a public name.
     */
    val isLoading: MutableLiveData<Boolean> = loading

    init {
        fetchSubscriptions()
    }

    fun fetchSubscriptions() {
        loading.value = true
        userProfileService.getSubscriptionList()
            .then { list ->
                loading.value = false
                @Suppress("UNCHECKED_CAST")
                subscriptions.value = list as? List<Subscription> ?: emptyList()
                return@then null
            }
            .fail { error ->
                loading.value = false
                // The failure is turned into display text and posted on the base class's error
                // event.
                errorEvent().value = ErrorMessages.getErrorMessage(error)
                return@fail error
            }
    }
}
