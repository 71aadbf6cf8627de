package com.talmetec.talmetec.api.retrofit.requestBody

import com.google.gson.annotations.SerializedName

/**
 * A new account: e-mail, name, phone number and password.
 */
data class SignUpBody(
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("password") val password: String?
)
