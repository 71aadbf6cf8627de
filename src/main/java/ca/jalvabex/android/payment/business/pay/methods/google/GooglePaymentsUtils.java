package ca.jalvabex.android.payment.business.pay.methods.google;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Optional;

/**
 * Google Pay API helpers: the payments client and the readiness request (Google Pay API version 2.0, card payments
 * with PAN or 3-D Secure cryptogram on the usual networks).
 */
public class GooglePaymentsUtils {

    public static PaymentsClient createPaymentsClient(Context context) {
        return new PaymentsClient(context);
    }

    /**
     * The isReadyToPay request; empty if it could not be built.
     */
    public static Optional<JSONObject> getIsReadyToPayRequest() {
        try {
            JSONObject parameters = new JSONObject()
                    .put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                    .put("allowedCardNetworks", new JSONArray().put("AMEX").put("DISCOVER").put("JCB").put("MASTERCARD").put("VISA"));
            JSONObject cardPaymentMethod = new JSONObject().put("type", "CARD").put("parameters", parameters);
            JSONObject request = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0)
                    .put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod));
            return Optional.of(request);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }
}
