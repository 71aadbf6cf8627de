/*
 * Supplies the Stripe SDK with ephemeral keys by putting a GetPaymentTokenRequest on the app's
 * shared request queue each time the SDK asks for one. On success the key object from the response
 * is serialized back to JSON and passed to the SDK's listener. On failure the SDK is told that the
 * update failed. An optional ProgressListener receives the same raw JSON on success, or the text
 * "error" on failure.
 */
package com.talmetec.talmetec.api.request.payment;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.talmetec.talmetec.api.response.payment.GetPaymentTokenResponse;
import com.talmetec.talmetec.app.TalmetecApplication;
import com.google.gson.Gson;
import com.stripe.android.EphemeralKeyProvider;
import com.stripe.android.EphemeralKeyUpdateListener;

public class StripeEphemeralKeyProvider implements EphemeralKeyProvider {

    /**
     * May be null; both callbacks check it before calling.
     */
    private final ProgressListener progressListener;

    public StripeEphemeralKeyProvider(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void createEphemeralKey(@NonNull String apiVersion, @NonNull final EphemeralKeyUpdateListener keyUpdateListener) {
        GetPaymentTokenRequest stripeEphemeralKeyRequest = new GetPaymentTokenRequest(apiVersion,
                (GetPaymentTokenResponse response) -> {
                    // The SDK listener takes the key as a raw JSON string, so the typed key from
                    // the response is turned back into JSON with a fresh Gson.
                    String rawJson = new Gson().toJson(response.getStripeEphemeralKey());
                    keyUpdateListener.onKeyUpdate(rawJson);
                    if (progressListener != null) {
                        progressListener.onStringResponse(rawJson);
                    }

                }, (VolleyError error) -> {
                    String errorMessage = (error != null && error.getMessage() != null) ?
                            error.getMessage() : "Unknown error";
                    // The first argument is always 0, whatever the VolleyError holds, and the
                    // message falls back to "Unknown error" when none is present.
                    keyUpdateListener.onKeyUpdateFailure(0, errorMessage);
                    if (progressListener != null) {
                        progressListener.onStringResponse("error");
                    }
                });

        TalmetecApplication.getRequestQueue().add(stripeEphemeralKeyRequest);
    }

    public interface ProgressListener {
        void onStringResponse(@NonNull String string);
    }
}
