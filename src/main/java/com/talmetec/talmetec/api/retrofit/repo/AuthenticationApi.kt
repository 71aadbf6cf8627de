/*
 * Declares the Retrofit suspend endpoints for authentication. Login, provider login and token
 * refresh all post to the same oauth/token path and differ only in the body type sent; each
 * returns AuthInfo. Sign-up returns a User.
 */
package com.talmetec.talmetec.api.retrofit.repo

import com.talmetec.talmetec.api.retrofit.requestBody.LoginBody
import com.talmetec.talmetec.api.retrofit.requestBody.LoginViaProviderBody
import com.talmetec.talmetec.api.retrofit.requestBody.RefreshBody
import com.talmetec.talmetec.api.retrofit.requestBody.SignUpBody
import com.talmetec.talmetec.model.user.AuthInfo
import com.talmetec.talmetec.model.user.User

import retrofit2.http.POST
import retrofit2.http.Body

interface AuthenticationApi {

    @POST("oauth/token")
    suspend fun login(
        @Body body: LoginBody
    ): AuthInfo

    @POST("oauth/token")
    suspend fun loginViaProvider(
        @Body body: LoginViaProviderBody
    ): AuthInfo

    /**
     * Sends no request body and declares no return type, so callers get nothing back from it.
     */
    @POST("api/user/logout")
    suspend fun logout()

    @POST("api/user/sign-up")
    suspend fun signUp(
        @Body body: SignUpBody
    ): User

    @POST("oauth/token")
    suspend fun refreshToken(
        @Body body: RefreshBody
    ): AuthInfo

}
