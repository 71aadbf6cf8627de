package com.talmetec.talmetec.api.retrofit.repo

import com.talmetec.talmetec.api.retrofit.requestBody.LoginBody
import com.talmetec.talmetec.api.retrofit.requestBody.LoginViaProviderBody
import com.talmetec.talmetec.api.retrofit.requestBody.RefreshBody
import com.talmetec.talmetec.api.retrofit.requestBody.SignUpBody
import com.talmetec.talmetec.model.user.AuthInfo
import com.talmetec.talmetec.model.user.User

import retrofit2.http.POST as n10
import retrofit2.http.Body as z00

interface AuthenticationApi {

    /**
     * login, loginViaProvider and refreshToken all post to the same "oauth/token" path; only the
     * request body tells them apart.
     */
    @n10("oauth/token")
    suspend fun login(
        @z00 body: LoginBody
    ): AuthInfo

    @n10("oauth/token")
    suspend fun loginViaProvider(
        @z00 body: LoginViaProviderBody
    ): AuthInfo

    /**
     * Returns no body, so callers get Unit on success.
     */
    @n10("api/user/logout")
    suspend fun logout()

    @n10("api/user/sign-up")
    suspend fun signUp(
        @z00 body: SignUpBody
    ): User

    @n10("oauth/token")
    suspend fun refreshToken(
        @z00 body: RefreshBody
    ): AuthInfo

}
