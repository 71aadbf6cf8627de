package com.talmetec.talmetec.api;

/**
 * Where the API is. The base endpoint ends with a slash and is a setting: the system property
 * "talmetec.endpoint" (default: a server on this machine), or the override the debug screen sets.
 */
public class UrlEndpointProvider {
    private static final String DEFAULT_ENDPOINT = "http://localhost:8080/";
    private static String endpointOverride;

    public static String getBaseEndpoint() {
        if (endpointOverride != null && !endpointOverride.isEmpty()) {
            return endpointOverride.endsWith("/") ? endpointOverride : endpointOverride + "/";
        }
        return System.getProperty("talmetec.endpoint", DEFAULT_ENDPOINT);
    }

    public static void setEndpointOverride(String endpoint) {
        endpointOverride = endpoint;
    }

    /**
     * The id this app sends as "client-id" and in token requests; a setting like the endpoint.
     */
    public static String getClientId() {
        return System.getProperty("talmetec.clientId", "talmetec-android");
    }
}
