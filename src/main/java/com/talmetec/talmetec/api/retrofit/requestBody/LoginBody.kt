package com.talmetec.talmetec.api.retrofit.requestBody

import com.google.gson.annotations.SerializedName

/**
 * The sign-in request of "oauth/token" with an e-mail and password (Gson writes the OAuth keys).
 */
data class LoginBody(
    @SerializedName("email") val email: String?,
    @SerializedName("grant_type") val grantType: String,
    @SerializedName("password") val password: String?,
    @SerializedName("client_id") val clientId: String?
)
