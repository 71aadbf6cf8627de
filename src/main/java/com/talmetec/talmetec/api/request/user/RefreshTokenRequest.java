/*
 * Posts to the login auth URL with a refresh-token grant and the app's client id, and the reply is
 * parsed into a fresh AuthInfo for the listener.
 */
package com.talmetec.talmetec.api.request.user;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.api.UrlEndpointProvider;
import com.talmetec.talmetec.api.request.base.ApiRequest;
import com.talmetec.talmetec.model.user.AuthInfo;

/**
 * Asks "oauth/token" for a new access token from the refresh token (the keys of AuthRefreshRequestBody).
 */
public class RefreshTokenRequest extends ApiRequest<AuthInfo> {

    public RefreshTokenRequest(String refreshToken, Response.Listener<AuthInfo> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, UrlBuilder.loginAuthUrl(), AuthInfo.class, listener, errorListener);
        setKeyValue("refresh_token", refreshToken);
        // The grant type is fixed to refresh_token, the OAuth grant that trades a refresh token
        // for a new access token instead of checking a password.
        setKeyValue("grant_type", "refresh_token");
        setKeyValue("client_id", UrlEndpointProvider.getClientId());
    }
}
