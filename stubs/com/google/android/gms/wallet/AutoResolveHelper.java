// Stand-in for play-services-wallet's AutoResolveHelper (not served). No Google Pay sheet is ever shown (see
// PaymentsClient: it answers unpaid), so only the error code and the status an error result carries are here.
package com.google.android.gms.wallet;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }
}
