// Stand-in for play-services-wallet's PaymentData (not served). No Google Pay sheet is ever shown (see
// PaymentsClient: it answers unpaid), so no result carries payment data; an Intent that holds its JSON
// under EXTRA_PAYMENT_DATA gives it back.
package com.google.android.gms.wallet;

import android.content.Intent;

public class PaymentData {

    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
