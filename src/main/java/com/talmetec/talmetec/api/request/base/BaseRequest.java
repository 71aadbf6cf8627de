/*
 * Base Volley request for the app. It sets a 10-second timeout with one retry and hands parsed
 * results to the listener. Subclasses parse the body through getResponse, which
 * parseNetworkResponse calls after checking for a server request to refresh the token. On a 401,
 * deliverError refreshes the auth token once and re-queues this same request. If the refresh
 * fails, the session ends. Other errors are logged and reported to analytics before the error
 * listener is called.
 */
package com.talmetec.talmetec.api.request.base;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talmetec.talmetec.api.UrlBuilder;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.talmetec.talmetec.managers.AnalyticsManager;
import com.talmetec.talmetec.service.UserProfileService;
import com.talmetec.talmetec.util.ErrorMessages;
import com.talmetec.talmetec.util.Logger;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class BaseRequest<T> extends Request<T> {
    public static final int API_STATUS_CODE_AUTH_FAILED = 401;
    public static final int API_STATUS_CODE_ACCESS_FORBIDDEN = 403;
    /**
     * Milliseconds per attempt.
     */
    private static final int DEFAULT_TIMEOUT = 10000;
    public static final int API_STATUS_CODE_UNPROCESSABLE_ENTITY = 422;
    private final Response.Listener<T> listener;
    private final Response.ErrorListener errorListener;
    /**
     * The raw URL, used for the allowed-URL check, the tags-URL comparison, and logging.
     */
    String url;
    /**
     * Tag prefix that marks a request re-queued after a refresh, so a second 401 is not refreshed
     * again.
     */
    private static final String RETRY_AFTER_REFRESH_TOKEN = "retry_after_refresh_token";

    public BaseRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
        // One retry with backoff multiplier 1.0; Volley's DefaultRetryPolicy doubles the timeout,
        // so the retry waits 20000 ms.
        setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT, 1, 1.0f));
    }

    /**
     * Gives the method name used in the analytics "Url" field; an unknown method yields "".
     */
    private String getMethodString() {
        switch (getMethod()) {
            case Method.DEPRECATED_GET_OR_POST:
                return "DEPRECATED_GET_OR_POST";
            case Method.POST:
                return "POST";
            case Method.DELETE:
                return "DELETE";
            case Method.HEAD:
                return "HEAD";
            case Method.PATCH:
                return "PATCH";
            case Method.GET:
                return "GET";
            case Method.TRACE:
                return "TRACE";
            case Method.OPTIONS:
                return "OPTIONS";
            case Method.PUT:
                return "PUT";
            default:
                return "";
        }
    }

    private String getUrlWithoutParameters(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int queryStringIndex = url.indexOf("?");
        if (queryStringIndex == -1) {
            return url;
        }
        return url.substring(0, queryStringIndex);
    }

    @Override
    protected Map<String, String> getParams() {
        return new HashMap<String, String>();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Starts the header map that ApiRequest fills in.
        return new HashMap<String, String>();
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            int statusCode = response.statusCode;
            UserProfileService userProfileService = TalmetecApplication.getInstance().getUserService().getUserProfileService();
            // A refresh is tried only when four conditions hold: this is not already a retried
            // request, a refresh token exists, the status is 401, and the user service does not
            // report the URL as allowed.
            if (isNotRetryRequestAfterRefreshToken() && !TextUtils.isEmpty(userProfileService.getRefreshToken()) && statusCode == API_STATUS_CODE_AUTH_FAILED && !userProfileService.isUrlAllowed(url)) {
                userProfileService.refreshToken()
                        .then(result -> {
                            markRetryAfterRefresh(result);
                            return null;
                        })
                        .fail(error1 -> {
                            handleErrorAndReset(error, error1);
                            return null;
                        });
            } else {
                handleErrorResponse(error);
            }
        } else {
            handleErrorResponse(error);
        }
    }

    private Object markRetryAfterRefresh(Object result) {
        // The tag is the prefix plus the current time; that prefix makes
        // isNotRetryRequestAfterRefreshToken return false on the retry.
        TalmetecApplication.getRequestQueue().add(this).setTag(RETRY_AFTER_REFRESH_TOKEN + Calendar.getInstance().getTime());
        return null;
    }

    private Object handleErrorAndReset(com.android.volley.VolleyError error, Object error1) {
        handleErrorResponse(error);
        // After a failed refresh the listener gets the original 401, then the session ends: signed out (the user
        // service's logout) and the Repository's sign-out event posted.
        TalmetecApplication.getInstance().getUserService().getUserProfileService().logout();
        TalmetecApplication.getInstance().getAppComponent().provideRepository().getLoggedOut().postValue(true);
        return null;
    }

    private void handleErrorResponse(com.android.volley.VolleyError error) {
        // Logs the raw error body, which is null when there is no network response.
        Logger.log(url, getStringResponse(error.networkResponse));
        Map<String, String> params = new HashMap<>();
        String message = ErrorMessages.getMessage(error);
        if (message == null) {
            message = "";
        }

        // Analytics events are skipped for host-lookup failures and for the tags URL, which is
        // compared case-insensitively against the full URL.
        if (!message.contains("UnknownHostException") && !UrlBuilder.getTagsUrl().equalsIgnoreCase(url)) {
            params.put("Message", message);
            NetworkResponse networkResponse = error.networkResponse;
            if (networkResponse != null) {
                params.put("Status Code", String.valueOf(networkResponse.statusCode));
            }
            params.put("Url", String.format(Locale.getDefault(), "%s %s", getMethodString(), url));
            AnalyticsManager.trackEvent("Error message", params);

        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    private boolean isNotRetryRequestAfterRefreshToken() {
        // Returns false only for a String tag containing the retry prefix; a missing or non-String
        // tag counts as not retried.
        if (getTag() instanceof String) {
            String requestTag = (String) getTag();
            if (!TextUtils.isEmpty(requestTag) && requestTag.contains(RETRY_AFTER_REFRESH_TOKEN)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    protected String getStringResponse(NetworkResponse response) {
        if (response != null && response.data != null) {
            // The body is decoded as UTF-8; null comes back when there is no response or no data.
            return new String(response.data, StandardCharsets.UTF_8);
        }
        return null;
    }

    protected String getPayloadStringResponse(NetworkResponse response) {
        // Returns the "payload" field as JSON text. If the body is not an object or the field is
        // absent, this throws.
        return JsonParser.parseString(getStringResponse(response)).getAsJsonObject().get("payload").toString();
    }

    protected abstract Response<T> getResponse(NetworkResponse response);

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        if (response != null) {
            Map<String, String> headers = response.headers;
            if (headers != null) {
                String header = headers.get("talmetec-require-token-refresh");
                // The header's presence, with any value, triggers a refresh under the same
                // conditions as deliverError, apart from the status check. The result is not
                // awaited, and this response is still parsed normally.
                if (header != null) {
                    UserProfileService userProfileService = TalmetecApplication.getInstance().getUserService().getUserProfileService();
                    if (isNotRetryRequestAfterRefreshToken() && !TextUtils.isEmpty(userProfileService.getRefreshToken()) && !userProfileService.isUrlAllowed(url)) {
                        userProfileService.refreshToken();
                    }
                }
            }
        }
        getStringResponse(response);
        // Subclasses turn the body into a success or an error Response here.
        return getResponse(response);
    }


}
