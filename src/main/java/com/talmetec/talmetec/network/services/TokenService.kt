/*
 * Posts a refresh body to the relative path oauth/token and returns a Retrofit Call, which the
 * caller must execute or enqueue.
 */
package com.talmetec.talmetec.network.services

import com.talmetec.talmetec.model.AuthRefreshRequestBody
import com.talmetec.talmetec.model.user.AuthInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface TokenService {

    @POST("oauth/token")
    fun refreshToken(@Body body: AuthRefreshRequestBody): Call<AuthInfo>

}
