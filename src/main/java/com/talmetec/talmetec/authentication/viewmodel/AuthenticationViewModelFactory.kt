package com.talmetec.talmetec.authentication.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.talmetec.talmetec.api.retrofit.repo.AuthenticationClient
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.service.UserProfileService

/**
 * Makes the sign-in screens' [AuthenticationViewModel] with the application and the sign-in client, service region
 * manager and user service the screen hands over.
 */
class AuthenticationViewModelFactory(
    private val authenticationClient: AuthenticationClient,
    private val serviceRegionManager: ServiceRegionManager,
    private val userProfileService: UserProfileService
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
        AuthenticationViewModel(TalmetecApplication.getInstance(), authenticationClient, serviceRegionManager, userProfileService)
    )!!
}
