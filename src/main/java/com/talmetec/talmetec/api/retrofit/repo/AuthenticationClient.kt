/*
 * Wraps each AuthenticationApi call in safeApiCall so that it returns a ResultWrapper, and keeps
 * the session data in UserProfileService in step with the results. Successful login, provider
 * login and refresh store the returned AuthInfo. Sign-up stores nothing and only reports an
 * analytics event, so a caller has to log in afterwards to obtain tokens. A refresh request whose
 * result is not Success logs the user out through the application's user service.
 */
package com.talmetec.talmetec.api.retrofit.repo

import com.talmetec.talmetec.api.UrlEndpointProvider
import com.talmetec.talmetec.api.retrofit.ResultWrapper
import com.talmetec.talmetec.api.retrofit.requestBody.LoginBody
import com.talmetec.talmetec.api.retrofit.requestBody.LoginViaProviderBody
import com.talmetec.talmetec.api.retrofit.requestBody.RefreshBody
import com.talmetec.talmetec.api.retrofit.requestBody.SignUpBody
import com.talmetec.talmetec.api.retrofit.safeApiCall
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.managers.AnalyticsManager
import com.talmetec.talmetec.model.user.AuthInfo
import com.talmetec.talmetec.model.user.User
import com.talmetec.talmetec.service.UserProfileService

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers

class AuthenticationClient @Inject constructor(
    var userProfileService: UserProfileService,
    var api: AuthenticationApi
) {
    @Throws(IOException::class)
    suspend fun login(email: String?, password: String?): ResultWrapper<AuthInfo> {
        // The grant type is always "password", even for provider login. apply runs on the finished
        // wrapper, so tokens are stored only when the result is Success.
        return safeApiCall(Dispatchers.IO) {
            val clientId = UrlEndpointProvider.getClientId()
            api.login(LoginBody(email, DEFAULT_GRANT_TYPE, password, clientId))
        }.apply {
            if (this is ResultWrapper.Success)
                userProfileService.storeAuthInfo(value)
        }
    }

    @Throws(IOException::class)
    suspend fun loginViaProvider(email: String?, provider: String?, providerUid: String?, providerToken: String?): ResultWrapper<AuthInfo> {
        return safeApiCall(Dispatchers.IO) {
            val clientId = UrlEndpointProvider.getClientId()
            api.loginViaProvider(LoginViaProviderBody(email, DEFAULT_GRANT_TYPE, provider, providerUid, providerToken, clientId))
        }.apply {
            if (this is ResultWrapper.Success)
                userProfileService.storeAuthInfo(value)
        }
    }

    /**
     * No dispatcher is passed here, unlike the other calls, so safeApiCall uses its default. This
     * method does not clear the locally stored session.
     */
    suspend fun logout(): ResultWrapper<Unit> {
        return safeApiCall {
            api.logout()
        }
    }

    suspend fun signUp(email: String?, firstName: String?, lastName: String?, password: String?, phoneNumber: String?) : ResultWrapper<User> {
        return safeApiCall(Dispatchers.IO) {
            api.signUp(SignUpBody(email, firstName, lastName, phoneNumber, password))
        }.apply {
            if (this is ResultWrapper.Success) {
                AnalyticsManager.trackAuthentication(this.value, "email", true)
            }
        }
    }

    /**
     * The default argument is read from userProfileService on each call, so omitting it refreshes
     * the stored token. A null or empty token returns GenericError without any request, and this
     * path does not trigger logout.
     */
    suspend fun refreshToken(refreshToken: String? = userProfileService.refreshToken): ResultWrapper<AuthInfo> {
        if (refreshToken.isNullOrEmpty()) {
            return ResultWrapper.GenericError()
        }

        return safeApiCall(Dispatchers.IO) {
            api.refreshToken(RefreshBody(refreshToken))
        }.apply {
            if (this is ResultWrapper.Success)
                userProfileService.storeAuthInfo(value)
            else {
                val application = TalmetecApplication.getInstance()
                application.serviceManager.userService.logout()
            }
        }
    }

    companion object {
        private const val DEFAULT_GRANT_TYPE = "password"
    }
}
