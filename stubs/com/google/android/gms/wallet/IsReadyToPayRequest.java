// Stand-in for play-services-wallet's IsReadyToPayRequest (not served; see PaymentsClient, which answers
// false to every request): the request's JSON as the caller wrote it.
package com.google.android.gms.wallet;

public class IsReadyToPayRequest {

    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }

    public String toJson() {
        return json;
    }
}
