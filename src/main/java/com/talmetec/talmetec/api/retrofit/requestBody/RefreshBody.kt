package com.talmetec.talmetec.api.retrofit.requestBody

import com.google.gson.annotations.SerializedName
import com.talmetec.talmetec.api.UrlEndpointProvider

/**
 * The request of "oauth/token" for a new access token from the refresh token.
 */
data class RefreshBody(
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("grant_type") val grantType: String = "refresh_token",
    @SerializedName("client_id") val clientId: String? = UrlEndpointProvider.getClientId()
)
