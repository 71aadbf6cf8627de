/*
 * Handles sign-up, email sign-in and third-party sign-in, and reports progress through the
 * authState LiveData. Each public action posts Loading, runs its network call on the IO
 * dispatcher, then ends in one of the other AuthState values. A successful sign-up continues into
 * login. A successful login either stops at LoginSuccess when location service is disabled, or
 * reloads the profile and routes it through postSignedInUser. That routing checks verification,
 * then address and service-region availability, and may resolve a service region before posting
 * SignedIn.
 */
package com.talmetec.talmetec.authentication.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.AppFlags
import com.talmetec.talmetec.api.retrofit.ResultWrapper
import com.talmetec.talmetec.api.retrofit.repo.AuthenticationClient
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.user.Address
import com.talmetec.talmetec.model.user.AuthInfo
import com.talmetec.talmetec.model.user.User
import com.talmetec.talmetec.service.UserProfileService
import com.talmetec.talmetec.util.ErrorMessages
import com.talmetec.talmetec.view.ThirdPartyAuthProviderType
import io.branch.referral.Branch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthenticationViewModel(
    application: Application,
    val authenticationClient: AuthenticationClient,
    val serviceRegionManager: ServiceRegionManager,
    val userProfileService: UserProfileService
) : AndroidViewModel(application) {

    /**
     * Every state except Loading ends a flow. LoginSuccess carries the email login result, but it
     * is null after a provider login.
     */
    sealed class AuthState {
        object Loading : AuthState()
        class SignedIn(val user: User) : AuthState()
        class NeedsAddress(val user: User) : AuthState()
        class LoginSuccess(val authInfo: AuthInfo?) : AuthState()
        class Unverified(val user: User) : AuthState()
        class ErrorState(val errorMessage: String) : AuthState()
    }

    enum class AuthType {
        SignUp,
        SignInViaEmail
    }

    /**
     * Every update uses postValue because updates come from IO coroutines and promise callbacks,
     * and postValue may be called off the main thread. If several values are posted in quick
     * succession, observers may see only the last one.
     */
    val authState = MutableLiveData<AuthState>()

    /**
     * onSuccess is passed straight to the manager, so it runs on whatever thread the manager
     * invokes it from.
     */
    fun determineServiceRegion(
        onSuccess: (serviceRegionId: Int) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            serviceRegionManager.determineServiceRegion(onSuccess)
        }
    }

    /**
     * SignUp sends a phone verification and posts Unverified or SignedIn. SignInViaEmail loads the
     * profile and routes it through postSignedInUser.
     */
    fun getUserInfo(authType: AuthType) {
        authState.postValue(AuthState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            when (authType) {
                AuthType.SignUp -> fetchUserForReferral()
                AuthType.SignInViaEmail -> getUserInfoForSignIn()
            }
        }
    }

    private suspend fun getUserInfoForSignIn() {
        withContext(Dispatchers.Main) {
            // The loaded value is cast to User, and any failure becomes an ErrorState with a
            // message from ErrorMessages.
            userProfileService.loadCurrentUser().then { user -> user as User
                postSignedInUser(user)
                AnalyticsManager.trackUserSignIn(user, "email", false)
            }.fail { e ->
                val msg = ErrorMessages.getErrorMessage(e)
                authState.postValue(AuthState.ErrorState(msg))
                null
            }
        }
    }

    private suspend fun getUserInfoForSignInWithProvider(thirdPartyAuthProviderType: ThirdPartyAuthProviderType) {
        withContext(Dispatchers.Main) {
            userProfileService.loadCurrentUser().then { user -> user as User
                // Only Google and Facebook sign-ins are tracked, with isCreatedToday as the third
                // argument. Other provider types record nothing.
                when (thirdPartyAuthProviderType) {
                    ThirdPartyAuthProviderType.Google -> AnalyticsManager.trackUserSignIn(
                        user,
                        "google",
                        user.isCreatedToday
                    )

                    ThirdPartyAuthProviderType.Facebook -> AnalyticsManager.trackUserSignIn(
                        user,
                        "facebook",
                        user.isCreatedToday
                    )

                    else -> {

                    }
                }
                // This mirrors login: with location service disabled the flow stops at
                // LoginSuccess, here with no payload, and addresses are not checked.
                if (serviceRegionManager.isLocationServiceDisabled()) {
                    authState.postValue(AuthState.LoginSuccess(null))
                } else {
                    postSignedInUser(user)
                }
            }.fail { e ->
                val msg = ErrorMessages.getErrorMessage(e)
                authState.postValue(AuthState.ErrorState(msg))
                null
            }
        }
    }

    fun login(email: String, password: String, authType: AuthType = AuthType.SignInViaEmail) {
        authState.postValue(AuthState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            val result = authenticationClient.login(email, password)
            when (result) {
                is ResultWrapper.Success -> {
                    val attrs = hashMapOf<String, String>().apply {
                        put("method", "email")
                    }
                    AnalyticsManager.trackEvent("User logged in successfully", attrs)

                    // The update is awaited before isLocationServiceDisabled is read, so the check
                    // sees the state after updateServiceIfNeeded finishes.
                    val updateDefer =
                        async {
                            serviceRegionManager.updateServiceIfNeeded()
                        }
                    updateDefer.await()
                    if (serviceRegionManager.isLocationServiceDisabled()) {
                        authState.postValue(AuthState.LoginSuccess(result.value))
                    } else {
                        // getUserInfo posts Loading again and starts a new IO coroutine, so
                        // observers see Loading a second time before the final state.
                        getUserInfo(authType)
                    }
                }

                is ResultWrapper.GenericError -> {
                    // A GenericError with no error or no message falls back to the generic text.
                    // Both failure branches also record a failed-login event.
                    authState.postValue(AuthState.ErrorState(result.error?.message?:"Something went wrong"))
                    val attrs = hashMapOf<String, String>().apply {
                        put("method", "email")
                    }
                    AnalyticsManager.trackEvent("User logged in failed", attrs)
                }

                else -> {
                    authState.postValue(AuthState.ErrorState("Something went wrong"))
                    val attrs = hashMapOf<String, String>().apply {
                        put("method", "email")
                    }
                    AnalyticsManager.trackEvent("User logged in failed", attrs)
                }
            }
        }
    }

    fun loginWithProvider(
        email: String?,
        providerType: ThirdPartyAuthProviderType,
        providerUid: String?,
        providerToken: String?
    ) {
        authState.postValue(AuthState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            // Only providerName is sent for the type. Email, uid and token are passed through as
            // given, nulls included.
            val result = authenticationClient.loginViaProvider(
                email = email,
                provider = providerType.providerName,
                providerUid = providerUid,
                providerToken = providerToken
            )
            when (result) {
                is ResultWrapper.Success -> {
                    // Unlike email login, no service update runs here. The location check happens
                    // inside the profile step instead.
                    getUserInfoForSignInWithProvider(providerType)
                }

                is ResultWrapper.GenericError -> {
                    authState.postValue(AuthState.ErrorState(result.error?.message?:"Something went wrong"))
                }

                else -> {
                    authState.postValue(AuthState.ErrorState("Something went wrong"))
                }
            }
        }
    }

    /**
     * The checks run in order and the first match wins, so an unverified user gets Unverified even
     * when no address exists.
     */
    private fun postSignedInUser(user: User) {
        if (!user.verified) {
            authState.postValue(AuthState.Unverified(user))
            return
        }
        // No service region known and no saved address to fall back on
        if (!serviceRegionManager.hasActiveAddress() && serviceRegionManager.getCurrentServiceRegion() == null && user.addresses.orEmpty().size <= 0) {
            authState.postValue(AuthState.NeedsAddress(user))
            return
        }
        // With location permission, SignedIn is posted only once determineServiceRegion calls
        // back.
        if (serviceRegionManager.hasLocationPermission()) {
            viewModelScope.launch(Dispatchers.IO) {
                serviceRegionManager.determineServiceRegion {
                    authState.postValue(AuthState.SignedIn(user))
                }
            }
        } else {
            // Newest saved address, otherwise the dinner menu's default address
            val lastAddressUsed = (user.addresses?.run {
                // For example, addresses created at 1, 5 and 3 sort to 5, 3, 1, so the one created
                // at 5 is picked. A null or empty list yields null here, and the default address
                // is used.
                sortedWith(CreatedAtComparator<Address>()).firstOrNull()
            } ?: TalmetecApplication.getInstance().serviceManager.dinnerMenuService.defaultAddress)
            // With no address, or an address without an id, the region update is skipped and the
            // user is signed in directly.
            if (lastAddressUsed?.id != null) {
                viewModelScope.launch(Dispatchers.IO) {
                    serviceRegionManager.updateServiceRegionForAddress(lastAddressUsed) {
                        authState.postValue(AuthState.SignedIn(user))
                    }
                }
            } else {
                authState.postValue(AuthState.SignedIn(user))
            }
        }
    }

    private fun fetchUserForReferral() {
        userProfileService.loadCurrentUser().then { user -> user as User
            userProfileService.sendPhoneVerification(user.phone_number)
        }.then {
            Branch.getAutoInstance(TalmetecApplication.getInstance()).userCompletedAction("referral_ready")
            AnalyticsManager.logMessage("referral ready: registered user doesn't have any order")
            // When the flag is set, the user is posted as SignedIn without verifying the phone.
            if (AppFlags.skipPhoneVerification.get()) {
                authState.postValue(AuthState.SignedIn(userProfileService.currentUser!!))
            } else {
                authState.postValue(AuthState.Unverified(userProfileService.currentUser!!))
            }
            null
        }.fail { e ->
            val msg = ErrorMessages.getErrorMessage(e)
            authState.postValue((AuthState.ErrorState(msg)))
            null
        }
    }

    fun logLocationPermission(allow: Boolean) {
        val attrs = hashMapOf<String, String>().apply {
            put("Result", if (allow) "Granted" else "Denied")
        }
        AnalyticsManager.trackEvent("Android location permission", attrs)
    }

    fun logAuthEvent(isSignUp: Boolean = false) {
        AnalyticsManager.trackScreen(if (isSignUp) "Sign Up" else "Login")
    }

    fun refreshUserProfile() {
        // This only calls clearReady; nothing here starts a profile reload.
        userProfileService.clearReady()
    }

    fun signUp(
        email: String,
        firstName: String,
        lastName: String,
        password: String,
        phoneNumber: String
    ) {
        authState.postValue(AuthState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            val result = authenticationClient.signUp(
                email,
                firstName,
                lastName,
                password,
                phoneNumber
            )
            when (result) {
                is ResultWrapper.Success -> {
                    // Reuses the same credentials, so a successful sign-up continues as an email
                    // sign-in, which posts Loading again.
                    login(email, password)
                }

                is ResultWrapper.GenericError -> {
                    authState.postValue(AuthState.ErrorState(result.error?.message?:"Something went wrong"))
                }

                else -> {
                    authState.postValue(AuthState.ErrorState("Something went wrong"))
                }
            }
        }
    }
}
