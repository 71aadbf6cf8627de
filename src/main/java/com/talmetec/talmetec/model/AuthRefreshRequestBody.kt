/*
 * Request body for refreshing an auth token with a refresh token.
 */
package com.talmetec.talmetec.model

import com.talmetec.talmetec.api.UrlEndpointProvider

data class AuthRefreshRequestBody(
    val refresh_token: String,
    val grant_type: String = "refresh_token",
    val client_id: String = UrlEndpointProvider.getClientId()
)
