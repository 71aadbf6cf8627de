package com.talmetec.talmetec.api.retrofit.requestBody

import com.google.gson.annotations.SerializedName

/**
 * The sign-in request of "oauth/token" through another provider (Facebook, Google...): its user id and token.
 */
data class LoginViaProviderBody(
    @SerializedName("email") val email: String?,
    @SerializedName("grant_type") val grantType: String,
    @SerializedName("provider") val provider: String?,
    @SerializedName("provider_uid") val providerUid: String?,
    @SerializedName("provider_token") val providerToken: String?,
    @SerializedName("client_id") val clientId: String?
)
